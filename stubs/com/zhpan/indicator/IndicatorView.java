/* Stand-in for the zhpan indicator (com.zhpan.indicator.IndicatorView), which Maven Central does not serve: dots for a ViewPager2, the current one drawn wider. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize;
    private int currentPosition;
    private float offset;
    private float sliderHeight = 8f;
    private float sliderWidth = 8f;
    private int orientation;
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.DKGRAY;

    public IndicatorView(Context context) { super(context); }

    public IndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setOrientation(int orientation) { this.orientation = orientation; invalidate(); }
    public void setSliderHeight(float height) { sliderHeight = height; requestLayout(); }
    public void setSliderWidth(float width) { sliderWidth = width; requestLayout(); }
    public void setSliderColor(int normal, int checked) { normalColor = normal; checkedColor = checked; invalidate(); }
    public void setPageSize(int size) { pageSize = size; requestLayout(); }
    public int getPageSize() { return pageSize; }
    public int getCurrentPosition() { return currentPosition; }
    public void setCurrentPosition(int position) { currentPosition = position; offset = 0f; invalidate(); }

    /**
     * This stub only reads the page count and current item. Unlike the library, it registers no
     * page callback on the pager, so the dots change only through onPageSelected or
     * onPageScrolled.
     */
    public void setupWithViewPager(ViewPager2 pager) {
        if (pager.getAdapter() != null) pageSize = pager.getAdapter().getItemCount();
        currentPosition = pager.getCurrentItem();
        requestLayout();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) { currentPosition = position; offset = 0f; invalidate(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageSize * sliderWidth * 2 + sliderWidth);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pageSize; i++) {
            int index = orientation == 3 ? pageSize - 1 - i : i;
            paint.setColor(index == currentPosition ? checkedColor : normalColor);
            float left = i * sliderWidth * 2;
            float right = left + (index == currentPosition ? sliderWidth * 2 : sliderWidth);
            canvas.drawRoundRect(left, 0, right, sliderHeight, sliderHeight / 2, sliderHeight / 2, paint);
        }
    }
}
