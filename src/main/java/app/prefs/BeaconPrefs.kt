/*
 * Resets the beacon state: saveBeacons writes an empty beacons string and zeroes the three
 * counters and the timestamp, each through its own editor applied asynchronously.
 */
package app.prefs

import android.app.Application
import android.content.SharedPreferences
import com.google.gson.Gson

class BeaconPrefs constructor(
    private val application: Application,
    private val beaconsSharedPreferences: SharedPreferences,
    private val gson: Gson,
) {
    fun saveBeacons() {
        beaconsSharedPreferences.edit().putString("beacons", "").apply()
        beaconsSharedPreferences.edit().putInt("Limit_times", 0).apply()
        beaconsSharedPreferences.edit().putInt("API_times", 0).apply()
        beaconsSharedPreferences.edit().putInt("ACCESS_API_times", 0).apply()
        beaconsSharedPreferences.edit().putLong("API_timestamp", 0).apply()
    }
}
