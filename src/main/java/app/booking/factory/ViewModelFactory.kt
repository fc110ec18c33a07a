/*
 * Creates ViewModels for ViewModelProvider from a map of classes to Providers. An exact key match
 * is used first; otherwise the first entry whose key is the requested class or a subtype of it. No
 * match, or a provider that throws, ends in IllegalArgumentException, the provider's exception
 * being logged first.
 */
package app.booking.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ui.logError
import javax.inject.Provider

class ViewModelFactory(
    private val viewModelMap: MutableMap<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = viewModelMap[modelClass]
        if (creator == null) {
            // Fall back to the first registered class the requested one can be assigned from
            for ((key, value) in viewModelMap) {
                // Requesting a base class picks a registered subclass, the first one met in the
                // map's iteration order.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException()
        }
        return try {
            creator.get() as T
        } catch (e: Exception) {
            e.logError()
            throw IllegalArgumentException()
        }
    }
}
