package app.prefs

import app.benefits.UserAddressBookResponse
import com.jalnonix.main.data.remote.response.Consent
import e4.a_2

/**
 * Each nested class fixes one generic argument of a_2 as a named subclass.
 */
object PrefsStore {
    class ConsentTypeToken : a_2<Consent>()
    class StringListTypeToken : a_2<List<String>>()
    class ConsentListTypeToken : a_2<List<UserAddressBookResponse>>()
    class ConsentTypeTokenAlt : a_2<Consent>()
}
