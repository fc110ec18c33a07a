/*
 * Holds typed references to the views of the address-selection layout so callers reach them
 * without repeated lookups. inflate builds the layout and hands its root to bind, which looks up
 * nine child views by id in a fixed order. bind stops at the first view that is absent and throws
 * an exception naming that view's resource. When every lookup succeeds, the views go to the
 * constructor, the final fields never change after that, and getRoot returns the ConstraintLayout
 * that holds the whole tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class FragmentAddressSelectionBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it, so it
   * is the view a caller attaches to a parent or sets as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddNewAddress;

  @NonNull
  public final MaterialButton buttonNextStep;

  @NonNull
  public final MaterialButton buttonPrevStep;

  @NonNull
  public final ConstraintLayout buttonsView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The binding only keeps this container view; nothing here places a fragment in it.
   */
  @NonNull
  public final FragmentContainerView erxStepperFragmentContainer;

  @NonNull
  public final AppCompatTextView noAddressesAvailable;

  @NonNull
  public final RecyclerView recyclerViewAddresses;

  @NonNull
  public final AppCompatTextView textViewShippingMethod;

  public FragmentAddressSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddNewAddress, @NonNull MaterialButton buttonNextStep,
      @NonNull MaterialButton buttonPrevStep, @NonNull ConstraintLayout buttonsView,
      @NonNull ConstraintLayout contentView,
      @NonNull FragmentContainerView erxStepperFragmentContainer,
      @NonNull AppCompatTextView noAddressesAvailable,
      @NonNull RecyclerView recyclerViewAddresses, @NonNull AppCompatTextView textViewShippingMethod) {
    // The constructor stores the references as given and checks none of them. bind is the path
    // that ensures each one was found, so a direct caller must supply real views itself.
    this.rootView = rootView;
    this.buttonAddNewAddress = buttonAddNewAddress;
    this.buttonNextStep = buttonNextStep;
    this.buttonPrevStep = buttonPrevStep;
    this.buttonsView = buttonsView;
    this.contentView = contentView;
    this.erxStepperFragmentContainer = erxStepperFragmentContainer;
    this.noAddressesAvailable = noAddressesAvailable;
    this.recyclerViewAddresses = recyclerViewAddresses;
    this.textViewShippingMethod = textViewShippingMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters and is told not to attach. It
    // therefore returns the new layout root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_fragment_address_selection, parent, false);
    // The layout is attached by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAddNewAddress;
      MaterialButton buttonAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewAddress == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so at a break it names the view that failed. For
      // example, if buttonAddNewAddress is found but buttonNextStep is not, id still holds
      // R.id.buttonNextStep when control leaves the block.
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

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.erxStepperFragmentContainer;
      FragmentContainerView erxStepperFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (erxStepperFragmentContainer == null) {
        break missingId;
      }

      id = R.id.noAddressesAvailable;
      AppCompatTextView noAddressesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noAddressesAvailable == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddresses;
      RecyclerView recyclerViewAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddresses == null) {
        break missingId;
      }

      id = R.id.textViewShippingMethod;
      AppCompatTextView textViewShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingMethod == null) {
        break missingId;
      }

      // This line runs only after all nine lookups succeed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentAddressSelectionBinding((ConstraintLayout) rootView, buttonAddNewAddress,
          buttonNextStep, buttonPrevStep, buttonsView, contentView, erxStepperFragmentContainer,
          noAddressesAvailable, recyclerViewAddresses, textViewShippingMethod);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // package:id/buttonNextStep".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
