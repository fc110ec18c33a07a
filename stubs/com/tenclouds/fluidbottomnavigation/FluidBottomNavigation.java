/* Stand-in for FluidBottomNavigation (com.tenclouds.fluidbottomnavigation), which Maven Central does not serve: a plain bottom bar. */
package com.tenclouds.fluidbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FluidBottomNavigation extends LinearLayout {
    public FluidBottomNavigation(Context context) { super(context); }

    public FluidBottomNavigation(Context context, AttributeSet attrs) { super(context, attrs); }
}
