package insights

import com.algolia.search.model.APIKey
import m0.f

/**
 * @param applicationId Your application ID.
 * @param apiKey Your API key.
 */
public fun createConfiguration(
    applicationId: w0.a_2,
    apiKey: APIKey,
): f = CredentialsConfiguration(
    applicationId = applicationId,
    apiKey = apiKey,
)
