/*
 * Draws an item's circle in the unselected color, then lays a rounded bar in the selected color
 * over it. The bar runs from a RectState's start to end along the layout axis and is 2*radius
 * thick across it. The rect is kept in a field and rewritten on every call.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;
import indicator.Orientation;
import model.values.RectState;
import model.ItemState;

/**
 * Draw Rect page.
 *
 */
public class RectDrawer extends BaseDrawer {

    /**
     * Reused on every draw and inherited by WideRectDrawer; each draw overwrites all four sides
     * before the rect is used.
     */
    public RectF rect;

    public RectDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);

        rect = new RectF();
    }

    /**
     * Draw Rect page.
     *
     * @param canvas   canvas to draw
     * @param value    RectState object
     * @param coordinateX   abscissa
     * @param coordinateY    ordinate
     */
    public void draw(
            @NonNull Canvas canvas,
            @NonNull ItemState value,
            int coordinateX,
            int coordinateY
    ) {
        if (!(value instanceof RectState)) {
            return;
        }

        RectState rectState = (RectState) value;
        int startCoordinate = rectState.getRectStart();
        int endCoordinate = rectState.getRectEnd();
        int radius = config.getRadius();
        // The names are crossed: selectedColor holds the config's unselected color and
        // primaryColor its selected color.
        int selectedColor = config.getUnselectedColor();
        int primaryColor = config.getSelectedColor();

        // Horizontal spans start to end on x and 2*radius on y. Example: radius 5, y 20, start 10,
        // end 40 gives (10, 15)-(40, 25).
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            rect.left = startCoordinate;
            rect.right = endCoordinate;
            rect.top = coordinateY - radius;
            rect.bottom = coordinateY + radius;

        } else {
            rect.left = coordinateX - radius;
            rect.right = coordinateX + radius;
            rect.top = startCoordinate;
            rect.bottom = endCoordinate;
        }

        // The circle goes first so the bar, rounded by the same radius at its corners, is painted
        // on top.
        paint.setColor(selectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(primaryColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
