/*
 * Binds the views of the fragment_require_information layout: two step buttons, a buttons
 * container, a scroll view, a fragment container, a loading frame and four included sub-layouts,
 * each wrapped in its own binding type. inflate loads the layout and hands the root to bind. bind
 * resolves twelve ids in a fixed order and binds each included layout as soon as its container is
 * found. It either returns a binding or throws naming the first missing id, and it constructs only
 * after every lookup succeeded, so a binding from bind holds no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * Four fields hold nested bindings instead of views, and the views of those included layouts are
 * reached through them.
 */
public final class RequireInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ApprovalNumberBinding approvalNumberContainer;

  @NonNull
  public final MaterialButton buttonNextStep;

  @NonNull
  public final MaterialButton buttonPrevStep;

  @NonNull
  public final ConstraintLayout buttonsView;

  @NonNull
  public final FragmentContainerView erxStepperFragmentContainer;

  @NonNull
  public final InsuranceProviderBinding insuranceProviderContainer;

  /**
   * invoiceUploadContainer and prescriptionUploadContainer use two distinct binding classes,
   * PrescriptionUploadBinding and PrescriptionUploadBinding2, so the two included containers are
   * bound by different bind methods.
   */
  @NonNull
  public final PrescriptionUploadBinding invoiceUploadContainer;

  @NonNull
  public final NationalIdBinding nationalIdContainer;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final PrescriptionUploadBinding2 prescriptionUploadContainer;

  @NonNull
  public final ConstraintLayout requireInformationContainer;

  @NonNull
  public final FrameLayout requireInformationLoadingFrame;

  /**
   * Stores the arguments as given without checking them; bind is the path that ensures each one
   * was found.
   */
  public RequireInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApprovalNumberBinding approvalNumberContainer,
      @NonNull MaterialButton buttonNextStep, @NonNull MaterialButton buttonPrevStep,
      @NonNull ConstraintLayout buttonsView, @NonNull FragmentContainerView erxStepperFragmentContainer,
      @NonNull InsuranceProviderBinding insuranceProviderContainer,
      @NonNull PrescriptionUploadBinding invoiceUploadContainer,
      @NonNull NationalIdBinding nationalIdContainer, @NonNull NestedScrollView nestedScrollView2,
      @NonNull PrescriptionUploadBinding2 prescriptionUploadContainer,
      @NonNull ConstraintLayout requireInformationContainer,
      @NonNull FrameLayout requireInformationLoadingFrame) {
    this.rootView = rootView;
    this.approvalNumberContainer = approvalNumberContainer;
    this.buttonNextStep = buttonNextStep;
    this.buttonPrevStep = buttonPrevStep;
    this.buttonsView = buttonsView;
    this.erxStepperFragmentContainer = erxStepperFragmentContainer;
    this.insuranceProviderContainer = insuranceProviderContainer;
    this.invoiceUploadContainer = invoiceUploadContainer;
    this.nationalIdContainer = nationalIdContainer;
    this.nestedScrollView2 = nestedScrollView2;
    this.prescriptionUploadContainer = prescriptionUploadContainer;
    this.requireInformationContainer = requireInformationContainer;
    this.requireInformationLoadingFrame = requireInformationLoadingFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists, so every caller states a parent and an attach flag.
   * With attachToParent true, the parent must be non-null for the addView below.
   */
  @NonNull
  public static RequireInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps attaching under control here, so the binding is
    // built from the inflated root whether or not it is added to parent.
    View root = inflater.inflate(R.layout.fragment_require_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequireInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.approvalNumberContainer;
      View approvalNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (approvalNumberContainer == null) {
        break missingId;
      }
      // Binding the include right after its container is found means that nested bind runs before
      // buttonNextStep and every later id are looked up.
      ApprovalNumberBinding binding_approvalNumberContainer = ApprovalNumberBinding.bind(approvalNumberContainer);

      id = R.id.buttonNextStep;
      MaterialButton buttonNextStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextStep == null) {
        break missingId;
      }

      id = R.id.buttonPrevStep;
      MaterialButton buttonPrevStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevStep == null) {
        break missingId;
      }

      id = R.id.buttonsView;
      ConstraintLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.erxStepperFragmentContainer;
      // A view found under this id but of a class other than FragmentContainerView fails the
      // implicit cast on assignment with ClassCastException, not with the missing-view exception
      // below.
      FragmentContainerView erxStepperFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (erxStepperFragmentContainer == null) {
        break missingId;
      }

      id = R.id.insuranceProviderContainer;
      View insuranceProviderContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceProviderContainer == null) {
        break missingId;
      }
      InsuranceProviderBinding binding_insuranceProviderContainer = InsuranceProviderBinding.bind(insuranceProviderContainer);

      id = R.id.invoiceUploadContainer;
      View invoiceUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceUploadContainer == null) {
        break missingId;
      }
      // The lookup order decides which id is reported: if both invoiceUploadContainer and
      // nationalIdContainer are absent, the break happens here and only invoiceUploadContainer is
      // named.
      PrescriptionUploadBinding binding_invoiceUploadContainer = PrescriptionUploadBinding.bind(invoiceUploadContainer);

      id = R.id.nationalIdContainer;
      View nationalIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdContainer == null) {
        break missingId;
      }
      NationalIdBinding binding_nationalIdContainer = NationalIdBinding.bind(nationalIdContainer);

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.prescriptionUploadContainer;
      View prescriptionUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionUploadContainer == null) {
        break missingId;
      }
      PrescriptionUploadBinding2 binding_prescriptionUploadContainer = PrescriptionUploadBinding2.bind(prescriptionUploadContainer);

      id = R.id.requireInformationContainer;
      ConstraintLayout requireInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (requireInformationContainer == null) {
        break missingId;
      }

      id = R.id.requireInformationLoadingFrame;
      FrameLayout requireInformationLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (requireInformationLoadingFrame == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout. It runs after all
      // twelve lookups, so a wrong root type shows up only once every child has been found.
      return new RequireInformationBinding((ConstraintLayout) rootView,
          binding_approvalNumberContainer, buttonNextStep, buttonPrevStep, buttonsView,
          erxStepperFragmentContainer, binding_insuranceProviderContainer,
          binding_invoiceUploadContainer, binding_nationalIdContainer, nestedScrollView2,
          binding_prescriptionUploadContainer, requireInformationContainer,
          requireInformationLoadingFrame);
    }
    // getResourceName turns the integer id left by the failing step into its resource name for the
    // message, for example the name of R.id.buttonsView if that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
