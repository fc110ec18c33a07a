package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file {@code /item_categories_adapter.xml}.
 * This class provides direct references to views without using {@code findViewById}.
 */
public final class ItemCategoriesAdapterBinding implements ViewBinding {

    // Root view of the layout (ConstraintLayout container for category UI elements)
    @NonNull
    public final ConstraintLayout rootLayout;

    // The same root ConstraintLayout, exposed as the category item container
    @NonNull
    public final ConstraintLayout itemCategoryContainer;

    // Circular image view displaying the category thumbnail
    @NonNull
    public final CircleImageView categoryCircleImage;

    // TextView showing the category name
    @NonNull
    public final TextView categoryName;

    // Material card used as the square container
    @NonNull
    public final MaterialCardView categorySquareContainer;

    // Image view used for the square category image
    @NonNull
    public final AppCompatImageView categorySquareImage;

    /**
     * Constructor to initialize the binding with references to the views.
     *
     * @param rootLayout            The root ConstraintLayout of the layout file.
     * @param itemCategoryContainer The root ConstraintLayout, exposed as the category container.
     * @param categoryCircleImage   The CircleImageView displaying the category thumbnail.
     * @param categoryName          The TextView displaying the category name.
     * @param categorySquareContainer The Card view for the category's square container.
     * @param categorySquareImage   The AppCompatImageView for the category's square image.
     */
    public ItemCategoriesAdapterBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull ConstraintLayout itemCategoryContainer,
                                         @NonNull CircleImageView categoryCircleImage,
                                         @NonNull TextView categoryName,
                                         @NonNull MaterialCardView categorySquareContainer,
                                         @NonNull AppCompatImageView categorySquareImage) {
        // Store root layout reference for ViewBinding contract
        this.rootLayout = rootLayout;
        // Store container that wraps all category tile sub-views
        this.itemCategoryContainer = itemCategoryContainer;
        // Store circular thumbnail view reference
        this.categoryCircleImage = categoryCircleImage;
        // Store label text view reference
        this.categoryName = categoryName;
        // Store card wrapper for square layout
        this.categorySquareContainer = categorySquareContainer;
        // Store square image view reference
        this.categorySquareImage = categorySquareImage;
    }

    /**
     * This returns the same instance that bind also stores in itemCategoryContainer, so a change
     * made through either field shows on the other.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Return root layout accessor required by ViewBinding contract
        return rootLayout;
    }

    /**
     * Inflates the layout file {@code /item_categories_adapter.xml} and creates a new instance of this binding class.
     * This method uses the inflater to create the view hierarchy and binds the views to the binding object.
     *
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @return A new {@link ItemCategoriesAdapterBinding} object with references to the views.
     */
    @NonNull
    public static ItemCategoriesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload delegating to full inflate with null parent
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file {@code /item_categories_adapter.xml} and optionally attaches it to a parent view group.
     * The inflated view hierarchy is bound to this binding class, allowing direct access to the views.
     *
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @param parent   The parent view to which this layout will be attached (optional).
     * @param attachToParent If {@code true}, the inflated view will be attached to the parent; if {@code false},
     *                      it will not be attached, and the parent is only used to generate LayoutParams values for the root view.
     * @return A new {@link ItemCategoriesAdapterBinding} object with references to the views.
     */
    @NonNull
    public static ItemCategoriesAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Resolve the layout resource id
        int layoutId = R.layout.item_categories_adapter;
        // Inflate the layout XML into a View hierarchy without attaching it yet
        View view = inflater.inflate(layoutId, parent, false);
        // Inflation always passes false for attaching, so inflate returns the layout's own root
        // rather than parent, and bind needs that root. When attachToParent is true, parent must
        // be non-null because addView is called on it directly. The LayoutParams built from parent
        // during inflation are kept when the view is added.
        if (attachToParent) {
            // Attach inflated view to parent explicitly when caller requests it
            parent.addView(view);
        }

        // Delegate view binding matches to bind(View) for consistent handling
        return bind(view);
    }

    /**
     * Static factory method to bind a raw view hierarchy to a new binding instance.
     * Each field is resolved via {@code ViewBindings.findChildViewById}.
     *
     * @param rootView The root view of the layout hierarchy.
     * @return A new {@link ItemCategoriesAdapterBinding} instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ItemCategoriesAdapterBinding bind(@NonNull View rootView) {
        // Holds the id being resolved so a failure can name the missing view
        int id;
        // Cast the root view to ConstraintLayout
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The root cast above runs before any lookup, so a root that is not a ConstraintLayout
        // fails with ClassCastException even when children are absent. Lookups run in a fixed
        // order and stop at the first null. If both the circle image and the square image are
        // absent, only itemCategoryCircleImageView is named.
        id = R.id.itemCategoryCircleImageView;
        // Attempt to locate the circular image view which displays category thumbnails
        CircleImageView categoryCircleImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        // Each id is assigned before its lookup, so when a check fails and falls through to the
        // throw, id still holds the id that failed.
        if (categoryCircleImage != null) {
            id = R.id.itemCategoryName;
            // Attempt to locate the category label
            TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (categoryName != null) {
                id = R.id.itemCategorySquareContainer;
                // Attempt to locate the square card container
                MaterialCardView categorySquareContainer =
                        (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                // The square card and its image are required alongside the circle image. Both
                // image styles must exist in the layout, or bind throws.
                if (categorySquareContainer != null) {
                    id = R.id.itemCategorySquareImageView;
                    // Attempt to locate the square image view
                    AppCompatImageView categorySquareImage =
                            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    // The root is passed twice, for rootLayout and for itemCategoryContainer,
                    // because the container is the root itself.
                    if (categorySquareImage != null) {
                        // All views were successfully resolved; the root doubles as the item container
                        return new ItemCategoriesAdapterBinding(rootLayout, rootLayout,
                                categoryCircleImage, categoryName, categorySquareContainer,
                                categorySquareImage);
                    }
                }
            }
        }
        // A required view is missing; throw a descriptive NPE identifying the missing id
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
