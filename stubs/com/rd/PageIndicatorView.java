/* Stand-in for PageIndicatorView (com.rd.PageIndicatorView), which Maven Central does not serve: a row of dots with one selected. */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    /**
     * Fixed at 8 pixels here with no XML attributes read, while the real view takes its radius,
     * padding and colors from them.
     */
    private final float radius = 8f;

    public PageIndicatorView(Context context) { super(context); }

    public PageIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setCount(int count) { this.count = count; requestLayout(); }
    public int getCount() { return count; }

    public void setSelection(int position) {
        if (count > 0) selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    public int getSelection() { return selection; }

    public void setSelected(int position) { setSelection(position); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (count * radius * 3), widthMeasureSpec), resolveSize((int) (radius * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(radius + i * radius * 3, radius, radius, paint);
        }
    }
}
