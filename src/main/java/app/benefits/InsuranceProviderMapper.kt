/*
 * Builds an InsuranceProvider from a Providers entry's id and name.
 */
package app.benefits

import com.jalnonix.main.data.model.InsuranceProvider

fun Providers.toInsuranceProvider(): InsuranceProvider {
    return InsuranceProvider(
        id,
        name,
    )
}
