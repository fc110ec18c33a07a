/*
 * Places one circle per item at a coordinate from an IntPair along the layout axis, keeping the
 * item's own coordinate on the other axis. In each direction one position, last selected or
 * selecting, uses the first coordinate and the selected color. The selected position moves to the
 * second coordinate in the unselected color, and all other items use the first coordinate in the
 * unselected color.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;
import indicator.Orientation;
import model.values.IntPair;
import model.ItemState;

/**
 * Draw Switch page.
 *
 */
public class SwitchDrawer extends BaseDrawer {

    public SwitchDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);
    }

    /**
     * Draw Switch page.
     *
     * @param canvas   canvas to draw
     * @param value    IntPair value (first/second)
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
        if (!(value instanceof IntPair)) {
            return;
        }

        IntPair pairCoordinate = (IntPair) value;
        int color = config.getSelectedColor();
        int secondaryColor = config.getUnselectedColor();
        int radius = config.getRadius();

        int selectedPosition = config.getSelectedPosition();
        int selectingPosition = config.getSelectingPosition();
        int lastSelectedPosition = config.getLastSelectedPosition();
        boolean rtl = config.isRtl();

        // First is the default, so any branch that does not pick second keeps it; the later
        // reassignments to getFirst leave it unchanged.
        int coordinate = pairCoordinate.getFirst();

        // RTL checks selectingPosition first, so when it equals selectedPosition the item keeps
        // first and the selected color.
        if (rtl) {
            if (position == selectingPosition) {
                coordinate = pairCoordinate.getFirst();

            } else if (position == selectedPosition) {
                coordinate = pairCoordinate.getSecond();
                color = secondaryColor;

            } else {
                color = secondaryColor;
            }

        } else {
            // LTR checks lastSelectedPosition before selectedPosition, so when both are equal the
            // item gets first and the selected color.
            if (position == lastSelectedPosition) {
                coordinate = pairCoordinate.getFirst();

            } else if (position == selectedPosition) {
                coordinate = pairCoordinate.getSecond();
                color = secondaryColor;

            } else {
                color = secondaryColor;
            }
        }

        paint.setColor(color);
        // Example: horizontal, item at (20, 10), pair (30, 50), position equal to selected but not
        // last gives a circle at (50, 10) in the unselected color.
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(coordinate, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, coordinate, radius, paint);
        }
    }
}
