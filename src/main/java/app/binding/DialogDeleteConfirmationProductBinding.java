package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * A view binding class for the layout file {@code /dialog_delete_confirmation_product.xml}.
 * This class provides direct references to views without using {@code findViewById}.
 */
public final class DialogDeleteConfirmationProductBinding implements ViewBinding {

    // Top-level constraint layout container of the dialog content
    @NonNull
    public final ConstraintLayout rootLayout;

    // Title TextView of the dialog
    @NonNull
    public final AppCompatTextView titleText;

    // Constraint layout with the id content_container
    @NonNull
    public final ConstraintLayout contentContainer;

    // Button for deleting all pieces of the product
    @NonNull
    public final AppCompatButton deleteAllButton;

    // Button that closes the dialog
    @NonNull
    public final MaterialButton deleteCloseButton;

    // Material card wrapping the product section
    @NonNull
    public final MaterialCardView deleteProductCard;

    // Image view of the scanned product
    @NonNull
    public final AppCompatImageView scannedProductImage;

    // Guideline with the id product_guide
    @NonNull
    public final Guideline productGuide;

    // TextView showing the product category
    @NonNull
    public final AppCompatTextView scannedProductCategory;

    // TextView containing the product name
    @NonNull
    public final AppCompatTextView scannedProductName;

    // TextView showing the product price
    @NonNull
    public final AppCompatTextView scannedProductPrice;

    // TextView showing the product quantity
    @NonNull
    public final AppCompatTextView scannedProductQuantity;

    /**
     * Constructor to initialize the binding with references to all layout views.
     * The static bind method creates instances of it.
     */
    public DialogDeleteConfirmationProductBinding(@NonNull ConstraintLayout rootLayout,
                                                   @NonNull AppCompatTextView titleText,
                                                   @NonNull ConstraintLayout contentContainer,
                                                   @NonNull AppCompatButton deleteAllButton,
                                                   @NonNull MaterialButton deleteCloseButton,
                                                   @NonNull MaterialCardView deleteProductCard,
                                                   @NonNull AppCompatImageView scannedProductImage,
                                                   @NonNull Guideline productGuide,
                                                   @NonNull AppCompatTextView scannedProductCategory,
                                                   @NonNull AppCompatTextView scannedProductName,
                                                   @NonNull AppCompatTextView scannedProductPrice,
                                                   @NonNull AppCompatTextView scannedProductQuantity) {
        // Assign the root layout reference
        this.rootLayout = rootLayout;
        // Cache the dialog title TextView reference
        this.titleText = titleText;
        // Cache the content container
        this.contentContainer = contentContainer;
        // Cache the button that deletes all pieces
        this.deleteAllButton = deleteAllButton;
        // Cache the button that closes the dialog
        this.deleteCloseButton = deleteCloseButton;
        // Cache the card that wraps the product section
        this.deleteProductCard = deleteProductCard;
        // Cache the product image view
        this.scannedProductImage = scannedProductImage;
        // Cache the guideline
        this.productGuide = productGuide;
        // Cache the textual label describing the product category
        this.scannedProductCategory = scannedProductCategory;
        // Cache the textual label describing the product name
        this.scannedProductName = scannedProductName;
        // Cache the textual label showing the product price information
        this.scannedProductPrice = scannedProductPrice;
        // Cache the textual label showing the product quantity
        this.scannedProductQuantity = scannedProductQuantity;
    }

