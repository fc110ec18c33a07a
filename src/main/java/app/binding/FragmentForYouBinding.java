/*
 * Gives typed access to the fragment_for_you layout: a coordinator root, an app bar wrapped in its
 * own nested binding, and a tab strip with a view pager. inflate builds the layout and delegates
 * to bind. bind resolves the three children in order and throws, naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnonix.main.R;

public final class FragmentForYouBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarToolbarBinding appBarLayout;

    @NonNull
    public final TabLayout tabsLayout;

    @NonNull
    public final ViewPager tabsViewPager;

    public FragmentForYouBinding(@NonNull CoordinatorLayout rootLayout,
                                 @NonNull AppBarToolbarBinding appBarLayout, @NonNull TabLayout tabsLayout,
                                 @NonNull ViewPager tabsViewPager) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.tabsLayout = tabsLayout;
        this.tabsViewPager = tabsViewPager;
    }

    /**
     * Get the root view.
     */

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentForYouBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The app bar is first found as a plain View, and only after the null check is it
            // passed to the nested binding's bind. A missing app bar is therefore reported by this
            // class's own exception, using the appbar_layout id.
            id = R.id.appbar_layout;
            View appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            AppBarToolbarBinding appBarLayout = AppBarToolbarBinding.bind(appbarLayout);

            id = R.id.tabsLayout;
            TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }

            id = R.id.tabsViewPager;
            ViewPager tabsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tabsViewPager == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
            return new FragmentForYouBinding((CoordinatorLayout) rootView, appBarLayout, tabsLayout,
                    tabsViewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-bind pattern: parent only lends layout parameters here, and addView
        // does the attaching when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_for_you, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
