/*
 * Reports scroll offset changes and swipe direction to a single listener. onScrollChanged forwards
 * each offset change, and onTouchEvent compares the Y of the last down and up events to call
 * onSwipeUp or onSwipeDown. A listener must be set before the view scrolls or is touched, since
 * both paths call it without a null check.
 */
package com.jalnonix.main.utilities

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ScrollView(context, attrs, defStyleAttr) {
    private var scrollListener: OnScrollViewListener? = null
    private var touchDownY = 0f
    private var touchUpY = 0f

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        scrollListener!!.onScrollChanged(this, left, top, oldLeft, oldTop)
        super.onScrollChanged(left, top, oldLeft, oldTop)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownY = event.y
        }
        if (event.action == MotionEvent.ACTION_UP) {
            touchUpY = event.y
            // Moving the finger upward lowers Y, so down at 400 and up at 250 gives 150 > 0, a
            // swipe up. Equal Y values count as a swipe down.
            if (touchDownY - touchUpY > 0) {
                scrollListener!!.onSwipeUp()
            } else {
                scrollListener!!.onSwipeDown()
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnScrollViewListener(listener: OnScrollViewListener?) {
        scrollListener = listener
    }

    interface OnScrollViewListener {
        fun onSwipeDown()
        fun onSwipeUp()
        fun onScrollChanged(
            scrollView: CustomScrollView,
            left: Int,
            top: Int,
            oldLeft: Int,
            oldTop: Int
        )
    }
}
