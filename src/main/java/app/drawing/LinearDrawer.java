/*
 * Draws an item as a circle in the unselected color at its own coordinates, then a selected-color
 * circle of the same radius moved along the layout axis to the position held by an IntValue. When
 * the value is any other ItemState type, nothing is drawn.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;
import indicator.Orientation;
import model.values.IntValue;
import model.ItemState;

/**
 * Draw Linear page.
 *
 */
public class LinearDrawer extends BaseDrawer {

    public LinearDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);
    }

    /**
     * Draw Linear page.
     *
     * @param canvas   canvas to draw
     * @param value    IntValue holding the moving coordinate
     * @param coordinateX abscissa
     * @param coordinateY  ordinate
     */
    public void draw(
            @NonNull Canvas canvas,
            @NonNull ItemState value,
            int coordinateX,
            int coordinateY
    ) {
        if (!(value instanceof IntValue)) {
            return;
        }

        // This single int is the moving circle's center along the layout axis; the other axis
        // keeps the item's own coordinate.
        int coordinate = ((IntValue) value).getValue();
        int primaryColor = config.getUnselectedColor();
        int secondaryColor = config.getSelectedColor();
        int radius = config.getRadius();

        paint.setColor(primaryColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(secondaryColor);
        // Example: horizontal, item at (20, 10), value 35 gives a selected circle at (35, 10)
        // drawn over the base circle at (20, 10).
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(coordinate, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, coordinate, radius, paint);
        }
    }
}