    /**
     * This is the same view passed to bind, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Return the root layout so consumers can manipulate the dialog window container
        return rootLayout;
    }

    /**
     * Inflates the layout file {@code /dialog_delete_confirmation_product.xml} and creates a new instance of this binding class.
     * This method uses the inflater to create the view hierarchy and binds the views to the binding object.
     *
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @return A new {@link DialogDeleteConfirmationProductBinding} object with references to the views.
     */
    @NonNull
    public static DialogDeleteConfirmationProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Reuse the overloaded inflate method without specifying a parent view group
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file {@code /dialog_delete_confirmation_product.xml} and optionally attaches it to a parent view group.
     * The inflated view hierarchy is bound to this binding class, allowing direct access to the views.
     *
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @param parent   The parent view to which this layout will be attached (optional).
     * @param attach  If {@code true}, the inflated view will be attached to the parent; if {@code false},
     *                 it will not be attached, and the parent is only used to generate LayoutParams values for the root view.
     * @return A new {@link DialogDeleteConfirmationProductBinding} object with references to the views.
     */
    @NonNull
    public static DialogDeleteConfirmationProductBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attach) {
        // Identify the specific layout resource that hosts the dialog markup
        int layoutId = R.layout.dialog_delete_confirmation_product;
        // Inflate the layout XML and keep a handle to the resulting view hierarchy
        View view = inflater.inflate(layoutId, parent, false);

        // Manually attach the view to the parent only when instructed
        if (attach) {
            // parent must be non-null when attach is true, since addView is called on it without a
            // check. The inflation above passes false so that view is the dialog root and not
            // parent.
            parent.addView(view);
        }

        // Delegate the binding work to the shared bind method for reusability
        return bind(view);
    }

    /**
     * Static factory method to bind a raw view hierarchy to a new binding instance.
     * Each field is resolved via {@code ViewBindings.findChildViewById}.
     *
     * @param view The root view of the layout hierarchy.
     * @return A new {@link DialogDeleteConfirmationProductBinding} instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static DialogDeleteConfirmationProductBinding bind(@NonNull View view) {
        // Stores the identifier currently being looked up so we can report it on failure
        int id;

        // Resolve the title TextView
        id = R.id.appCompatTextView;
        // Eleven child lookups run in this fixed order and stop at the first null. If both
        // deleteCloseButton and scannedProductPriceTextView are absent, the message names
        // deleteCloseButton only. The title is found under the id appCompatTextView, not under a
        // title-named id.
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            // Resolve the content container
            id = R.id.content_container;
            // The layout id is snake_case content_container while the field is camelCase; renaming
            // either side breaks the lookup.
            ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentContainer != null) {
                // Resolve the button that deletes all pieces of the product
                id = R.id.deleteAllPiecesButton;
                // This button is cast to AppCompatButton, so any AppCompatButton subclass in the
                // layout binds, including a MaterialButton.
                AppCompatButton deleteAllButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (deleteAllButton != null) {
                    // Resolve the button that closes the dialog
                    id = R.id.deleteCloseButton;
                    // This one is cast to MaterialButton, so the layout view must be a
                    // MaterialButton or a subclass. A plain AppCompatButton here throws
                    // ClassCastException.
                    MaterialButton deleteCloseButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (deleteCloseButton != null) {
                        // Resolve the material card of the product section
                        id = R.id.deleteProductContainer;
                        // The card is found under deleteProductContainer, a different name from
                        // the field deleteProductCard.
                        MaterialCardView deleteProductCard =
                                (MaterialCardView) ViewBindings.findChildViewById(view, id);
                        if (deleteProductCard != null) {
                            // Resolve the product image view
                            id = R.id.itemScannedProductImage;
                            AppCompatImageView scannedProductImage =
                                    (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (scannedProductImage != null) {
                                // Resolve the guideline
                                id = R.id.product_guide;
                                // The guideline is required like every other view; removing it
                                // from the layout makes bind throw NullPointerException naming
                                // product_guide.
                                Guideline productGuide = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (productGuide != null) {
                                    // Resolve the TextView displaying the product category
                                    id = R.id.scannedProductCategoryTextView;
                                    // The four product text views are resolved category, name,
                                    // price, quantity. A gap earlier in this chain hides any later
                                    // gaps from the message.
                                    AppCompatTextView scannedProductCategory =
                                            (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (scannedProductCategory != null) {
                                        // Resolve the TextView displaying the product name
                                        id = R.id.scannedProductNameTextView;
                                        AppCompatTextView scannedProductName =
                                                (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (scannedProductName != null) {
                                            // Resolve the TextView displaying the product price
                                            id = R.id.scannedProductPriceTextView;
                                            AppCompatTextView scannedProductPrice =
                                                    (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (scannedProductPrice != null) {
                                                // Resolve the TextView displaying the product quantity
                                                id = R.id.scannedProductQuantityTextView;
                                                AppCompatTextView scannedProductQuantity =
                                                        (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                // The root is cast only after all eleven lookups
                                                // succeed. A non-ConstraintLayout root fails here
                                                // with ClassCastException, while an absent child
                                                // fails earlier with NullPointerException.
                                                if (scannedProductQuantity != null) {
                                                    // All required views were found, construct the binding instance
                                                    return new DialogDeleteConfirmationProductBinding(
                                                            (ConstraintLayout) view, titleText,
                                                            contentContainer, deleteAllButton, deleteCloseButton,
                                                            deleteProductCard, scannedProductImage, productGuide,
                                                            scannedProductCategory, scannedProductName,
                                                            scannedProductPrice, scannedProductQuantity);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Throw a descriptive NullPointerException that identifies the missing view by name
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
