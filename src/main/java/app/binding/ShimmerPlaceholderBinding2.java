/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout containing four
 * ConstraintLayout items and four image views. Only bind is provided, so callers pass it a view
 * that was inflated elsewhere. bind resolves eight children by id in order and throws a
 * NullPointerException naming the first one missing. The root is stored twice, as rootView and as
 * shimmerLayout, and both fields refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalnonix.main.R;

public final class ShimmerPlaceholderBinding2 implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public final AppCompatImageView childOfItem1;

    @NonNull
    public final AppCompatImageView childOfItem3;

    @NonNull
    public final AppCompatImageView childOfItem4;

    /**
     * This field is declared after childOfItem4 and looked up fourth, after the other three
     * images. The constructor also takes it in that fourth image position.
     */
    @NonNull
    public final AppCompatImageView childOfitem2;

    @NonNull
    public final ConstraintLayout item1;

    @NonNull
    public final ConstraintLayout item2;

    @NonNull
    public final ConstraintLayout item3;

    @NonNull
    public final ConstraintLayout item4;

    /**
     * This is the same object as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerPlaceholderBinding2(@NonNull ShimmerFrameLayout rootView, @NonNull AppCompatImageView childOfItem1,
                                      @NonNull AppCompatImageView childOfItem3, @NonNull AppCompatImageView childOfItem4,
                                      @NonNull AppCompatImageView childOfitem2, @NonNull ConstraintLayout item1,
                                      @NonNull ConstraintLayout item2, @NonNull ConstraintLayout item3,
                                      @NonNull ConstraintLayout item4,
                                      @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.childOfItem1 = childOfItem1;
        this.childOfItem3 = childOfItem3;
        this.childOfItem4 = childOfItem4;
        this.childOfitem2 = childOfitem2;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerPlaceholderBinding2 bind(@NonNull View view) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // The images are looked up before the containers. For example, a layout missing both
        // childOfItem3 and item1 reports childOfItem3.
        missingId: {
            id = R.id.childOfItem1;
            AppCompatImageView childOfItem1 = ViewBindings.findChildViewById(view, id);
            if (childOfItem1 == null) {
                break missingId;
            }

            id = R.id.childOfItem3;
            AppCompatImageView childOfItem3 = ViewBindings.findChildViewById(view, id);
            if (childOfItem3 == null) {
                break missingId;
            }

            id = R.id.childOfItem4;
            AppCompatImageView childOfItem4 = ViewBindings.findChildViewById(view, id);
            if (childOfItem4 == null) {
                break missingId;
            }

            id = R.id.childOfitem2;
            AppCompatImageView childOfitem2 = ViewBindings.findChildViewById(view, id);
            if (childOfitem2 == null) {
                break missingId;
            }

            id = R.id.item1;
            ConstraintLayout item1 = ViewBindings.findChildViewById(view, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item2;
            ConstraintLayout item2 = ViewBindings.findChildViewById(view, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.item3;
            ConstraintLayout item3 = ViewBindings.findChildViewById(view, id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.item4;
            ConstraintLayout item4 = ViewBindings.findChildViewById(view, id);
            if (item4 == null) {
                break missingId;
            }

            // The cast comes only after all eight lookups succeed, so a root that is not a
            // ShimmerFrameLayout throws ClassCastException instead of the missing-view error. The
            // cast on the next line repeats it for rootView.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;

            return new ShimmerPlaceholderBinding2((ShimmerFrameLayout) view, childOfItem1, childOfItem3,
                childOfItem4, childOfitem2, item1, item2, item3, item4, shimmerFrameLayout);
        }
        // This is reached only through a break, so id names the lookup that came back null.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
