/*
 * A plain JUnit test that Gson writes InquiryBody's six constructor values, in order, under the
 * keys name, email, mobile, message, subject and lang, and writes no other field.
 */
package app.request2

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class InquiryBodyTest {

    @Test
    fun theFormsValuesAreSentUnderTheirKeys() {
        val body = InquiryBody("Sara", "sara@mail.example", "500000001", "Hello", "Refill", "en")
        assertEquals(
            "{\"name\":\"Sara\",\"email\":\"sara@mail.example\",\"mobile\":\"500000001\",\"message\":\"Hello\",\"subject\":\"Refill\",\"lang\":\"en\"}",
            Gson().toJson(body)
        )
    }
}
