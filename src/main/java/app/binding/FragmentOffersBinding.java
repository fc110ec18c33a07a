/*
 * Binds an offers screen layout under a ConstraintLayout root: a RecyclerView of offers, a loading
 * frame, a no-offers container with icon, image and message, and a guideline. inflate inflates the
 * layout detached, optionally adds it to the parent and passes the root to bind. bind resolves all
 * seven children before building the binding. It throws with the resource name of the first id
 * that has no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind looks this up under R.id.guideline14. The field name drops the numeric suffix, so search
   * for that id when editing the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView offerList;

  /**
   * Bound like the other views; this class never changes its visibility or contents.
   */
  @NonNull
  public final FrameLayout offersLoadingFrame;

  @NonNull
  public final AppCompatImageView redeemNoOffersIcon;

  @NonNull
  public final AppCompatImageView redeemNoOffersImage;

  @NonNull
  public final TextView redeemNoOffersMessageText;

  /**
   * Parent group of the no-offers views. The binding only references it, and which views show is
   * left to callers.
   */
  @NonNull
  public final ConstraintLayout redeemOffersNoOffersContainer;

  /**
   * Stores the views as passed, without null or type checks; bind is the path that checks them.
   */
  public FragmentOffersBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RecyclerView offerList, @NonNull FrameLayout offersLoadingFrame,
      @NonNull AppCompatImageView redeemNoOffersIcon,
      @NonNull AppCompatImageView redeemNoOffersImage,
      @NonNull TextView redeemNoOffersMessageText,
      @NonNull ConstraintLayout redeemOffersNoOffersContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.offerList = offerList;
    this.offersLoadingFrame = offersLoadingFrame;
    this.redeemNoOffersIcon = redeemNoOffersIcon;
    this.redeemNoOffersImage = redeemNoOffersImage;
    this.redeemNoOffersMessageText = redeemNoOffersMessageText;
    this.redeemOffersNoOffersContainer = redeemOffersNoOffersContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps layout params from parent but leaves attachment to
    // the branch below.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    missingId: {
      // First lookup, so if several views are absent, guideline14 is the one reported.
      id = R.id.guideline14;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.offerList;
      RecyclerView offerList = ViewBindings.findChildViewById(rootView, id);
      if (offerList == null) {
        break missingId;
      }

      id = R.id.offersLoadingFrame;
      FrameLayout offersLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (offersLoadingFrame == null) {
        break missingId;
      }

      id = R.id.redeemNoOffersIcon;
      AppCompatImageView redeemNoOffersIcon = ViewBindings.findChildViewById(rootView, id);
      if (redeemNoOffersIcon == null) {
        break missingId;
      }

      id = R.id.redeemNoOffersImage;
      AppCompatImageView redeemNoOffersImage = ViewBindings.findChildViewById(rootView, id);
      if (redeemNoOffersImage == null) {
        break missingId;
      }

      id = R.id.redeemNoOffersMessageText;
      TextView redeemNoOffersMessageText = ViewBindings.findChildViewById(rootView, id);
      if (redeemNoOffersMessageText == null) {
        break missingId;
      }

      id = R.id.redeemOffersNoOffersContainer;
      ConstraintLayout redeemOffersNoOffersContainer = ViewBindings.findChildViewById(rootView, id);
      if (redeemOffersNoOffersContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires a ConstraintLayout
      // root.
      return new FragmentOffersBinding((ConstraintLayout) rootView, guideline, offerList,
          offersLoadingFrame, redeemNoOffersIcon, redeemNoOffersImage, redeemNoOffersMessageText,
          redeemOffersNoOffersContainer);
    }
    // For example, if offerList is absent, id still holds R.id.offerList and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
