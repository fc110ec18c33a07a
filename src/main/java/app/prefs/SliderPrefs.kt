/*
 * Keeps a list of slider strings as one JSON array under the vSlider key. setSliders serializes
 * the list with Gson, and getSliders parses it back into an array. getSliders returns null until
 * something is saved, because Gson reads the empty default as null.
 */
package app.prefs

import android.content.SharedPreferences
import com.google.gson.Gson

class SliderPrefs constructor(
    private val slidersSharedPreferences: SharedPreferences,
    private val gson: Gson,
) {

    fun getSliders(): Array<String>? = (slidersSharedPreferences
        .getString("vSlider", "") as String)
        .let { mRecents: String? ->
            gson
                .fromJson(mRecents, Array<String>::class.java)
        }

    fun setSliders(value: List<String?>) {
        val gson = Gson()
        val collection: Collection<String?> = value
        val mRecentSearchesList: MutableList<String?> = java.util.ArrayList(collection)

        val json = gson.toJson(mRecentSearchesList)
        slidersSharedPreferences.edit().putString("vSlider", json).apply()

    }
}
