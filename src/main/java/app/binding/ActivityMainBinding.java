/*
 * Holds typed references to the views of the activity_main layout, created either by inflating
 * that layout or by binding a root that is already inflated. bind looks up each required child by
 * id in a fixed order and stops at the first one it cannot find, turning that id into a resource
 * name for the exception message. inflate creates the root without attaching it, adds it to the
 * parent if asked, then hands it to bind. bind passes the same cast root as both rootLayout and
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigation;

/**
 * This class allows access to the [R.layout.activity_main] resource file.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind fills it with the same cast root that it also passes as
     * container.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The `fullFragmentContainer` as a [FrameLayout].
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The `imageView9` as a [AppCompatImageView].
     */
    @NonNull
    public final AppCompatImageView imageView9;

    /**
     * The `mainBottomNavigationView` as a [FluidBottomNavigation].
     */
    @NonNull
    public final FluidBottomNavigation bottomNavigation;

    /**
     * The `mainFragmentContainer` as a [FrameLayout].
     */
    @NonNull
    public final FrameLayout mainFragmentContainer;

    /**
     * The root view as a [ConstraintLayout].
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Stores the given views as they are, with no lookup or null checks; bind is where every child
     * is verified before this is called.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull FrameLayout fullFragmentContainer,
                               @NonNull AppCompatImageView imageView9,
                               @NonNull FluidBottomNavigation bottomNavigation,
                               @NonNull FrameLayout mainFragmentContainer,
                               @NonNull ConstraintLayout container) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fullFragmentContainer;
        this.imageView9 = imageView9;
        this.bottomNavigation = bottomNavigation;
        this.mainFragmentContainer = mainFragmentContainer;
        this.container = container;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up at each step, so after a break it still names the view
        // that was not found.
        int id;
        // Each lookup that returns null breaks out of this block to the throw below; the block
        // returns only when all four children are found. For example, if mainBottomNavigationView
        // is absent, the first two lookups succeed, id ends as R.id.mainBottomNavigationView, and
        // mainFragmentContainer is never searched.
        missingId: {
            id = R.id.fullFragmentContainer;
            FrameLayout fullFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullFragmentContainer == null) {
                break missingId;
            }

            id = R.id.imageView9;
            AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.mainBottomNavigationView;
            FluidBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.mainFragmentContainer;
            FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainFragmentContainer == null) {
                break missingId;
            }

            // The root itself is not looked up; this cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ActivityMainBinding((ConstraintLayout) rootView, fullFragmentContainer,
                    imageView9, bottomNavigation, mainFragmentContainer, container);
        }
        // getResourceName gives the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/imageView9".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching: with true, LayoutInflater returns the parent
        // instead of the new root, and bind would then search the parent. The parent is still used
        // to build layout params for the root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Adding the root after inflation gives the same attached result while bind still
            // receives the new root.
            parent.addView(root);
        }
        return bind(root);
    }
}
