/*
 * Exposes a reorder result as a list of Long and a nullable Algolia hit, each as ResultWrapper
 * LiveData. A CompositeDisposable collects Rx subscriptions for disposal.
 */
package app.reorder

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.presentation.ui.fragment.main.search.AlgoliaRepository
import io.reactivex.disposables.CompositeDisposable
class CashReorderViewModel(private val cashReorderRepository: ErxRepository,
                           private val algoliaRepository: AlgoliaRepository,
                           val analyticsLayer: AnalyticsTracker,
                           ) : ViewModel() {

  private val disposables = CompositeDisposable()

  val reorderResult = MutableLiveData<ResultWrapper<List<Long>>>()

  val algoliaHitResult = MutableLiveData<ResultWrapper<AlgoliaHit?>>()

  override fun onCleared() {
    // Disposing on clear ends any subscriptions still held once the ViewModel is discarded, and
    // the check skips a repeat dispose.
    if (!disposables.isDisposed) {
      disposables.dispose()
    }
  }
}
