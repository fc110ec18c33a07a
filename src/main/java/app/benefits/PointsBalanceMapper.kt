/*
 * Builds InsuranceProviders positionally from the entity's id, arabicName and englishName.
 */
package app.benefits

import api.model.InsuranceProviders

fun InsuranceProvidersEntity.toBalance(): InsuranceProviders {
    return InsuranceProviders(this.id, this.arabicName, this.englishName)
}
