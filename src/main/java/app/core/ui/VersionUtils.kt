/*
 * Compares dotted version strings part by part, returning 1, -1 or 0.
 */
package app.core.ui

fun compareVersions(version1: String, version2: String): Int {
    // Trailing empty parts are dropped, so "1.2." equals "1.2".
    val vals1: List<String> = version1.split(".").dropLastWhile { it.isEmpty() }
    val vals2: List<String> = version2.split(".").dropLastWhile { it.isEmpty() }
    var i = 0
    var v1 = vals1.size
    var v2 = vals2.size
    // Runs for the shorter list's length, and the first differing part decides. Example: "1.10" vs
    // "1.9" compares 10 > 9 as numbers and returns 1.
    while (v1 > 0 && v2 > 0) {
        if (comparePart(vals1[i], vals2[i]) > 0) {
            return 1
        } else if (comparePart(vals1[i], vals2[i]) < 0) {
            return -1
        }
        i++
        v1--
        v2--
    }
    // When all shared parts are equal, the longer list counts as newer, so "1.2.0" is greater than
    // "1.2".
    return if (vals1.size > vals2.size) {
        1
    } else if (vals1.size < vals2.size) {
        -1
    } else 0
}

private fun comparePart(a: String, b: String): Int {
    val x = a.toLongOrNull()
    val y = b.toLongOrNull()
    // Unless both parts parse as numbers, they compare as strings, so "1a" vs "10" goes by
    // characters.
    return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
}
