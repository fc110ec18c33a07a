package com.jalnonix.main.utilities

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

class CustomErxMap(context: Context, attrs: AttributeSet?) : MapView(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Disallow the touch request for parent scroll on touch of child view
        parent.requestDisallowInterceptTouchEvent(true)
        // Requested on every event because the parent clears this flag at the start of each new
        // gesture.
        return super.dispatchTouchEvent(ev)
    }
}
