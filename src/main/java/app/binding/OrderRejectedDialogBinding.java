/*
 * Binds the order-rejected dialog layout, a ConstraintLayout root with four TextViews looked up by
 * id. bind resolves them in order and either returns a binding or throws a NullPointerException
 * naming the first missing id. Both inflate overloads inflate the dialog layout and delegate to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Fields are final and set once in the constructor, so each binding keeps pointing at the views of
 * the tree it was built from.
 */
public final class OrderRejectedDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView noServiceTxt;

    @NonNull
    public final TextView reasonOfReject;

    @NonNull
    public final TextView rejectCancel;

    @NonNull
    public final TextView rejectNewOrder;

    public OrderRejectedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noServiceTxt,
                                      @NonNull TextView reasonOfReject, @NonNull TextView rejectCancel,
                                      @NonNull TextView rejectNewOrder) {
        this.rootView = rootView;
        this.noServiceTxt = noServiceTxt;
        this.reasonOfReject = reasonOfReject;
        this.rejectCancel = rejectCancel;
        this.rejectNewOrder = rejectNewOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderRejectedDialogBinding bind(@NonNull View view) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Snake-case layout ids map to camel-case fields. The lookup order fixes which id is
        // reported: a layout lacking both reject_cancel and reject_new_order reports
        // reject_cancel.
        missingId: {
            id = R.id.no_service_txt;
            TextView noServiceTxt = ViewBindings.findChildViewById(view, id);
            if (noServiceTxt == null) {
                break missingId;
            }

            id = R.id.reason_of_reject;
            TextView reasonOfReject = ViewBindings.findChildViewById(view, id);
            if (reasonOfReject == null) {
                break missingId;
            }

            id = R.id.reject_cancel;
            TextView rejectCancel = ViewBindings.findChildViewById(view, id);
            if (rejectCancel == null) {
                break missingId;
            }

            id = R.id.reject_new_order;
            TextView rejectNewOrder = ViewBindings.findChildViewById(view, id);
            if (rejectNewOrder == null) {
                break missingId;
            }

            return new OrderRejectedDialogBinding((ConstraintLayout) view, noServiceTxt, reasonOfReject,
                rejectCancel, rejectNewOrder);
        }
        // This is reached only after a break, so id always holds a lookup that returned null.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static OrderRejectedDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout params. Attachment happens only through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_order_rejected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderRejectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates without a parent and without attaching, so the returned root is
        // detached.
        return inflate(inflater, null, false);
    }
}
