/*
 * Lists coupon categories, each paired with its lowercase string value.
 */
package app.common

enum class CouponCategory(val value: String) {
    ALL("all"),
    LANVELOR("lanvelor"),
    EXCLUSIVE("exclusive"),
    DONATION("donation"),
    JALNONIX_CARE_CLINIC("clinic");
}
