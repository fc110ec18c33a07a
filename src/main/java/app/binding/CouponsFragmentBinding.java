/*
 * Binds the coupons screen layout, a ConstraintLayout root that holds a loading frame, a
 * RecyclerView and an included points section, which gets its own nested PointsSummaryBinding.
 * inflate builds the view tree and passes it to bind. bind looks up each required child by id and
 * returns the binding, or throws an error that names the first id it could not find. All fields
 * are final and set once, so a binding always refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class CouponsFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout couponsLoadingFrame;

    @NonNull
    public final RecyclerView couponsRecyclerList;

    @NonNull
    public final PointsSummaryBinding mainViewPointsSection;

    public CouponsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout couponsLoadingFrame,
                                  @NonNull RecyclerView couponsRecyclerList,
                                  @NonNull PointsSummaryBinding mainViewPointsSection) {
        this.rootView = rootView;
        this.couponsLoadingFrame = couponsLoadingFrame;
        this.couponsRecyclerList = couponsRecyclerList;
        this.mainViewPointsSection = mainViewPointsSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponsFragmentBinding bind(@NonNull View view) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // This is a labelled block. A failed lookup breaks out to the throw below, and success
        // returns from inside the block, so the code after it runs only when a view is missing.
        missingId: {
            id = R.id.couponsLoadingFrame;
            FrameLayout couponsLoadingFrame = ViewBindings.findChildViewById(view, id);
            if (couponsLoadingFrame == null) {
                break missingId;
            }

            id = R.id.couponsRecyclerList;
            RecyclerView couponsRecyclerList = ViewBindings.findChildViewById(view, id);
            if (couponsRecyclerList == null) {
                break missingId;
            }

            id = R.id.main_view_points_section;
            View pointsSectionView = ViewBindings.findChildViewById(view, id);
            if (pointsSectionView == null) {
                break missingId;
            }
            // The included section is bound as a nested binding from its own root view, and only
            // after the null check above has passed.
            PointsSummaryBinding mainViewPointsSection = PointsSummaryBinding.bind(pointsSectionView);

            // The root is cast only after every lookup succeeds, so a root of another type fails
            // with a ClassCastException rather than with the missing-view message.
            return new CouponsFragmentBinding((ConstraintLayout) view, couponsLoadingFrame, couponsRecyclerList,
                mainViewPointsSection);
        }
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static CouponsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout params without attaching the view. When
        // attachToParent is true the view is added by hand, so callers passing true must also pass
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
