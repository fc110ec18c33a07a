/*
 * Binds the item_attachments layout, a constraint root holding one required image. Unlike the
 * other bindings here, it offers a one-argument inflate that creates the view with no parent and
 * no attachment. Both inflate forms end in bind, which throws naming collapsedImage if that child
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Provide access to all the views inside the
 * file saved under item_attachments.xml
 */
public final class ItemAttachmentsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView collapsedImage;

    public ItemAttachmentsBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull AppCompatImageView collapsedImage) {
        this.rootLayout = rootLayout;
        this.collapsedImage = collapsedImage;
    }

    /**
     * Get the root view.
     */

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAttachmentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.collapsedImage;
            AppCompatImageView collapsedImage = ViewBindings.findChildViewById(rootView, id);
            if (collapsedImage == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout; a root of any other type throws
            // ClassCastException.
            return new ItemAttachmentsBinding((ConstraintLayout) rootView, collapsedImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from the XML are not turned into layout
        // parameters here. Passing false ensures no addView is attempted on that null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout parameters, and the view
        // is added by addView only when attachToParent is true.
        View view = inflater.inflate(R.layout.item_attachments, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
