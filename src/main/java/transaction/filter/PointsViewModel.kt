/*
 * Holds one single-event LiveData of FilterModel values and no other state.
 */
package transaction.filter

import androidx.lifecycle.ViewModel
import api.model.FilterModel
import app.common.SingleEventLiveData

class PointsViewModel(
) : ViewModel() {


    val points = SingleEventLiveData<FilterModel>()


}
