/*
 * Holds typed references to the views of the splash layout under a FrameLayout root. That layout
 * has a splash area, a configuration form with language and country radio groups and a confirm
 * button, and a web view container. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind on a view that is already inflated. bind
 * resolves all sixteen children by id before it calls the constructor, so a binding returned by
 * bind has no null view fields. The public constructor does no lookup and stores whatever it is
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to FrameLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadioButton arRadioButton;

  @NonNull
  public final ConstraintLayout configurationView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final RadioGroup countryRadioGroup;

  @NonNull
  public final LinearLayout countryTitleLinear;

  @NonNull
  public final RadioButton enRadioButton;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final LinearLayout languageTitleLinear;

  /**
   * bind looks this view up under an id whose name is not the field name. Editing that id in the
   * layout means editing the lookup in bind, not this field.
   */
  @NonNull
  public final AppCompatImageView brandLogo;

  @NonNull
  public final RadioButton saRadioButton;

  @NonNull
  public final AppCompatImageView splashLogo;

  @NonNull
  public final ConstraintLayout splashView;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvSplashWelcome;

  @NonNull
  public final RadioButton uaeRadioButton;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Stores the arguments without checking them. Only bind guarantees that the views exist and
   * belong to one layout.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull RadioButton arRadioButton,
      @NonNull ConstraintLayout configurationView, @NonNull MaterialButton confirmBtn,
      @NonNull RadioGroup countryRadioGroup, @NonNull LinearLayout countryTitleLinear,
      @NonNull RadioButton enRadioButton, @NonNull RadioGroup languageRadioGroup,
      @NonNull LinearLayout languageTitleLinear, @NonNull AppCompatImageView brandLogo,
      @NonNull RadioButton saRadioButton, @NonNull AppCompatImageView splashLogo,
      @NonNull ConstraintLayout splashView, @NonNull AppCompatTextView tvAppVersion,
      @NonNull AppCompatTextView tvSplashWelcome, @NonNull RadioButton uaeRadioButton,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.arRadioButton = arRadioButton;
    this.configurationView = configurationView;
    this.confirmBtn = confirmBtn;
    this.countryRadioGroup = countryRadioGroup;
    this.countryTitleLinear = countryTitleLinear;
    this.enRadioButton = enRadioButton;
    this.languageRadioGroup = languageRadioGroup;
    this.languageTitleLinear = languageTitleLinear;
    this.brandLogo = brandLogo;
    this.saRadioButton = saRadioButton;
    this.splashLogo = splashLogo;
    this.splashView = splashView;
    this.tvAppVersion = tvAppVersion;
    this.tvSplashWelcome = tvSplashWelcome;
    this.uaeRadioButton = uaeRadioButton;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is returned detached;
   * the caller must attach it itself, for example as the activity content.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while putting off attachment. The root is then added here only when asked and is
    // returned either way.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // Any null lookup breaks out of this block with id still holding the failing resource id, so
    // one error exit serves all sixteen checks. If several views are absent, the one checked first
    // in this order is reported.
    missingId: {
      id = R.id.arRadioButton;
      RadioButton arRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (arRadioButton == null) {
        break missingId;
      }

      id = R.id.configurationView;
      ConstraintLayout configurationView = ViewBindings.findChildViewById(rootView, id);
      if (configurationView == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countryRadioGroup;
      RadioGroup countryRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (countryRadioGroup == null) {
        break missingId;
      }

      id = R.id.countryTitleLinear;
      LinearLayout countryTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (countryTitleLinear == null) {
        break missingId;
      }

      id = R.id.enRadioButton;
      RadioButton enRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (enRadioButton == null) {
        break missingId;
      }

      id = R.id.languageRadioGroup;
      RadioGroup languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      id = R.id.languageTitleLinear;
      LinearLayout languageTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleLinear == null) {
        break missingId;
      }

      // The only lookup here whose id name is not the local variable name.
      id = R.id.jalnonixLogo;
      AppCompatImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.saRadioButton;
      RadioButton saRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (saRadioButton == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      AppCompatImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashView;
      ConstraintLayout splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvSplashWelcome;
      AppCompatTextView tvSplashWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashWelcome == null) {
        break missingId;
      }

      id = R.id.uaeRadioButton;
      RadioButton uaeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (uaeRadioButton == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ActivitySplashBinding((FrameLayout) rootView, arRadioButton, configurationView,
          confirmBtn, countryRadioGroup, countryTitleLinear, enRadioButton, languageRadioGroup,
          languageTitleLinear, brandLogo, saRadioButton, splashLogo, splashView, tvAppVersion,
          tvSplashWelcome, uaeRadioButton, webViewContainer);
    }
    // For example, if splashView is absent, id is left as R.id.splashView and the message ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
