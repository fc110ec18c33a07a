/* Stand-in for FluidBottomNavigation (com.tenclouds.fluidbottomnavigation), which Maven Central does not serve: told the position of a tapped tab. */
package com.tenclouds.fluidbottomnavigation.listener;

public interface OnTabSelectedListener {
    void onTabSelected(int position);
}
