/*
 * Maps each content kind to the string value it carries.
 */
package adherence2

enum class ContentType(val value: String) {
     ARTICLE("article");
}
