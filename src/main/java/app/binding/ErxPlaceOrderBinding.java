/*
 * Binds the views of the fragment_erx_place_order layout, a ScrollView root with an image, text
 * views, two buttons and an included app bar, to final fields. inflate creates the tree and calls
 * bind, and bind resolves nine ids in the order they are listed. The first missing id aborts
 * binding with a NullPointerException that names it. If all nine are found, the constructor
 * receives them together with the root cast to ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * All references are final and are fixed by the constructor; the binding adds no behaviour beyond
 * access to them.
 */
public final class ErxPlaceOrderBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Field names such as appCompatImageView17 repeat the ids they are looked up by in bind.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView17;

  @NonNull
  public final AppCompatTextView appCompatTextView29;

  @NonNull
  public final AppCompatTextView appCompatTextView30;

  /**
   * Built by AppBarBinding3.bind from the view with id R.id.appbar_layout.
   */
  @NonNull
  public final AppBarBinding3 appBarInclude;

  @NonNull
  public final AppCompatButton buttonNewPrescription;

  @NonNull
  public final AppCompatButton buttonTrackOrder;

  @NonNull
  public final AppCompatTextView contactOurPharmacistsTV;

  @NonNull
  public final AppCompatTextView erxPlaceOrderContactTV;

  @NonNull
  public final AppCompatTextView erxPlaceOrderNumberTV;

  /**
   * Takes references already resolved by bind; it does no lookups or checks of its own.
   */
  public ErxPlaceOrderBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView17,
      @NonNull AppCompatTextView appCompatTextView29,
      @NonNull AppCompatTextView appCompatTextView30, @NonNull AppBarBinding3 appBarInclude,
      @NonNull AppCompatButton buttonNewPrescription,
      @NonNull AppCompatButton buttonTrackOrder,
      @NonNull AppCompatTextView contactOurPharmacistsTV,
      @NonNull AppCompatTextView erxPlaceOrderContactTV,
      @NonNull AppCompatTextView erxPlaceOrderNumberTV) {
    this.rootView = rootView;
    this.appCompatImageView17 = appCompatImageView17;
    this.appCompatTextView29 = appCompatTextView29;
    this.appCompatTextView30 = appCompatTextView30;
    this.appBarInclude = appBarInclude;
    this.buttonNewPrescription = buttonNewPrescription;
    this.buttonTrackOrder = buttonTrackOrder;
    this.contactOurPharmacistsTV = contactOurPharmacistsTV;
    this.erxPlaceOrderContactTV = erxPlaceOrderContactTV;
    this.erxPlaceOrderNumberTV = erxPlaceOrderNumberTV;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, the cast type of the layout root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout root: ids are searched under it, and on success it is cast to
   * ScrollView.
   */
  @NonNull
  public static ErxPlaceOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appCompatImageView17;
      // A view of the wrong class under this id fails with ClassCastException at this assignment,
      // not with the missing-view error.
      AppCompatImageView appCompatImageView17 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView17 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView29;
      AppCompatTextView appCompatTextView29 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView29 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView30;
      AppCompatTextView appCompatTextView30 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView30 == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      View appBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appBarInclude == null) {
        break missingId;
      }
      // Its nested binding is created here, before the button and text lookups that follow.
      AppBarBinding3 binding_appBarInclude = AppBarBinding3.bind(appBarInclude);

      id = R.id.buttonNewPrescription;
      AppCompatButton buttonNewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewPrescription == null) {
        break missingId;
      }

      id = R.id.buttonTrackOrder;
      AppCompatButton buttonTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackOrder == null) {
        break missingId;
      }

      id = R.id.contactOurPharmacistsTV;
      AppCompatTextView contactOurPharmacistsTV = ViewBindings.findChildViewById(rootView, id);
      if (contactOurPharmacistsTV == null) {
        break missingId;
      }

      id = R.id.erxPlaceOrderContactTV;
      AppCompatTextView erxPlaceOrderContactTV = ViewBindings.findChildViewById(rootView, id);
      if (erxPlaceOrderContactTV == null) {
        break missingId;
      }

      id = R.id.erxPlaceOrderNumberTV;
      AppCompatTextView erxPlaceOrderNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (erxPlaceOrderNumberTV == null) {
        break missingId;
      }

      // Reached only when all nine lookups return views; a non-ScrollView root throws
      // ClassCastException here.
      return new ErxPlaceOrderBinding((ScrollView) rootView, appCompatImageView17,
          appCompatTextView29, appCompatTextView30, binding_appBarInclude, buttonNewPrescription,
          buttonTrackOrder, contactOurPharmacistsTV, erxPlaceOrderContactTV,
          erxPlaceOrderNumberTV);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name; for
    // example, a missing buttonTrackOrder yields a message naming buttonTrackOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always inflates unattached so bind receives the layout root itself, then attaches it by hand;
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ErxPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_erx_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
