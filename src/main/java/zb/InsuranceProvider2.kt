/*
 * Insurance provider constants; several value strings differ from their constant names, so compare
 * by value.
 */
package zb

enum class InsuranceProvider2(var value: String) {
    NONE("None"),
    BUPA_ARABIA("Bupa"),
    MED_NET("MedNet"),
    TAWUNIYA("Tawuniya"),
    TOTAL_CARE_SAUDI("Total Care Saudi"),
    MET_LIFE("MedGulf"),
    SAUDI_ENAYA("Saudi Enaya"),
    GOLF_MED("GlobeMed"),
    OTHER("Other")
}
