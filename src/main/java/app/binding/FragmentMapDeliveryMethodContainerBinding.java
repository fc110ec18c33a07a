/*
 * Holds typed references to the twenty-one views a map layout needs: two map views, image buttons,
 * text and edit fields, an autocomplete field, guidelines, a frame, cards, containers, and an app
 * bar bound through a nested AppBarToolbarBinding. bind resolves the ids one after another and
 * returns only when all are found. The first missing id ends the search and is named in a
 * NullPointerException. inflate builds the tree without letting the inflater attach it and routes
 * the root through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.huawei.hms.maps.MapView;
import com.jalnonix.main.R;
import com.jalnonix.main.utilities.CustomErxMap;

/**
 * <p>A view binding class for the layout file {@code /res/layout/fragment_map_delivery_method_container.xml}.</p>
 */
public final class FragmentMapDeliveryMethodContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.addressMaterialBtn. Several fields here are named apart from their ids
   * (addressTitleText from appCompatTextView2, continueText from continueAddingDeliveryAddress,
   * clearSearchButton from clearSearchedText), so search by the R.id constant when renaming.
   */
  @NonNull
  public final MaterialCardView addressButton;

  @NonNull
  public final AppCompatTextView addressTitleText;

  /**
   * Built from the view with id appbar_layout by AppBarToolbarBinding.bind, not held as a raw
   * view.
   */
  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final AppCompatImageView clearSearchButton;

  @NonNull
  public final AppCompatTextView continueText;

  @NonNull
  public final AppCompatImageView deliveryMapMarker;

  /**
   * Both this MapView and deliveryMethodMapView are required: bind fails if either id is absent
   * from the layout.
   */
  @NonNull
  public final MapView deliveryMethodHuaweiMapView;

  /**
   * Typed as CustomErxMap, so the view at R.id.deliveryMethodMapView must be that class or a
   * subclass; the generic lookup result is cast at the assignment, and a different type fails
   * there with ClassCastException.
   */
  @NonNull
  public final CustomErxMap deliveryMethodMapView;

  @NonNull
  public final MaterialCardView deliverySearchAddressCard;

  @NonNull
  public final ConstraintLayout mapActions;

  /**
   * Guidelines are views too, so they are found by id like any other child and must exist in the
   * layout.
   */
  @NonNull
  public final Guideline mapGuidePercent;

  @NonNull
  public final FrameLayout mapLoadingFrame;

  @NonNull
  public final ConstraintLayout mapPlaceSearchContainer;

  @NonNull
  public final AppCompatEditText noteEditText;

  @NonNull
  public final Guideline percentOfSearchCard;

  @NonNull
  public final ConstraintLayout searchAddressContainer;

  @NonNull
  public final AutoCompleteTextView searchForAddressAutoComplete;

  @NonNull
  public final AppCompatTextView tvErrorNote;

  @NonNull
  public final AppCompatImageView userMyCurrentLocationButton;

  @NonNull
  public final AppCompatImageView zoomInButton;

  @NonNull
  public final AppCompatImageView zoomOutButton;

  /**
   * Stores each argument as given; the non-null checks live in bind, so direct callers must supply
   * every view themselves.
   */
  public FragmentMapDeliveryMethodContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addressButton, @NonNull AppCompatTextView addressTitleText,
      @NonNull AppBarToolbarBinding appBar, @NonNull AppCompatImageView clearSearchButton,
      @NonNull AppCompatTextView continueText, @NonNull AppCompatImageView deliveryMapMarker,
      @NonNull MapView deliveryMethodHuaweiMapView, @NonNull CustomErxMap deliveryMethodMapView,
      @NonNull MaterialCardView deliverySearchAddressCard, @NonNull ConstraintLayout mapActions,
      @NonNull Guideline mapGuidePercent, @NonNull FrameLayout mapLoadingFrame,
      @NonNull ConstraintLayout mapPlaceSearchContainer, @NonNull AppCompatEditText noteEditText,
      @NonNull Guideline percentOfSearchCard, @NonNull ConstraintLayout searchAddressContainer,
      @NonNull AutoCompleteTextView searchForAddressAutoComplete,
      @NonNull AppCompatTextView tvErrorNote,
      @NonNull AppCompatImageView userMyCurrentLocationButton,
      @NonNull AppCompatImageView zoomInButton, @NonNull AppCompatImageView zoomOutButton) {
    this.rootView = rootView;
    this.addressButton = addressButton;
    this.addressTitleText = addressTitleText;
    this.appBar = appBar;
    this.clearSearchButton = clearSearchButton;
    this.continueText = continueText;
    this.deliveryMapMarker = deliveryMapMarker;
    this.deliveryMethodHuaweiMapView = deliveryMethodHuaweiMapView;
    this.deliveryMethodMapView = deliveryMethodMapView;
    this.deliverySearchAddressCard = deliverySearchAddressCard;
    this.mapActions = mapActions;
    this.mapGuidePercent = mapGuidePercent;
    this.mapLoadingFrame = mapLoadingFrame;
    this.mapPlaceSearchContainer = mapPlaceSearchContainer;
    this.noteEditText = noteEditText;
    this.percentOfSearchCard = percentOfSearchCard;
    this.searchAddressContainer = searchAddressContainer;
    this.searchForAddressAutoComplete = searchForAddressAutoComplete;
    this.tvErrorNote = tvErrorNote;
    this.userMyCurrentLocationButton = userMyCurrentLocationButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attach false makes the inflater hand back the layout root rather than parent, which bind
   * casts; if attachToParent is true the root is added afterwards, and parent must then be
   * non-null.
   */
  @NonNull
  public static FragmentMapDeliveryMethodContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_delivery_method_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and each must return a non-null view; rootView must be a
   * ConstraintLayout, which is checked only by the cast at the end, after all twenty-one lookups.
   */
  @NonNull
  public static FragmentMapDeliveryMethodContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if the layout lacks clearSearchedText, the first three lookups pass, id is set to
      // R.id.clearSearchedText and that lookup returns null. The break then skips every later
      // lookup, so a second missing view such as zoomOutButton goes unreported until the first is
      // added.
      id = R.id.addressMaterialBtn;
      MaterialCardView addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      // Looked up as a plain View because its children are bound in the next step by the nested
      // binding.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs before clearSearchedText is looked up, so an exception from the nested bind surfaces
      // ahead of any later missing id.
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.clearSearchedText;
      AppCompatImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.continueAddingDeliveryAddress;
      AppCompatTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.deliveryMapMarker;
      AppCompatImageView deliveryMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMapMarker == null) {
        break missingId;
      }

      id = R.id.deliveryMethodHuaweiMapView;
      MapView deliveryMethodHuaweiMapView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodHuaweiMapView == null) {
        break missingId;
      }

      id = R.id.deliveryMethodMapView;
      CustomErxMap deliveryMethodMapView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodMapView == null) {
        break missingId;
      }

      id = R.id.deliverySearchAddressCard;
      MaterialCardView deliverySearchAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (deliverySearchAddressCard == null) {
        break missingId;
      }

      id = R.id.mapActions;
      ConstraintLayout mapActions = ViewBindings.findChildViewById(rootView, id);
      if (mapActions == null) {
        break missingId;
      }

      id = R.id.mapGuidePercent;
      Guideline mapGuidePercent = ViewBindings.findChildViewById(rootView, id);
      if (mapGuidePercent == null) {
        break missingId;
      }

      id = R.id.mapLoadingFrame;
      FrameLayout mapLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapLoadingFrame == null) {
        break missingId;
      }

      id = R.id.mapPlaceSearchContainer;
      ConstraintLayout mapPlaceSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapPlaceSearchContainer == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      AppCompatEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.percent_of_search_card;
      Guideline percentOfSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (percentOfSearchCard == null) {
        break missingId;
      }

      id = R.id.searchAddressContainer;
      ConstraintLayout searchAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressContainer == null) {
        break missingId;
      }

      // Typed as the framework AutoCompleteTextView, not an AppCompat class, so the layout's view
      // only needs to extend that framework class.
      id = R.id.searchForAddressAutoComplete;
      AutoCompleteTextView searchForAddressAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (searchForAddressAutoComplete == null) {
        break missingId;
      }

      id = R.id.tvErrorNote;
      AppCompatTextView tvErrorNote = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNote == null) {
        break missingId;
      }

      id = R.id.userMyCurrentLocationButton;
      AppCompatImageView userMyCurrentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (userMyCurrentLocationButton == null) {
        break missingId;
      }

      id = R.id.zoomInButton;
      AppCompatImageView zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoomOutButton;
      AppCompatImageView zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // All views were found; the cast to ConstraintLayout is the only step left that can fail.
      return new FragmentMapDeliveryMethodContainerBinding((ConstraintLayout) rootView,
          addressButton, addressTitleText, appBar, clearSearchButton, continueText,
          deliveryMapMarker, deliveryMethodHuaweiMapView, deliveryMethodMapView,
          deliverySearchAddressCard, mapActions, mapGuidePercent, mapLoadingFrame,
          mapPlaceSearchContainer, noteEditText, percentOfSearchCard, searchAddressContainer,
          searchForAddressAutoComplete, tvErrorNote, userMyCurrentLocationButton, zoomInButton,
          zoomOutButton);
    }
    // Such as "com.jalnonix.main:id/clearSearchedText" when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName needs an id known to the app's resources; on every break, id holds the R.id
    // constant set just before the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
