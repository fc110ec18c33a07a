/*
 * Overrides RectDrawer's draw to take a RangeState, reusing the inherited rect and paint. It draws
 * the item's circle in the unselected color, then a rounded bar in the selected color over it,
 * from the range start to its end along the layout axis. The bar's thickness comes from the range
 * height.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;
import indicator.Orientation;
import model.values.RangeState;
import model.ItemState;

/**
 * Draw WideRect page.
 *
 */
public class WideRectDrawer extends RectDrawer {

    public WideRectDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);
    }

    /**
     * Draw WideRect page.
     *
     * @param canvas   canvas to draw
     * @param value    RangeState object
     * @param coordinateX   abscissa
     * @param coordinateY    ordinate
     */
    @Override
    public void draw(
            @NonNull Canvas canvas,
            @NonNull ItemState value,
            int coordinateX,
            int coordinateY
    ) {
        if (!(value instanceof RangeState)) {
            return;
        }

        RangeState rangeState = (RangeState) value;

        int startCoordinate = rangeState.getRectStart();
        int endCoordinate = rangeState.getRectEnd();
        // Integer division truncates: height 9 gives half 4, so the bar is 8 thick, centered on
        // the item's cross coordinate.
        int normalHeight = rangeState.getHeight() / 2;
        int radius = config.getRadius();
        int selectedColor = config.getUnselectedColor();
        int primaryColor = config.getSelectedColor();

        // Unlike RectDrawer, the thickness here comes from the RangeState height, not 2*radius;
        // corner rounding still uses the config radius.
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            rect.left = startCoordinate;
            rect.right = endCoordinate;
            rect.top = coordinateY - normalHeight;
            rect.bottom = coordinateY + normalHeight;

        } else {
            rect.left = coordinateX - normalHeight;
            rect.right = coordinateX + normalHeight;
            rect.top = startCoordinate;
            rect.bottom = endCoordinate;
        }

        // The circle goes first so the bar is painted over it.
        paint.setColor(selectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(primaryColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
