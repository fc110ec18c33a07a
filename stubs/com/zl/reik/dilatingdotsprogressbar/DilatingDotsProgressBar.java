/* Stand-in for DilatingDotsProgressBar (com.zl.reik.dilatingdotsprogressbar), which Maven Central does not serve: three dots shown or hidden, not animated. */
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DilatingDotsProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DilatingDotsProgressBar(Context context) { super(context); }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /**
     * In this stub show() and hide() act at once, like showNow() and hideNow(); the library's
     * versions wait out a delay first.
     */
    public void show() { setVisibility(VISIBLE); }
    public void showNow() { setVisibility(VISIBLE); }
    public void hide() { setVisibility(GONE); }
    public void hideNow() { setVisibility(GONE); }
    public void reset() { }
    /** Stops the dots where they are; this stand-in draws no animation. */
    public void pauseAnimation() { }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);
        float r = getHeight() / 2f;
        for (int i = 0; i < 3; i++) canvas.drawCircle(r + i * r * 3, r, r, paint);
    }
}
