/*
 * Gives the startup fragment typed access to its layout: image views, material cards, text views
 * and the nested containers firstStartupView, startupView and startUpLoadingFrame, all under a
 * ConstraintLayout root. inflate builds the view tree from fragment_wazen_startup and passes it to
 * bind. bind resolves every child by ID in a fixed order and stops at the first one it cannot
 * find. Every field is final and assigned once in the constructor, so the holder never changes
 * after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * Normally built through bind; calling the constructor directly skips every ID check, so the
 * non-null annotations then hold only as far as the arguments passed do.
 */
public final class FragmentWazenStartupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the layout ID appCompatImageView4, not imageView4, and the same holds for imageView5,
   * imageView7 and imageView8, so these field names cannot be used to search the layout.
   */
  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  /**
   * Many fields below share the MaterialCardView type, so the compiler cannot catch two of them
   * passed in swapped positions; the constructor parameters and the call in bind must keep the
   * same order as these declarations.
   */
  @NonNull
  public final MaterialCardView cardContainer2;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final AppCompatImageView exitButton;

  /**
   * firstStartupView and startupView are both required; findChildViewById matches by ID whatever
   * the view's visibility, so hiding one at runtime does not affect binding, but removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout firstStartupView;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final MaterialCardView materialCardView11;

  @NonNull
  public final MaterialCardView materialCardView12;

  @NonNull
  public final MaterialCardView materialCardView13;

  @NonNull
  public final MaterialCardView materialCardView14;

  @NonNull
  public final MaterialCardView materialCardView15;

  @NonNull
  public final MaterialCardView materialCardView16;

  /**
   * Fields, parameters and lookups all follow the text order of the layout IDs, in which
   * materialCardView16 sorts before materialCardView5 and appCompatImageView4 before
   * cardContainer2.
   */
  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final MaterialCardView materialCardView7;

  @NonNull
  public final MaterialCardView materialCardView8;

  @NonNull
  public final MaterialCardView materialCardView9;

  /**
   * Typed as AppCompatTextView; if the element with this ID becomes a widget outside that type,
   * bind fails with ClassCastException at the lookup rather than with the missing-ID message.
   */
  @NonNull
  public final AppCompatTextView measureButton;

  @NonNull
  public final MaterialCardView numberView2;

  /**
   * Held as a plain FrameLayout, so any FrameLayout subclass carrying this ID satisfies the
   * lookup.
   */
  @NonNull
  public final FrameLayout startUpLoadingFrame;

  @NonNull
  public final ConstraintLayout startupView;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  /**
   * Only assigns fields and touches no view, so construction has no effect on the view tree.
   */
  public FragmentWazenStartupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatImageView imageView7, @NonNull AppCompatImageView imageView8,
      @NonNull MaterialCardView cardContainer2, @NonNull MaterialCardView cardView2,
      @NonNull ConstraintLayout constraintLayout7, @NonNull AppCompatImageView exitButton,
      @NonNull ConstraintLayout firstStartupView, @NonNull AppCompatImageView icon2,
      @NonNull MaterialCardView materialCardView10, @NonNull MaterialCardView materialCardView11,
      @NonNull MaterialCardView materialCardView12, @NonNull MaterialCardView materialCardView13,
      @NonNull MaterialCardView materialCardView14, @NonNull MaterialCardView materialCardView15,
      @NonNull MaterialCardView materialCardView16, @NonNull MaterialCardView materialCardView5,
      @NonNull MaterialCardView materialCardView6, @NonNull MaterialCardView materialCardView7,
      @NonNull MaterialCardView materialCardView8, @NonNull MaterialCardView materialCardView9,
      @NonNull AppCompatTextView measureButton, @NonNull MaterialCardView numberView2,
      @NonNull FrameLayout startUpLoadingFrame, @NonNull ConstraintLayout startupView,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.cardContainer2 = cardContainer2;
    this.cardView2 = cardView2;
    this.constraintLayout7 = constraintLayout7;
    this.exitButton = exitButton;
    this.firstStartupView = firstStartupView;
    this.icon2 = icon2;
    this.materialCardView10 = materialCardView10;
    this.materialCardView11 = materialCardView11;
    this.materialCardView12 = materialCardView12;
    this.materialCardView13 = materialCardView13;
    this.materialCardView14 = materialCardView14;
    this.materialCardView15 = materialCardView15;
    this.materialCardView16 = materialCardView16;
    this.materialCardView5 = materialCardView5;
    this.materialCardView6 = materialCardView6;
    this.materialCardView7 = materialCardView7;
    this.materialCardView8 = materialCardView8;
    this.materialCardView9 = materialCardView9;
    this.measureButton = measureButton;
    this.numberView2 = numberView2;
    this.startUpLoadingFrame = startUpLoadingFrame;
    this.startupView = startupView;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Returns ConstraintLayout rather than View, a covariant return the ViewBinding interface
   * allows, so callers can use constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWazenStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wazen_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWazenStartupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only the first missing view in
      // this order is reported; for example, if both exitButton and textView6 are absent, the
      // message names exitButton.
      id = R.id.appCompatImageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView5);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView7;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView8);
      if (imageView8 == null) {
        break missingId;
      }

      // Each lookup searches all descendants of rootView, not only its direct children, so a view
      // nested inside startupView or any other container is still found.
      id = R.id.cardContainer2;
      MaterialCardView cardContainer2 = ViewBindings.findChildViewById(rootView, R.id.cardContainer2);
      if (cardContainer2 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, R.id.cardView2);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout7);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.exitButton;
      AppCompatImageView exitButton = ViewBindings.findChildViewById(rootView, R.id.exitButton);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.firstStartupView;
      ConstraintLayout firstStartupView = ViewBindings.findChildViewById(rootView, R.id.firstStartupView);
      if (firstStartupView == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, R.id.icon2);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.materialCardView10;
      MaterialCardView materialCardView10 = ViewBindings.findChildViewById(rootView, R.id.materialCardView10);
      if (materialCardView10 == null) {
        break missingId;
      }

      id = R.id.materialCardView11;
      MaterialCardView materialCardView11 = ViewBindings.findChildViewById(rootView, R.id.materialCardView11);
      if (materialCardView11 == null) {
        break missingId;
      }

      id = R.id.materialCardView12;
      MaterialCardView materialCardView12 = ViewBindings.findChildViewById(rootView, R.id.materialCardView12);
      if (materialCardView12 == null) {
        break missingId;
      }

      id = R.id.materialCardView13;
      MaterialCardView materialCardView13 = ViewBindings.findChildViewById(rootView, R.id.materialCardView13);
      if (materialCardView13 == null) {
        break missingId;
      }

      id = R.id.materialCardView14;
      MaterialCardView materialCardView14 = ViewBindings.findChildViewById(rootView, R.id.materialCardView14);
      if (materialCardView14 == null) {
        break missingId;
      }

      id = R.id.materialCardView15;
      MaterialCardView materialCardView15 = ViewBindings.findChildViewById(rootView, R.id.materialCardView15);
      if (materialCardView15 == null) {
        break missingId;
      }

      id = R.id.materialCardView16;
      MaterialCardView materialCardView16 = ViewBindings.findChildViewById(rootView, R.id.materialCardView16);
      if (materialCardView16 == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, R.id.materialCardView5);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, R.id.materialCardView6);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.materialCardView7;
      MaterialCardView materialCardView7 = ViewBindings.findChildViewById(rootView, R.id.materialCardView7);
      if (materialCardView7 == null) {
        break missingId;
      }

      id = R.id.materialCardView8;
      MaterialCardView materialCardView8 = ViewBindings.findChildViewById(rootView, R.id.materialCardView8);
      if (materialCardView8 == null) {
        break missingId;
      }

      id = R.id.materialCardView9;
      MaterialCardView materialCardView9 = ViewBindings.findChildViewById(rootView, R.id.materialCardView9);
      if (materialCardView9 == null) {
        break missingId;
      }

      id = R.id.measureButton;
      AppCompatTextView measureButton = ViewBindings.findChildViewById(rootView, R.id.measureButton);
      if (measureButton == null) {
        break missingId;
      }

      id = R.id.numberView2;
      MaterialCardView numberView2 = ViewBindings.findChildViewById(rootView, R.id.numberView2);
      if (numberView2 == null) {
        break missingId;
      }

      // The type argument of findChildViewById is inferred from this declaration, so the check
      // that the found view is a FrameLayout happens at this assignment.
      id = R.id.startUpLoadingFrame;
      FrameLayout startUpLoadingFrame = ViewBindings.findChildViewById(rootView, R.id.startUpLoadingFrame);
      if (startUpLoadingFrame == null) {
        break missingId;
      }

      id = R.id.startupView;
      ConstraintLayout startupView = ViewBindings.findChildViewById(rootView, R.id.startupView);
      if (startupView == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout. The argument positions mirror the constructor's, which
      // matters because neighbouring arguments often share a type.
      return new FragmentWazenStartupBinding((ConstraintLayout) rootView, imageView4, imageView5,
          imageView7, imageView8, cardContainer2, cardView2, constraintLayout7, exitButton,
          firstStartupView, icon2, materialCardView10, materialCardView11, materialCardView12,
          materialCardView13, materialCardView14, materialCardView15, materialCardView16,
          materialCardView5, materialCardView6, materialCardView7, materialCardView8,
          materialCardView9, measureButton, numberView2, startUpLoadingFrame, startupView,
          textView3, textView5, textView6);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into package:type/entry
    // text, so the message shows the layout ID, for example id/appCompatImageView4 rather than the
    // field name imageView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
