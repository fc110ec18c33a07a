/*
 * Draws an item as a circle in the unselected color at its own coordinates, then a selected-color
 * circle whose center and radius come from a RadiusState. When the value is any other ItemState
 * type, nothing is drawn.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;
import indicator.Orientation;
import model.values.RadiusState;
import model.ItemState;

/**
 * Draw Line page.
 *
 */
public class LineDrawer extends BaseDrawer {

    public LineDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);
    }

    /**
     * Draw Line page [uses {@link #paint} while drawing].
     *
     * @param canvas   canvas to draw
     * @param value    RadiusState object
     * @param coordinateX abscissa
     * @param coordinateY  ordinate
     */
    public void draw(
            @NonNull Canvas canvas,
            @NonNull ItemState value,
            int coordinateX,
            int coordinateY
    ) {
        if (!(value instanceof RadiusState)) {
            return;
        }

        RadiusState radiusState = (RadiusState) value;
        int unselectedColor = config.getUnselectedColor();
        int selectedColor = config.getSelectedColor();
        float radius = config.getRadius();

        // The base circle is drawn first so the selected circle lands on top of it.
        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(selectedColor);
        // Horizontal uses width as the x center and height as the y center; vertical swaps them,
        // so width always runs along the layout axis.
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(radiusState.getWidth(), radiusState.getHeight(), radiusState.getRadius(), paint);
        } else {
            canvas.drawCircle(radiusState.getHeight(), radiusState.getWidth(), radiusState.getRadius(), paint);
        }
    }
}
