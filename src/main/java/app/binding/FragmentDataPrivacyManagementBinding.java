/*
 * Binds the fragment_data_privacy_management layout: a ConstraintLayout root with three
 * ConstraintLayout containers, a SwitchCompat, image and text views, and a nested toolbar binding.
 * inflate inflates the layout and defers to bind. bind first resolves the appbar_layout subtree
 * and wraps it through AppBarToolbarBinding.bind, then looks up thirteen more children in a fixed
 * order. Only when every lookup succeeds is the root cast and an instance built. The first absent
 * id is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class FragmentDataPrivacyManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the view with id appbar_layout; views inside that subtree are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final ConstraintLayout approveConsentsContainer;

  @NonNull
  public final SwitchCompat approveConsentsSwitcher;

  @NonNull
  public final AppCompatImageView ivManage;

  @NonNull
  public final AppCompatImageView ivManageArrow;

  @NonNull
  public final RelativeLayout ivManageLayout;

  @NonNull
  public final AppCompatImageView ivPrivacyNotice;

  @NonNull
  public final AppCompatImageView ivPrivacyNoticeArrow;

  @NonNull
  public final ConstraintLayout manageConsentContainer;

  @NonNull
  public final ConstraintLayout privacyNoticeContainer;

  @NonNull
  public final TextView tvApproveConsents;

  @NonNull
  public final AppCompatTextView tvDataPrivacy;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvPrivacyNotice;

  public FragmentDataPrivacyManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBar, @NonNull ConstraintLayout approveConsentsContainer,
      @NonNull SwitchCompat approveConsentsSwitcher, @NonNull AppCompatImageView ivManage,
      @NonNull AppCompatImageView ivManageArrow, @NonNull RelativeLayout ivManageLayout,
      @NonNull AppCompatImageView ivPrivacyNotice,
      @NonNull AppCompatImageView ivPrivacyNoticeArrow,
      @NonNull ConstraintLayout manageConsentContainer,
      @NonNull ConstraintLayout privacyNoticeContainer, @NonNull TextView tvApproveConsents,
      @NonNull AppCompatTextView tvDataPrivacy, @NonNull TextView tvManage,
      @NonNull TextView tvPrivacyNotice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.approveConsentsContainer = approveConsentsContainer;
    this.approveConsentsSwitcher = approveConsentsSwitcher;
    this.ivManage = ivManage;
    this.ivManageArrow = ivManageArrow;
    this.ivManageLayout = ivManageLayout;
    this.ivPrivacyNotice = ivPrivacyNotice;
    this.ivPrivacyNoticeArrow = ivPrivacyNoticeArrow;
    this.manageConsentContainer = manageConsentContainer;
    this.privacyNoticeContainer = privacyNoticeContainer;
    this.tvApproveConsents = tvApproveConsents;
    this.tvDataPrivacy = tvDataPrivacy;
    this.tvManage = tvManage;
    this.tvPrivacyNotice = tvPrivacyNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPrivacyManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that parent only supplies layout parameters; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_data_privacy_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataPrivacyManagementBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies exactly the view that was
    // missing.
    missingId: {
      id = R.id.appbar_layout;
      // Fetched as a plain View because only its subtree is needed here; the typed views within it
      // come from the nested binding.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining checks, so it happens even when a later lookup
      // fails, and anything it throws leaves this method unchanged.
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.approveConsentsContainer;
      // findChildViewById returns a generic type, so the cast to the declared type happens at this
      // assignment. A view of another class with this id throws ClassCastException here rather
      // than being reported as missing.
      ConstraintLayout approveConsentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (approveConsentsContainer == null) {
        break missingId;
      }

      id = R.id.approveConsentsSwitcher;
      SwitchCompat approveConsentsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (approveConsentsSwitcher == null) {
        break missingId;
      }

      id = R.id.ivManage;
      AppCompatImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.ivManageArrow;
      AppCompatImageView ivManageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivManageArrow == null) {
        break missingId;
      }

      id = R.id.ivManageLayout;
      RelativeLayout ivManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivManageLayout == null) {
        break missingId;
      }

      id = R.id.ivPrivacyNotice;
      AppCompatImageView ivPrivacyNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyNotice == null) {
        break missingId;
      }

      id = R.id.ivPrivacyNoticeArrow;
      AppCompatImageView ivPrivacyNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyNoticeArrow == null) {
        break missingId;
      }

      id = R.id.manageConsentContainer;
      ConstraintLayout manageConsentContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageConsentContainer == null) {
        break missingId;
      }

      id = R.id.privacyNoticeContainer;
      ConstraintLayout privacyNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeContainer == null) {
        break missingId;
      }

      id = R.id.tvApproveConsents;
      TextView tvApproveConsents = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveConsents == null) {
        break missingId;
      }

      id = R.id.tv_data_privacy;
      // The id is written with underscores while the field is camel-cased; the lookup depends only
      // on R.id.tv_data_privacy, and the view must be an AppCompatTextView.
      AppCompatTextView tvDataPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPrivacy == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvPrivacyNotice;
      TextView tvPrivacyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyNotice == null) {
        break missingId;
      }

      // The root is cast only after all fourteen references are resolved, so a missing child is
      // always reported ahead of a wrong root type.
      return new FragmentDataPrivacyManagementBinding((ConstraintLayout) rootView, appBar,
          approveConsentsContainer, approveConsentsSwitcher, ivManage, ivManageArrow, ivManageLayout,
          ivPrivacyNotice, ivPrivacyNoticeArrow, manageConsentContainer, privacyNoticeContainer,
          tvApproveConsents, tvDataPrivacy, tvManage, tvPrivacyNotice);
    }
    // Example: if tvManage is absent, every lookup through tv_data_privacy passes, id becomes
    // R.id.tvManage, the null result breaks out, and tvPrivacyNotice is never searched; the
    // message names tvManage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
