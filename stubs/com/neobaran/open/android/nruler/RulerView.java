/* Stand-in for the nruler RulerView (com.neobaran.open.android.nruler), which Maven Central does not serve: a ruler that keeps its value and reports changes. */
package com.neobaran.open.android.nruler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * No onDraw is defined here, so no ruler is drawn, unlike the real view.
 */
public class RulerView extends View {
    private float value;
    private Function1<? super Float, Unit> valueListener;

    public RulerView(Context context) { super(context); }

    public RulerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public float getValue() { return value; }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /** A user drag to a value: the ruler moves there and the listener hears it. */
    public void scrollToValue(float value) {
        setValue(value);
        if (valueListener != null) valueListener.invoke(value);
    }

    public void setValueListener(Function1<? super Float, Unit> listener) { valueListener = listener; }
}
