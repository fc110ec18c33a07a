/*
 * Holds typed references to the views of the dialog_add_new_address layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout, and each inflate path ends in
 * bind, or call bind on a view tree they already have. bind finds every required child by id and
 * builds the immutable holder, or it throws NullPointerException naming the first id it cannot
 * find. getRoot returns the layout's top-level ConstraintLayout, which is the view a dialog or
 * parent should show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class AddNewAddressDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.addNewAddressBtn. Field names do not always match layout ids, so look up a
   * view in the layout by its id, not by its field name.
   */
  @NonNull
  public final TextView addNewAddressButton;

  @NonNull
  public final TextView chooseDeliveryMethodLabel;

  @NonNull
  public final TextView chooseMightAffectLabel;

  /**
   * Bound from R.id.emptySavedAddressTv.
   */
  @NonNull
  public final TextView emptySavedAddressText;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final RecyclerView savedAddressRecycler;

  public AddNewAddressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewAddressButton, @NonNull TextView chooseDeliveryMethodLabel,
      @NonNull TextView chooseMightAffectLabel, @NonNull TextView emptySavedAddressText,
      @NonNull ImageView locationImage, @NonNull RecyclerView savedAddressRecycler) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.chooseDeliveryMethodLabel = chooseDeliveryMethodLabel;
    this.chooseMightAffectLabel = chooseMightAffectLabel;
    this.emptySavedAddressText = emptySavedAddressText;
    this.locationImage = locationImage;
    this.savedAddressRecycler = savedAddressRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The layout's root layout_* attributes are therefore not resolved
    // against any container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent instead of the layout's own root, and bind needs that root. The parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_add_new_address, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewAddressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if every view except
      // savedAddressRecyclerList is present, id ends as R.id.savedAddressRecyclerList and only
      // that name is reported.
      id = R.id.addNewAddressBtn;
      TextView addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.chooseDeliveryMethodLabel;
      TextView chooseDeliveryMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeliveryMethodLabel == null) {
        break missingId;
      }

      id = R.id.chooseMightAffectLabel;
      TextView chooseMightAffectLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseMightAffectLabel == null) {
        break missingId;
      }

      id = R.id.emptySavedAddressTv;
      TextView emptySavedAddressText = ViewBindings.findChildViewById(rootView, id);
      if (emptySavedAddressText == null) {
        break missingId;
      }

      id = R.id.locationImg;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.savedAddressRecyclerList;
      RecyclerView savedAddressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout. Any other root
      // type fails here with ClassCastException.
      return new AddNewAddressDialogBinding((ConstraintLayout) rootView, addNewAddressButton,
          chooseDeliveryMethodLabel, chooseMightAffectLabel, emptySavedAddressText, locationImage,
          savedAddressRecycler);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the exception message can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
