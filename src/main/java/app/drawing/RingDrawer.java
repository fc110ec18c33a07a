/*
 * Draws each item as two stroked rings in one color through strokePaint. The first ring always
 * uses the config radius and stroke width. The second ring's radius and width come from a Margins
 * value for items in the transition: left and right carry the forward pair, and top and bottom the
 * reverse pair. Items outside the transition draw the same unselected ring twice.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;
import model.values.Margins;
import model.ItemState;

/**
 * Draw Ring page.
 *
 */
public class RingDrawer extends BaseDrawer {

    /**
     * The only paint drawn with here; the paint passed to the constructor is kept by the base
     * class but unused in this drawer.
     */
    public Paint strokePaint;

    public RingDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    /**
     * Draw Ring page.
     *
     * @param canvas  canvas to draw
     * @param value   Margins object
     * @param position item position
     * @param coordinateX  abscissa
     * @param coordinateY  ordinate
     */
    public void draw(
            @NonNull Canvas canvas,
            @NonNull ItemState value,
            int position,
            int coordinateX,
            int coordinateY
    ) {
        if (!(value instanceof Margins)) {
            return;
        }

        Margins margins = (Margins) value;
        int fillColor = config.getUnselectedColor();
        float radius = config.getRadius();
        int strokeWidth = config.getStroke();
        int selectedPosition = config.getSelectedPosition();
        int selectingPosition = config.getSelectingPosition();
        int lastSelectedPosition = config.getLastSelectedPosition();
        boolean rtl = config.isRtl();

        // RTL: the selecting position gets the color, left as radius and right as width; the
        // selected position gets the reverse color with top and bottom.
        if (rtl) {
            if (position == selectingPosition) {
                fillColor = margins.getColor();

                radius = margins.getLeft();
                strokeWidth = margins.getRight();
            } else if (position == selectedPosition) {
                fillColor = margins.getReverseColor();

                radius = margins.getTop();
                strokeWidth = margins.getBottom();
            }

        } else {
            // LTR moves the same pairs to the selected and last selected positions; when those are
            // equal, only the forward pair is used.
            if (position == selectedPosition) {
                fillColor = margins.getColor();

                radius = margins.getLeft();
                strokeWidth = margins.getRight();
            } else if (position == lastSelectedPosition) {
                fillColor = margins.getReverseColor();

                radius = margins.getTop();
                strokeWidth = margins.getBottom();
            }
        }

        strokePaint.setColor(fillColor);
        // The width is reset on each draw because the second ring leaves strokePaint at a per-item
        // width. Example: config radius 6, stroke 2, left 4, right 3 gives rings r6 w2, then r4
        // w3.
        strokePaint.setStrokeWidth(config.getStroke());
        canvas.drawCircle(coordinateX, coordinateY, config.getRadius(), strokePaint);

        strokePaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(coordinateX, coordinateY, radius, strokePaint);
    }
}
