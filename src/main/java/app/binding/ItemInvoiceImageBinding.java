/*
 * Gives typed access to the seven child views of the item_invoice_image layout and to its root.
 * bind searches the root for each child by id in a fixed order and throws on the first one it
 * cannot find, naming it by resource name. The two inflate overloads inflate the layout
 * unattached, add it to a parent if asked, and then delegate to bind. The root itself is not
 * searched; it is cast to ConstraintLayout and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * This class allows access to the [R.layout.item_invoice_image] resource file.
 */
public final class ItemInvoiceImageBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind supplies it by casting the view it was given, not by an
     * id lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The `deleteInvoiceImageView` as a [AppCompatImageView].
     */
    @NonNull
    public final AppCompatImageView deleteInvoiceImageView;

    /**
     * The `imageView4` as a [AppCompatImageView].
     */
    @NonNull
    public final AppCompatImageView secondImageView;

    /**
     * The `invoiceImageView` as a [AppCompatImageView].
     */
    @NonNull
    public final AppCompatImageView invoiceImageView;

    /**
     * The `plusImageView` as a [ImageView].
     */
    @NonNull
    public final ImageView plusImageView;

    /**
     * The `uploadedPdfName` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView uploadedPdfName;

    /**
     * The `uploadedPdfSize` as a [TextView].
     */
    @NonNull
    public final TextView uploadedPdfSize;

    /**
     * The `uploadedPdfView` as a [ConstraintLayout].
     */
    @NonNull
    public final ConstraintLayout uploadedPdfView;

    /**
     * Assigns the eight views directly with no checks, so a caller that skips bind must pass views
     * that belong to the same inflated item.
     */
    public ItemInvoiceImageBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull AppCompatImageView deleteInvoiceImageView,
                                   @NonNull AppCompatImageView secondImageView,
                                   @NonNull AppCompatImageView invoiceImageView,
                                   @NonNull ImageView plusImageView,
                                   @NonNull AppCompatTextView uploadedPdfName,
                                   @NonNull TextView uploadedPdfSize,
                                   @NonNull ConstraintLayout uploadedPdfView) {
        this.rootLayout = rootLayout;
        this.deleteInvoiceImageView = deleteInvoiceImageView;
        this.secondImageView = secondImageView;
        this.invoiceImageView = invoiceImageView;
        this.plusImageView = plusImageView;
        this.uploadedPdfName = uploadedPdfName;
        this.uploadedPdfSize = uploadedPdfSize;
        this.uploadedPdfView = uploadedPdfView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemInvoiceImageBinding bind(@NonNull View rootView) {
        // Keeps the most recently attempted id so the failure path after the block can report it.
        int id;
        // The labelled block returns the binding only after all seven lookups succeed; any null
        // lookup breaks out early and leaves the later ids unsearched.
        missingId: {
            id = R.id.deleteInvoiceImageView;
            AppCompatImageView deleteInvoiceImageView = ViewBindings.findChildViewById(rootView, id);
            if (deleteInvoiceImageView == null) {
                break missingId;
            }

            // The layout id imageView4 is bound to the secondImageView field, so code using this
            // binding refers to that view by the field name.
            id = R.id.imageView4;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.invoiceImageView;
            AppCompatImageView invoiceImageView = ViewBindings.findChildViewById(rootView, id);
            if (invoiceImageView == null) {
                break missingId;
            }

            id = R.id.plusImageView;
            // The assignment casts the found view to ImageView, so a view under plusImageView that
            // is not an ImageView throws ClassCastException here rather than breaking to the
            // missing-view path.
            ImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
            if (plusImageView == null) {
                break missingId;
            }

            id = R.id.uploadedPdfName;
            AppCompatTextView uploadedPdfName = ViewBindings.findChildViewById(rootView, id);
            if (uploadedPdfName == null) {
                break missingId;
            }

            id = R.id.uploadedPdfSize;
            TextView uploadedPdfSize = ViewBindings.findChildViewById(rootView, id);
            if (uploadedPdfSize == null) {
                break missingId;
            }

            // uploadedPdfView is a child ConstraintLayout found by id; it is separate from the
            // root, which is cast rather than searched.
            id = R.id.uploadedPdfView;
            ConstraintLayout uploadedPdfView = ViewBindings.findChildViewById(rootView, id);
            if (uploadedPdfView == null) {
                break missingId;
            }

            // Every child is known to be non-null here; the root cast throws ClassCastException if
            // the inflated root is not a ConstraintLayout.
            return new ItemInvoiceImageBinding((ConstraintLayout) rootView, deleteInvoiceImageView,
                    imageView4, invoiceImageView, plusImageView, uploadedPdfName, uploadedPdfSize,
                    uploadedPdfView);
        }
        // Turns the failing id into its full resource name; for example, a missing plusImageView
        // gives a message ending in ":id/plusImageView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemInvoiceImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceImageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that LayoutInflater returns the new root and not
        // the parent; the parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.item_invoice_image, parent, false);
        if (attachToParent) {
            // Adds the root afterwards when asked, so bind receives the item root in both cases.
            parent.addView(root);
        }
        return bind(root);
    }
}
