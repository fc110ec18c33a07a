/*
 * Loads a category model for the current query from CategoriesRepository and publishes its states
 * through categoryResult, and sends category-view analytics events tagged with a user token. Set
 * query before calling loadCategories, because it is read when the fetch is built. All Rx
 * subscriptions share one CompositeDisposable, which onCleared disposes, ending any fetch still
 * running.
 */
package app.categories

import android.app.Application
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.PlpEventType
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import api.model.CategoryModel
import app.analytics2.AnalyticsEvent
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.getAndroidId
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import app.prefs.PrefsStore
import app.text.checks.containsTarget
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import filters.SearchFilters
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoriesViewModel(
    private val categoriesRepository: CategoriesRepository,
    private val analyticsLayer: AnalyticsTracker,
    private val userManager: PrefsStore,
    private val application: Application,
) : ViewModel() {
    /**
     * Every subscription from loadCategories is added here; once this is disposed, RxJava disposes
     * any later addition at once, so loadCategories after clearing delivers nothing.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val categoryResult = MutableLiveData<ResultWrapper<CategoryModel?>>()
    val cookieManager = CookieManager.getInstance()
    /**
     * The search text passed to fetchCategories; it is read on each loadCategories call and is
     * empty until set.
     */
    var query = ""

    fun loadCategories() {
        categoriesRepository.fetchCategories(query)
            .doOnSubscribe {
                categoryResult.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A null value reports "generalError", the same state a general failure posts.
                    it.value?.also { result ->
                        categoryResult.postSuccess(result)
                    } ?: categoryResult.postLoading(
                        "generalError",
                    )
                },
                {
                    // Only a message exactly equal to "Network is not available" maps to
                    // "networkError"; any other failure, including one with a null message, maps
                    // to "generalError".
                    if (it.message == "Network is not available") {
                        categoryResult.postLoading(
                            "networkError",
                        )
                    } else {
                        categoryResult.postLoading(
                            "generalError",
                        )
                    }
                    // The error is logged after the state is posted, in both branches.
                    logError(it)
                },
            ).addTo(compositeDisposable)
    }

    private fun logEvent(
        event: AnalyticsEvent,
        type: TrackingEventType,
    ) {
        // Every event is wrapped with ScreenTracker as its screen before it reaches the tracker.
        analyticsLayer.track(TrackingEvent(event, type, ScreenTracker))
    }

    /**
     * Returns the same object as categoryResult, typed read-only.
     */
    fun getCategoryResult(): LiveData<ResultWrapper<CategoryModel?>> = categoryResult

    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Hands out the ViewModel's own container, so anything added to it is disposed in onCleared.
     */
    fun getCompositeDisposable() = compositeDisposable

    fun trackCategoryViewed(
        filterList: List<SearchFilters.FilterItem>,
        algoliaIndex: String,
    ) {
        // userToken is read inside the launched block, so the cookie lookup or Android id read
        // happens when the coroutine runs.
        viewModelScope.launch {
            logEvent(
                AnalyticsEvent.ViewCategoryEvent(
                    event = PlpEventType.VIEW_CATEGORY.key,
                    userToken = userToken,
                    algoliaIndex = algoliaIndex,
                    filters = filterList.map { it.toFacet() },
                ),
                TrackingEventType.VIEW_CATEGORY,
            )
        }
    }

    // Logged-in users are identified by the value of the "aa-search" cookie.
    private val userToken: String
        get() {
            if (userManager.isLogged()) {
                // The cookie header is trimmed, split on "; " and stripped of blank entries, so
                // "a=1; aa-search=xyz" gives ["a=1", "aa-search=xyz"].
                val cookies =
                    CookieManager
                        .getInstance()
                        .getCookie("www.shop.example")
                        ?.trim()
                        ?.splitToSequence("; ")
                        ?.filter { it.isNotBlank() }
                        ?.toList()
                val cookie =
                    cookies?.firstOrNull { it.containsTarget("aa-search") }
                        ?.split('=')

                // Takes the part after the first '=' of the matched entry, so "aa-search=xyz"
                // yields "xyz".
                return cookie?.get(1).toString()
            }
            // Users who are not logged in get "anonymous-" followed by the device's Android id.
            return "anonymous-${application.getAndroidId()}"
        }
}
