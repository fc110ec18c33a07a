/* Stand-in for FluidBottomNavigation (com.tenclouds.fluidbottomnavigation), which Maven Central does not serve: one tab of the bar, its title. */
package com.tenclouds.fluidbottomnavigation;

public class FluidBottomNavigationItem {
    private final String title;

    public FluidBottomNavigationItem(String title) { this.title = title; }

    public String getTitle() { return title; }
}
