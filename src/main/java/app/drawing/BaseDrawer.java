package app.drawing;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;

/**
 * Drawer for draw page.
 *
 */
public class BaseDrawer {

    /** Shared paint. */
    public Paint paint;

    /** Indicator settings. */
    public IndicatorConfig config;

    /**
     * Initialize drawer.
     *
     * @param paint  Paint
     * @param config config
     */
    public BaseDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        // The paint is stored by reference, and subclasses set its color on every draw, replacing
        // any earlier color.
        this.paint = paint;
        this.config = config;
    }
}
