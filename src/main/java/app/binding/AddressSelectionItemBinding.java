/*
 * Wraps the views of one address-selection list item so callers use its two text views and radio
 * button as typed fields instead of looking them up. inflate builds the layout and hands the new
 * root to bind. bind finds each child by id, throws naming the first one that is absent, and
 * otherwise constructs the holder around the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * View binding for {@code R.layout.item_erx_address_selection}.
 */
public final class AddressSelectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView addressDetailsText;

  @NonNull
  public final AppCompatTextView addressTitleText;

  @NonNull
  public final AppCompatRadioButton selectedAddressRadio;

  /**
   * Parameters are positional, and both text views share a type, so swapping them still compiles
   * but binds the wrong view to each field.
   */
  public AddressSelectionItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView addressDetailsText, @NonNull AppCompatTextView addressTitleText,
      @NonNull AppCompatRadioButton selectedAddressRadio) {
    this.root = root;
    this.addressDetailsText = addressDetailsText;
    this.addressTitleText = addressTitleText;
    this.selectedAddressRadio = selectedAddressRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in this fixed order. If the layout lacks both addressTitleTv and
    // selectedAddressRB, the message names addressTitleTv, the first one checked.
    missingId: {
      id = R.id.addressDetailsTv;
      AppCompatTextView addressDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsText == null) {
        break missingId;
      }

      id = R.id.addressTitleTv;
      AppCompatTextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      id = R.id.selectedAddressRB;
      AppCompatRadioButton selectedAddressRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddressRadio == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all three lookups have passed.
      return new AddressSelectionItemBinding((ConstraintLayout) rootView, addressDetailsText,
          addressTitleText, selectedAddressRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddressSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than parent, which bind needs
    // for its cast, while a non-null parent still supplies layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_erx_address_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
