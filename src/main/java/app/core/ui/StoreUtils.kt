package app.core.ui

import com.jalnonix.main.data.remote.response.GlobalStores
import java.util.Locale

fun isGlobalStore(from: String?) = from == StoreType.GLOBAL.value()

fun containsStore(from: String?, globalStores: List<GlobalStores>): Boolean {
    // Matching ignores case under Locale.ROOT, and a null from never matches. An empty list gives
    // false.
    for (storeType in globalStores) {
        if (storeType.fulfilmentSource.lowercase(Locale.ROOT) ==
            from?.lowercase(Locale.ROOT)
        )
            return true
    }
    return false
}
