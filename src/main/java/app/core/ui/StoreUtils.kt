package app.core.ui

import com.jalnonix.main.data.remote.response.GlobalStores
import java.util.Locale

fun String?.isGlobalStore() = this == StoreType.GLOBAL.value()

fun String?.containsStore(globalStores: List<GlobalStores>): Boolean {
    // Matching ignores case under Locale.ROOT, and a null receiver never matches. An empty list gives
    // false.
    for (storeType in globalStores) {
        if (storeType.fulfilment_source.lowercase(Locale.ROOT) ==
            this?.lowercase(Locale.ROOT)
        )
            return true
    }
    return false
}

/**
 * Where an item ships from; GLOBAL marks the items of the global store.
 */
enum class StoreType(private val value: String) {
    GLOBAL("global");

    fun value(): String = value
}
