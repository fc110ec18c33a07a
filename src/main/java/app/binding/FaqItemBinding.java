/*
 * Binds a FAQ list item, a ConstraintLayout root with question and answer texts and two image
 * views. bind looks up the four children in a fixed order and stops at the first one missing,
 * throwing a NullPointerException whose message carries that id's resource name. Both inflate
 * overloads build the item layout and hand it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class FaqItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView answerTV;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final AppCompatImageView dash;

    @NonNull
    public final AppCompatTextView questionTV;

    public FaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView answerTV,
                          @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView dash,
                          @NonNull AppCompatTextView questionTV) {
        this.rootView = rootView;
        this.answerTV = answerTV;
        this.arrow = arrow;
        this.dash = dash;
        this.questionTV = questionTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqItemBinding bind(@NonNull View view) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // The lookup order decides which id gets reported. For example, if answerTV and arrow are
        // found but dash is not, id still holds R.id.dash when control leaves the block.
        missingId: {
            id = R.id.answerTV;
            AppCompatTextView answerTV = ViewBindings.findChildViewById(view, id);
            if (answerTV == null) {
                break missingId;
            }

            id = R.id.arrow;
            AppCompatImageView arrow = ViewBindings.findChildViewById(view, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.dash;
            AppCompatImageView dash = ViewBindings.findChildViewById(view, id);
            if (dash == null) {
                break missingId;
            }

            id = R.id.questionTV;
            AppCompatTextView questionTV = ViewBindings.findChildViewById(view, id);
            if (questionTV == null) {
                break missingId;
            }

            return new FaqItemBinding((ConstraintLayout) view, answerTV, arrow, dash, questionTV);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // layout id instead of a raw integer.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing parent with false keeps the parent-derived layout params while deferring
        // attachment. bind runs on the inflated root either way.
        View root = inflater.inflate(R.layout.item_faq_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent and no attachment, so the root is bound while detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }
}
