/*
 * Mutable holder in which only insuranceCardId may be null; nationalId and insuranceCompanyId are
 * required.
 */
package api.model

data class InsurancePrescription (
    var nationalId:String,
    var insuranceCardId:String?,
    var insuranceCompanyId:String
)
