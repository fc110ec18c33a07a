/*
 * Normalizes phone number text. stripCountryCode removes one leading 966 or 971, and trimInput
 * drops leading zeros and then surrounding whitespace.
 */
package app.core.ui

fun String.stripCountryCode(): String {
    var mobileNumber = this
    // Only the first matching prefix is removed, and only once; a number written with a leading
    // '+' is returned unchanged.
    if (this.startsWith("966")) {
        mobileNumber = this.removePrefix("966")
    } else if (this.startsWith("971")) {
        mobileNumber = this.removePrefix("971")
    }
    return mobileNumber
}

fun String.trimInput(): String {
    // Drops leading '0' characters, then trims surrounding whitespace.
    return if(this.startsWith("0")) this.substring(1).trimInput()
    else {
        var st = 0
        var end = this.length - 1
        var trimmed = false

        // Two phases share one loop. First st moves past leading chars <= ' ', then end moves back
        // past trailing ones. Example: for "  12 ", st goes to 2 and end to 3, giving "12". Input
        // made only of whitespace ends with st > end and returns "".
        while (st <= end) {

            val index = if (!trimmed) st else end
            val match = this[index] <= ' '

            if (!trimmed) {
                if(match)  st++
                else trimmed = true
            } else {
                if (match) end--
                else break
            }
        }
        return this.subSequence(st, end + 1).toString()
    }
}
