package insights

import com.algolia.search.model.APIKey
import m0.f

/**
 * Configuration holding only an application ID and an API key.
 */
internal class CredentialsConfiguration(
    private val applicationId: w0.a_2,
    private val apiKey: APIKey
) : f {

    /**
     * Both values are returned exactly as the constructor received them; nothing is validated.
     */
    override fun c(): w0.a_2 = this.applicationId

    override fun getApiKey(): APIKey = this.apiKey
}
