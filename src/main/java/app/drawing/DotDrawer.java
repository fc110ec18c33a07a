/*
 * Paints one indicator dot per call as a circle, reading radius, colors, stroke, scale and
 * animation type from the shared IndicatorConfig on every draw. The dot at the configured selected
 * position is filled with the config's selected color through the shared paint. Every other dot
 * takes the unselected color and, under FILL, is stroked through strokePaint instead of filled.
 * SCALE multiplies the radius of non-selected items by the scale factor, and SCALE_DOWN does the
 * same for the selected item.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import animation.AnimationType;
import indicator.IndicatorConfig;

/**
 * Draw dot page.
 *
 */
public class DotDrawer extends BaseDrawer {


    /**
     * Outline paint used only for non-selected dots under FILL; its width is set here and
     * refreshed from config on each such draw.
     */
    public Paint strokePaint;

    public DotDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(config.getStroke());
    }

    /**
     * Draw dot page.
     */
    public void draw(
            @NonNull Canvas canvas,
            int position,
            boolean isSelectedItem,
            int coordinateX,
            int coordinateY
    ) {
        float radius = config.getRadius();
        int strokeWidth = config.getStroke();
        float scaleFactor = config.getScaleFactor();
        // The local names are swapped: unselectedColor starts as the config's selected color, and
        // selectedColor holds the config's unselected color.
        int unselectedColor = config.getSelectedColor();
        int selectedColor = config.getUnselectedColor();
        int selectedPosition = config.getSelectedPosition();
        AnimationType animationType = config.getAnimationType();

        // isSelectedItem comes from the caller and is tested apart from selectedPosition. Example:
        // SCALE, radius 6, factor 0.5, not selected gives radius 3.
        if ((animationType == AnimationType.SCALE && !isSelectedItem)
                || (animationType == AnimationType.SCALE_DOWN && isSelectedItem)) {
            radius *= scaleFactor;
        }

        Paint selectedPaint;
        if (position == selectedPosition) {
            selectedPaint = paint;
        } else {
            // Under FILL a non-selected dot is drawn as an outline; every other animation type
            // fills it with the shared paint.
            if (animationType == AnimationType.FILL) {
                selectedPaint = strokePaint;
                selectedPaint.setStrokeWidth(strokeWidth);
            } else {
                selectedPaint = paint;
            }
            unselectedColor = selectedColor;
        }
        // The color is set on a shared paint object, so that paint keeps this color after the call
        // returns.
        selectedPaint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, selectedPaint);
    }
}
