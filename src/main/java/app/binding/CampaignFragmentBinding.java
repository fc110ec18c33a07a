/*
 * Gives typed references to the views of the campaign fragment layout, so callers can reach them
 * without repeated lookups. Either inflate builds the layout and passes its root to bind, or a
 * caller hands an already inflated root straight to bind. bind looks up ten required children by
 * ID in a fixed order and casts the root to ConstraintLayout only after all of them are found. The
 * first child that is absent ends bind with an exception naming its resource. Every field is
 * final, so a binding keeps the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class CampaignFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final PageIndicatorView dots;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout informationContainer;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final MaterialButton opensAtButton;

  @NonNull
  public final TextView previousText;

  @NonNull
  public final DiscreteScrollView slidersList;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters come in a different order from the field declarations. bind passes them by
   * position, so any reordering here needs the same change in the call at the end of bind. The
   * constructor only assigns; the non-null annotations are lint hints and are not checked at run
   * time.
   */
  public CampaignFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView dots, @NonNull ConstraintLayout informationContainer,
      @NonNull TextView nextText, @NonNull MaterialButton opensAtButton,
      @NonNull TextView previousText, @NonNull TextView subTitleText,
      @NonNull TextView titleText, @NonNull DiscreteScrollView slidersList,
      @NonNull AppCompatImageView closeButton, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dots = dots;
    this.guideline = guideline;
    this.informationContainer = informationContainer;
    this.nextText = nextText;
    this.opensAtButton = opensAtButton;
    this.previousText = previousText;
    this.slidersList = slidersList;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attach set to false. The parent's layout params
    // still apply to the root's layout attributes, and adding the view stays under this method's
    // control.
    View root = inflater.inflate(R.layout.fragment_campaign_fragment, parent, false);
    // A true flag needs a non-null parent. Binding runs after the add, so a missing view throws
    // with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is set before each lookup and still holds the failing ID when a break lands. For example,
    // if the dots view is found but the information container is not, id stays at
    // campaignSliderInformationContainer, the remaining eight lookups are skipped, and that name
    // goes into the message.
    missingId: {
      id = R.id.campaignSliderDots;
      PageIndicatorView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.campaignSliderInformationContainer;
      ConstraintLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.campaignSliderNextTextView;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.campaignSliderOpensAtButton;
      MaterialButton opensAtButton = ViewBindings.findChildViewById(rootView, id);
      if (opensAtButton == null) {
        break missingId;
      }

      id = R.id.campaignSliderPreviousTextView;
      TextView previousText = ViewBindings.findChildViewById(rootView, id);
      if (previousText == null) {
        break missingId;
      }

      id = R.id.campaignSliderSubTitleTextView;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.campaignSliderTitleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.campaignSlidersList;
      DiscreteScrollView slidersList = ViewBindings.findChildViewById(rootView, id);
      if (slidersList == null) {
        break missingId;
      }

      id = R.id.closeCampaignSlider;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The guideline is a required child like the visible views. Removing it from the layout
      // makes bind throw even though a Guideline draws nothing.
      id = R.id.intro_slider_guide;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root must be a ConstraintLayout;
      // any other root type throws ClassCastException here instead of the missing-view error.
      return new CampaignFragmentBinding((ConstraintLayout) rootView, dots, informationContainer,
          nextText, opensAtButton, previousText, subTitleText, titleText, slidersList,
          closeButton, guideline);
    }
    // getResourceName returns the full package:type/entry name of the ID, so the message points at
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
