/*
 * Configures a CountryCodePicker and derives a flag label from it. configure sets the default
 * country, makes it the selection, then switches the language and, if one is given, the font.
 * prefixLabel offsets each letter from 'A' onto the Unicode regional indicator symbols starting at
 * U+1F1E6, so 'S' (offset 18) becomes U+1F1F8, and a pair of these symbols renders as one flag.
 */
package app.core.ui

import android.graphics.Typeface
import com.hbb20.CountryCodePicker

/**
 * Sets up the phone country pickers of the sign-up and password screens and gives the label
 * shown before the dial code.
 */
object CountryPickerUtils {

    /**
     * Selects the default country by its ISO code ("SA", "AE"), in the app's language and font.
     * Returns the same picker.
     */
    fun configure(
        picker: CountryCodePicker,
        defaultCountryCode: String,
        language: CountryCodePicker.Language,
        typeface: Typeface?
    ): CountryCodePicker = picker.apply {
        setDefaultCountryUsingNameCode(defaultCountryCode)
        // Makes the default that was just set the picker's current selection.
        resetToDefaultCountry()
        // The language change reads the selected country, so the default is selected first.
        changeDefaultLanguage(language)
        // A null typeface leaves the picker's font unchanged.
        typeface?.let { setTypeFace(it) }
    }

    /**
     * The selected country's flag, as the emoji its two-letter code spells: "SA" gives 🇸🇦.
     */
    fun prefixLabel(picker: CountryCodePicker): String =
        picker.selectedCountryNameCode.uppercase().map { letter ->
            String(Character.toChars(0x1F1E6 + (letter - 'A')))
        }.joinToString("")
}
