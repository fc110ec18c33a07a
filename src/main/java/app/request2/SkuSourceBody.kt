/*
 * Neither list has @SerializedName, so Gson uses the property names skus and sources as keys.
 */
package app.request2

class SkuSourceBody(
    private val skus : List<String>,
    private val sources : List<String>
)
