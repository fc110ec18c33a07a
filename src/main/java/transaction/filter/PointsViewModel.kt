package transaction.filter

import androidx.lifecycle.ViewModel
import api.model.FilterModel
import app.common.SingleLiveEvent

class PointsViewModel(
) : ViewModel() {


    /**
     * Each FilterModel is delivered to observers once, not replayed when they observe again.
     */
    val points = SingleLiveEvent<FilterModel>()


}
