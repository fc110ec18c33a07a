/*
 * Holds typed references to nineteen children of the map container layout under a ConstraintLayout
 * root: an HMS MapView and a CustomErxMap, a marker image with two message texts, an address
 * search card with an auto-complete field, zoom and location buttons, a loading frame, a
 * FragmentContainerView and further containers. inflate creates the layout under an optional
 * parent and hands its root to bind, which looks up each child by id in a fixed order. bind
 * returns the filled holder only when all are present; the first missing one ends the search with
 * a NullPointerException naming that id. The fields are final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.huawei.hms.maps.MapView;
import com.jalnonix.main.R;
import com.jalnonix.main.utilities.CustomErxMap;

public final class FragmentMapContainerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to this type, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearSearchedText;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  /**
   * Huawei Mobile Services map view; it sits beside erxMapView, which has the separate
   * CustomErxMap type, and bind requires both to be present in the layout.
   */
  @NonNull
  public final MapView erxHuaweiMapView;

  @NonNull
  public final AppCompatImageView erxMapMarker;

  @NonNull
  public final CustomErxMap erxMapView;

  @NonNull
  public final MaterialCardView erxSearchAddressCard;

  @NonNull
  public final FragmentContainerView erxStepperFragmentContainer;

  @NonNull
  public final FrameLayout mapLoadingFrame;

  @NonNull
  public final ConstraintLayout mapPlaceSearchContainer;

  @NonNull
  public final AppCompatTextView markerErrorMessage;

  @NonNull
  public final AppCompatTextView markerMessage;

  /**
   * Filled from the percent_of_search_card id; a Guideline is a ConstraintLayout helper, yet it is
   * looked up and required like any other child.
   */
  @NonNull
  public final Guideline percentOfSearchCard;

  @NonNull
  public final ConstraintLayout searchAddressContainer;

  @NonNull
  public final AppCompatImageView searchAddressIcon;

  @NonNull
  public final AutoCompleteTextView searchForAddressAutoComplete;

  @NonNull
  public final FrameLayout shipmentFragmentsContainer;

  @NonNull
  public final AppCompatImageView userMyCurrentLocationButton;

  @NonNull
  public final AppCompatImageView zoomInButton;

  @NonNull
  public final AppCompatImageView zoomOutButton;

  /**
   * Stores the given views as they are, with no checks of its own, so a caller other than bind
   * must supply the non-null views the annotations ask for.
   */
  public FragmentMapContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearSearchedText, @NonNull ConstraintLayout constraintLayout18,
      @NonNull MapView erxHuaweiMapView, @NonNull AppCompatImageView erxMapMarker,
      @NonNull CustomErxMap erxMapView, @NonNull MaterialCardView erxSearchAddressCard,
      @NonNull FragmentContainerView erxStepperFragmentContainer,
      @NonNull FrameLayout mapLoadingFrame, @NonNull ConstraintLayout mapPlaceSearchContainer,
      @NonNull AppCompatTextView markerErrorMessage, @NonNull AppCompatTextView markerMessage,
      @NonNull Guideline percentOfSearchCard, @NonNull ConstraintLayout searchAddressContainer,
      @NonNull AppCompatImageView searchAddressIcon,
      @NonNull AutoCompleteTextView searchForAddressAutoComplete,
      @NonNull FrameLayout shipmentFragmentsContainer,
      @NonNull AppCompatImageView userMyCurrentLocationButton,
      @NonNull AppCompatImageView zoomInButton, @NonNull AppCompatImageView zoomOutButton) {
    this.rootView = rootView;
    this.clearSearchedText = clearSearchedText;
    this.constraintLayout18 = constraintLayout18;
    this.erxHuaweiMapView = erxHuaweiMapView;
    this.erxMapMarker = erxMapMarker;
    this.erxMapView = erxMapView;
    this.erxSearchAddressCard = erxSearchAddressCard;
    this.erxStepperFragmentContainer = erxStepperFragmentContainer;
    this.mapLoadingFrame = mapLoadingFrame;
    this.mapPlaceSearchContainer = mapPlaceSearchContainer;
    this.markerErrorMessage = markerErrorMessage;
    this.markerMessage = markerMessage;
    this.percentOfSearchCard = percentOfSearchCard;
    this.searchAddressContainer = searchAddressContainer;
    this.searchAddressIcon = searchAddressIcon;
    this.searchForAddressAutoComplete = searchForAddressAutoComplete;
    this.shipmentFragmentsContainer = shipmentFragmentsContainer;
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
   * With attachToParent set to true the parent must be non-null, since parent.addView is called on
   * it; with a null parent only false is usable.
   */
  @NonNull
  public static FragmentMapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root, which bind
    // needs; passing parent still lets inflate build layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_map_container, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same attached result, while root stays
      // the view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order decides which id is reported when several are missing: if both
    // markerMessage and zoomInButton are absent, the message names markerMessage, because it is
    // checked first and the search stops there.
    missingId: {
      id = R.id.clearSearchedText;
      // findChildViewById is generic, so each result is cast to the declared local type; a view of
      // another class under the same id fails with ClassCastException rather than the missing-view
      // message.
      AppCompatImageView clearSearchedText = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchedText == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.erxHuaweiMapView;
      MapView erxHuaweiMapView = ViewBindings.findChildViewById(rootView, id);
      if (erxHuaweiMapView == null) {
        break missingId;
      }

      id = R.id.erxMapMarker;
      AppCompatImageView erxMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (erxMapMarker == null) {
        break missingId;
      }

      id = R.id.erxMapView;
      CustomErxMap erxMapView = ViewBindings.findChildViewById(rootView, id);
      if (erxMapView == null) {
        break missingId;
      }

      id = R.id.erxSearchAddressCard;
      MaterialCardView erxSearchAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (erxSearchAddressCard == null) {
        break missingId;
      }

      id = R.id.erxStepperFragmentContainer;
      FragmentContainerView erxStepperFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (erxStepperFragmentContainer == null) {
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

      id = R.id.markerErrorMessage;
      AppCompatTextView markerErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (markerErrorMessage == null) {
        break missingId;
      }

      id = R.id.markerMessage;
      AppCompatTextView markerMessage = ViewBindings.findChildViewById(rootView, id);
      if (markerMessage == null) {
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

      id = R.id.searchAddressIcon;
      AppCompatImageView searchAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressIcon == null) {
        break missingId;
      }

      id = R.id.searchForAddressAutoComplete;
      AutoCompleteTextView searchForAddressAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (searchForAddressAutoComplete == null) {
        break missingId;
      }

      id = R.id.shipmentFragmentsContainer;
      FrameLayout shipmentFragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentFragmentsContainer == null) {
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

      // Reached only when all nineteen lookups succeeded; the cast fails with ClassCastException
      // if the given root is not a ConstraintLayout.
      return new FragmentMapContainerBinding((ConstraintLayout) rootView, clearSearchedText,
          constraintLayout18, erxHuaweiMapView, erxMapMarker, erxMapView, erxSearchAddressCard,
          erxStepperFragmentContainer, mapLoadingFrame, mapPlaceSearchContainer, markerErrorMessage,
          markerMessage, percentOfSearchCard, searchAddressContainer, searchAddressIcon,
          searchForAddressAutoComplete, shipmentFragmentsContainer, userMyCurrentLocationButton,
          zoomInButton, zoomOutButton);
    }
    // getResourceName gives the full package:type/entry form, so a missing zoomOutButton yields a
    // message ending in id/zoomOutButton after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
