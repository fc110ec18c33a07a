/*
 * Same logic as RadiusColorDrawer: one filled circle per item, with radius and color taken from a
 * ColorRadiusState for items in the transition. Left to right, the selected position gets the
 * forward values and the last selected position the reverse ones; right to left uses the selecting
 * and selected positions instead. Other items keep the config radius and the selected color.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;
import model.values.ColorRadiusState;
import model.ItemState;

/**
 * Draw RadiusFill page.
 *
 */
public class RadiusFillDrawer extends BaseDrawer {

    public RadiusFillDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);
    }

    /**
     * Draw RadiusFill page.
     *
     * @param canvas  canvas to draw
     * @param value   ColorRadiusState object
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

        if (!(value instanceof ColorRadiusState)) {
            return;
        }

        ColorRadiusState colorRadiusState = (ColorRadiusState) value;
        float radius = config.getRadius();
        // Items outside the transition are filled with the selected color, not the unselected one.
        int fillColor = config.getSelectedColor();
        int selectedPosition = config.getSelectedPosition();
        int selectingPosition = config.getSelectingPosition();
        int lastSelectedPosition = config.getLastSelectedPosition();
        boolean rtl = config.isRtl();

        // In RTL the item being selected takes the forward values and the currently selected item
        // the reverse ones.
        if (rtl) {
            if (position == selectingPosition) {
                radius = colorRadiusState.getRadius();
                fillColor = colorRadiusState.getColor();

            } else if (position == selectedPosition) {
                radius = colorRadiusState.getReverseRadius();
                fillColor = colorRadiusState.getReverseColor();
            }
        } else {
            // If selectedPosition equals lastSelectedPosition, this branch wins and the reverse
            // values go unused. Example: selected 3, last 2, position 2 draws with
            // getReverseRadius and getReverseColor.
            if (position == selectedPosition) {
                radius = colorRadiusState.getRadius();
                fillColor = colorRadiusState.getColor();

            } else if (position == lastSelectedPosition) {
                radius = colorRadiusState.getReverseRadius();
                fillColor = colorRadiusState.getReverseColor();
            }
        }

        paint.setColor(fillColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);
    }
}
