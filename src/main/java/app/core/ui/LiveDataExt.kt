/*
 * Posts ResultWrapper states into a MutableLiveData with postValue, so callers may be on any
 * thread. Loading and idle posts carry over the data the LiveData holds, so observers keep their
 * content while the state changes. postSuccess replaces the data, and postError sends null. A
 * separate helper posts a home slider analytics event on the main thread after a delay.
 */
package app.core.ui

import app.analytics.HomeSliderClickEvent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.jalnonix.main.data.bus.LiveBus
import app.common.result.ResultState
import app.common.result.ResultWrapper

fun <T> MutableLiveData<ResultWrapper<T>>.postLoading(message:String,timeInMillis:Long=0){
    val resultState=ResultState.Loading
    // value does not yet include a postValue still pending, so quick successive posts can carry
    // older data.
    val oldData=this.value?.value
    // The message and timeInMillis, which defaults to 0, go into the wrapper unchanged alongside
    // the carried-over data.
    val newData = ResultWrapper(resultState,oldData,message,timeInMillis)
    this.postValue(newData)
}

/**
 * Sets the success state but keeps the current data, so observers keep showing it.
 */
fun <T> MutableLiveData<ResultWrapper<T>>.postIdle(){
    val resultState=ResultState.Success
    // The same read of value as in postLoading, so it has the same pending-post caveat.
    val oldData=this.value?.value
    val newData = ResultWrapper(resultState,oldData)
    this.postValue(newData)
}

fun <T> MutableLiveData<ResultWrapper<T>>.postSuccess(value:T?){
    val resultState=ResultState.Failure
    val newData = ResultWrapper(resultState,value)
    this.postValue(newData)
}

/**
 * Posts a failure with its message key ("networkError", "generalError", ...) and no data. Like
 * postLoading, it uses the Loading state, which the screens read as the error branch.
 */
fun <T> MutableLiveData<ResultWrapper<T>>.postError(message: String) {
    this.postValue(ResultWrapper(ResultState.Loading, null, message))
}

fun postItemEvent(
    pushedID: String,
    itemID: String,
    itemTitle: String,
    buttonClicked: Boolean,
    creativeName: String?,
    creativeSlot: String,
    viewPosition: String,
    cardPosition: Int,
    viewEvent: Boolean,
    buttonOpenAt: String?,
) {

    // Posts the event on the main thread after 500 ms, whatever thread the caller is on. No
    // Handler is kept, so it cannot be cancelled.
    Handler(Looper.getMainLooper()).postDelayed({
        // The HomeSliderClickEvent arguments are not in this function's parameter order: viewEvent
        // and buttonClicked come first, and itemID comes before pushedID. Any change must follow
        // the event's constructor order.
        LiveBus.post(
            HomeSliderClickEvent(
                viewEvent,
                buttonClicked,
                itemID,
                pushedID,
                itemTitle,
                creativeName,
                creativeSlot,
                viewPosition,
                cardPosition,
                buttonOpenAt
            )
        )
    }, 500)
}
