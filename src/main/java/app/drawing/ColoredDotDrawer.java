package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;
import model.values.ColorPairState;
import model.ItemState;

/**
 * Draw ColoredDot page.
 *
 */
public class ColoredDotDrawer extends BaseDrawer {

    public ColoredDotDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);
    }

    /**
     * Draw ColoredDot page.
     *
     * @param canvas  canvas to draw
     * @param value   ColorPairState object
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
        // Any other ItemState type draws nothing.
        if (!(value instanceof ColorPairState)) {
            return;
        }

        ColorPairState colorPairState = (ColorPairState) value;
        float radius = config.getRadius();

        // Items that match none of the positions below keep the configured unselected color.
        int fillColor = config.getUnselectedColor();
        int selectedPosition = config.getSelectedPosition();
        int selectingPosition = config.getSelectingPosition();
        int lastSelectedPosition = config.getLastSelectedPosition();
        boolean rtl = config.isRtl();

        // In RTL, the selecting item gets the animated color and the selected item the reverse
        // one. Otherwise, selected and last-selected play those roles. If two positions coincide,
        // the first branch wins.
        if (rtl) {
            if (position == selectingPosition) {
                fillColor = colorPairState.getColor();
            } else if (position == selectedPosition) {
                fillColor = colorPairState.getReverseColor();
            }

        } else {
            if (position == selectedPosition) {
                fillColor = colorPairState.getColor();
            } else if (position == lastSelectedPosition) {
                fillColor = colorPairState.getReverseColor();
            }
        }

        paint.setColor(fillColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);
    }
}
