/*
 * Binds the ez_pill_dialog layout: a ConstraintLayout with a close image, a ViewPager2 slider, a
 * text view and an IndicatorView of page dots. Both inflate forms end in bind, which finds every
 * child by ID and builds the binding only if all four exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnonix.main.R;
import com.zhpan.indicator.IndicatorView;

/** A view binding pointing to layout file "ez_pill_dialog.xml". */
public final class EzPillDialogBinding implements ViewBinding {
  /** The root view of layout file "ez_pill_dialog.xml". */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ViewPager2 mainSlider;

  @NonNull
  public final AppCompatTextView notShowText;

  @NonNull
  public final IndicatorView pagerDots;

  public EzPillDialogBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeImage,
      @NonNull ViewPager2 mainSlider,
      @NonNull AppCompatTextView notShowText,
      @NonNull IndicatorView pagerDots) {
    this.root = root;
    this.closeImage = closeImage;
    this.mainSlider = mainSlider;
    this.notShowText = notShowText;
    this.pagerDots = pagerDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EzPillDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzPillDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the inflated root, not parent. addView
    // then does the attaching when requested.
    View root = inflater.inflate(R.layout.ez_pill_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzPillDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, and id keeps that miss's value for
      // the error message.
      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.mainSlider;
      ViewPager2 mainSlider = ViewBindings.findChildViewById(rootView, id);
      if (mainSlider == null) {
        break missingId;
      }

      id = R.id.notShowTextView;
      AppCompatTextView notShowText = ViewBindings.findChildViewById(rootView, id);
      if (notShowText == null) {
        break missingId;
      }

      id = R.id.pagerDotsLayout;
      IndicatorView pagerDots = ViewBindings.findChildViewById(rootView, id);
      if (pagerDots == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a wrong root type shows up here as
      // a class cast error.
      return new EzPillDialogBinding((ConstraintLayout) rootView, closeImage, mainSlider,
          notShowText, pagerDots);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
