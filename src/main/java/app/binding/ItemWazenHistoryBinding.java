/*
 * Gives typed access to the five child views of the item_wazen_history layout and to its root.
 * bind finds the children by id in a fixed order and throws, naming the id, at the first one
 * absent. The inflate overloads inflate the layout unattached, add it to a parent if asked, and
 * delegate to bind. The root is cast to ConstraintLayout rather than searched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * This class allows access to the [R.layout.item_wazen_history] resource file.
 */
public final class ItemWazenHistoryBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind sets it from the cast root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The `body_weight_percentage_hint` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView percentageHint;

    /**
     * The `body_weight_text` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView bodyWeightText;

    /**
     * The `date_text` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView dateText;

    /**
     * The `materialCardView2` as a [MaterialCardView].
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * The `textView14` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Stores the root and the five children directly; bind checks each child for null before it
     * calls this.
     */
    public ItemWazenHistoryBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull AppCompatTextView percentageHint,
                                   @NonNull AppCompatTextView bodyWeightText,
                                   @NonNull AppCompatTextView dateText,
                                   @NonNull MaterialCardView cardView,
                                   @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.percentageHint = percentageHint;
        this.bodyWeightText = bodyWeightText;
        this.dateText = dateText;
        this.cardView = cardView;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemWazenHistoryBinding bind(@NonNull View rootView) {
        // Records the last attempted id so the exception after the block can name it.
        int id;
        // The binding is returned only after all five lookups succeed; the first null lookup exits
        // the block and skips the rest.
        missingId: {
            id = R.id.body_weight_percentage_hint;
            AppCompatTextView percentageHint = ViewBindings.findChildViewById(rootView, id);
            if (percentageHint == null) {
                break missingId;
            }

            id = R.id.body_weight_text;
            AppCompatTextView bodyWeightText = ViewBindings.findChildViewById(rootView, id);
            if (bodyWeightText == null) {
                break missingId;
            }

            id = R.id.date_text;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // The view under the layout id materialCardView2 is exposed as cardView; a view of
            // another class under that id raises ClassCastException on assignment.
            id = R.id.materialCardView2;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.textView14;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ItemWazenHistoryBinding((ConstraintLayout) rootView, percentageHint,
                    bodyWeightText, dateText, cardView, labelText);
        }
        // Produces the full resource name for the message; for example, a missing date_text gives
        // a message ending in ":id/date_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWazenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWazenHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses false so the inflater returns the new root; with true it would return the parent,
        // and bind would search that instead.
        View root = inflater.inflate(R.layout.item_wazen_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
