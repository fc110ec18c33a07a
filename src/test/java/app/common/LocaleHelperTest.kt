/*
 * Checks LocaleHelper against Robolectric's application context, with the device language set by
 * the @Config qualifiers. The saved language first follows the device, and setLanguage stores a
 * new one and updates the context's configuration. wrap returns a context whose configuration
 * carries the stored choice. Arabic must turn the layout direction right to left, and English left
 * to right.
 */
package app.common

import android.content.Context
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LocaleHelperTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "en")
    fun switchingToArabicIsSavedAndTurnsTheLayoutRightToLeft() {
        assertEquals("en", LocaleHelper.getLanguage(context))
        assertTrue(LocaleHelper.isEnglish(context))

        // setLanguage both stores the choice, which getLanguage then returns, and rewrites the
        // configuration of the context it is given, as the checks below read.
        LocaleHelper.setLanguage(context, "ar")

        assertEquals("ar", LocaleHelper.getLanguage(context))
        assertFalse(LocaleHelper.isEnglish(context))
        assertEquals("ar", context.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, context.resources.configuration.layoutDirection)
    }

    @Test
    @Config(qualifiers = "ar")
    fun anArabicDeviceStartsInArabicAndAWrappedContextCarriesTheChoice() {
        assertEquals("ar", LocaleHelper.getLanguage(context))

        LocaleHelper.setLanguage(context, "en")
        // wrap is passed the language just stored, so the new context carries English even though
        // the device qualifier is Arabic.
        val wrapped = LocaleHelper.wrap(context, LocaleHelper.getLanguage(context))

        assertEquals("en", wrapped.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_LTR, wrapped.resources.configuration.layoutDirection)
    }
}
