/*
 * Builds the web page addresses for one language and region; the shop pages share baseUrl, while
 * the chat, chatbot and consent pages use fixed hosts.
 */
package web

class WebUrls(
    private val language: String,
    private val isUAEUser: Boolean
) {
    companion object {
        const val WEB_BASE = "https://www.shop.example/"
        private const val WEB_BASE_2 = "https://www.company.example/"
    }

    fun baseUrl(): String {
        // For language "en", a UAE user gets the path segment "uae_en/" and anyone else gets
        // "en/".
        return "${WEB_BASE}${if (isUAEUser) "uae_${language}" else language}/"
    }

    /**
     * These properties are computed once, at construction, from the constructor values.
     */
    val cart = "${baseUrl()}checkout/cart/"
    val myWishlist = "${baseUrl()}wishlist/"
    val addressBook = "${baseUrl()}customer/address/"
    val payment = "${baseUrl()}vault/cards/listaction/"
    val faq = "${baseUrl()}faqs/"
    val termsAndConditions = "${baseUrl()}terms-and-conditions/"
    val storeLocator = "${baseUrl()}stores/"
    private val about = "${baseUrl()}about-us"
    val contactUs = "${baseUrl()}contact/"
    private val chat = "${WEB_BASE_2}static/chat/"
    private val chatBot = "https://chatbot-test.example/"
    private val callPharmacist = "${baseUrl()}"
    private val consultDoctor = "${baseUrl()}"
    val consentEn = "https://www.company.example/dsr-english/"
    val consentAr = "https://www.company.example/dsr-arabic/"
}
