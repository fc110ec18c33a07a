/*
 * Mutable holder in which id and arabicName may be null but englishName is required.
 */
package api.model

data class InsuranceProviders (
    var id:String?,
    var arabicName:String?,
    var englishName:String
)
