/*
 * Binds the fragment_payment_type_sheet layout: a ConstraintLayout with an image, two buttons and
 * two text views. Its single inflate takes a parent and an attach flag and passes the new tree to
 * bind, which finds the five views in order or throws naming the first missing id.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class PaymentTypeSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView12;

  @NonNull
  public final AppCompatButton cashBtn;

  @NonNull
  public final AppCompatButton insuranceBtn;

  @NonNull
  public final AppCompatTextView paymentTypeSubTitleTextView;

  @NonNull
  public final AppCompatTextView paymentTypeTextView;

  /**
   * Fields are final, so a binding keeps the views it was built with for its whole life; binding
   * another tree means creating a new instance.
   */
  public PaymentTypeSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView12, @NonNull AppCompatButton cashBtn,
      @NonNull AppCompatButton insuranceBtn,
      @NonNull AppCompatTextView paymentTypeSubTitleTextView,
      @NonNull AppCompatTextView paymentTypeTextView) {
    this.rootView = rootView;
    this.appCompatImageView12 = appCompatImageView12;
    this.cashBtn = cashBtn;
    this.insuranceBtn = insuranceBtn;
    this.paymentTypeSubTitleTextView = paymentTypeSubTitleTextView;
    this.paymentTypeTextView = paymentTypeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params here. Attaching is left to the
    // explicit addView so that bind runs on the inflated root, which inflate returns when
    // attachToRoot is false, rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_payment_type_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup shares one id variable, so whichever lookup breaks out leaves its own id behind
    // for the message. For example, a missing cashBtn yields a message ending in id/cashBtn.
    missingId: {
      id = R.id.appCompatImageView12;
      AppCompatImageView appCompatImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView12 == null) {
        break missingId;
      }

      id = R.id.cashBtn;
      AppCompatButton cashBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.insuranceBtn;
      AppCompatButton insuranceBtn = ViewBindings.findChildViewById(rootView, id);
      if (insuranceBtn == null) {
        break missingId;
      }

      id = R.id.paymentTypeSubTitleTextView;
      AppCompatTextView paymentTypeSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentTypeTextView;
      AppCompatTextView paymentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTextView == null) {
        break missingId;
      }

      // The root cast runs only after all five views are found, so a missing view is reported
      // before a wrong root type.
      return new PaymentTypeSheetBinding((ConstraintLayout) rootView, appCompatImageView12,
          cashBtn, insuranceBtn, paymentTypeSubTitleTextView, paymentTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
