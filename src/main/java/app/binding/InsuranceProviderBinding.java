/*
 * Wraps an existing ConstraintLayout that shows insurance-provider text: an error text, a title, a
 * terms text and the provider text. With no inflate method, bind must be given a view tree already
 * built; it looks up the four text views by ID in order and either constructs the instance or
 * throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class InsuranceProviderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatTextView insuranceProviderTitle;

  @NonNull
  public final AppCompatTextView medicalInsuranceTermsCondition;

  @NonNull
  public final AppCompatTextView tvInsuranceProvider;

  /**
   * Assigns without checking; calling this directly skips the lookups that bind performs.
   */
  public InsuranceProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorTextView,
      @NonNull AppCompatTextView insuranceProviderTitle,
      @NonNull AppCompatTextView medicalInsuranceTermsCondition,
      @NonNull AppCompatTextView tvInsuranceProvider) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.insuranceProviderTitle = insuranceProviderTitle;
    this.medicalInsuranceTermsCondition = medicalInsuranceTermsCondition;
    this.tvInsuranceProvider = tvInsuranceProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceProviderBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands on the throw after the block, with id set
    // to the failing lookup.
    missingId: {
      id = R.id.errorTextView;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.insuranceProviderTitle;
      AppCompatTextView insuranceProviderTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceProviderTitle == null) {
        break missingId;
      }

      id = R.id.medicalInsuranceTermsCondition;
      AppCompatTextView medicalInsuranceTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (medicalInsuranceTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvInsuranceProvider;
      AppCompatTextView tvInsuranceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceProvider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new InsuranceProviderBinding((ConstraintLayout) rootView, errorTextView,
          insuranceProviderTitle, medicalInsuranceTermsCondition, tvInsuranceProvider);
    }
    // getResourceName yields a readable name for the message instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
