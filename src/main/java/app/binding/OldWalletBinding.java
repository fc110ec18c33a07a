/*
 * Binds the views of the fragment_old_wallet layout, a CoordinatorLayout root holding preview
 * barcode views, a benefits RecyclerView, coupon sections in portrait and landscape form, a filter
 * section, a loading frame and an app bar. inflate creates the tree and passes its root to bind.
 * bind checks thirteen ids in sequence and converts the four included sections into their own
 * bindings as they are found. It also casts the root to CoordinatorLayout partway through. The
 * first id that cannot be found stops binding with a NullPointerException naming it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Only final fields, each set once by the constructor; the class holds no other state.
 */
public final class OldWalletBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Resolved from R.id.appbarLayout, a camel-case id, unlike the appbar_layout id used by the
   * other bindings here.
   */
  @NonNull
  public final AppBarBinding3 appBarInclude;

  /**
   * Looked up by the id previewBarCodedNumberTextView, which is spelled differently from the field
   * name.
   */
  @NonNull
  public final TextView previewBarcodeNumberTextView;

  @NonNull
  public final AppCompatImageView previewBarcodeImageView;

  @NonNull
  public final ConstraintLayout previewImageContainer;

  @NonNull
  public final ConstraintLayout previewUserCardContainer;

  @NonNull
  public final RecyclerView benefitsRecyclerView;

  /**
   * walletContainer and walletContainerLandscape are both required, so any layout that bind
   * receives must contain both ids at once, or binding fails.
   */
  @NonNull
  public final WalletCouponBinding walletContainer;

  @NonNull
  public final WalletCouponLandscapeBinding walletContainerLandscape;

  /**
   * Not looked up: bind sets this to the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout walletRootLayout;

  /**
   * Read from the id walletCouponsNoCouponsContainer.
   */
  @NonNull
  public final ConstraintLayout walletCouponsContainer;

  /**
   * The binding created by BenefitsFilterBinding.bind from the view at R.id.walletFilterContainer.
   */
  @NonNull
  public final BenefitsFilterBinding walletFilterContainer;

  @NonNull
  public final AppCompatImageView greyInfoImageView;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  /**
   * Copies its fifteen arguments into fields without validation; callers other than bind must
   * supply non-null views themselves.
   */
  public OldWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarBinding3 appBarInclude,
      @NonNull TextView previewBarcodeNumberTextView,
      @NonNull AppCompatImageView previewBarcodeImageView,
      @NonNull ConstraintLayout previewImageContainer,
      @NonNull ConstraintLayout previewUserCardContainer,
      @NonNull RecyclerView benefitsRecyclerView,
      @NonNull WalletCouponBinding walletContainer,
      @NonNull WalletCouponLandscapeBinding walletContainerLandscape,
      @NonNull CoordinatorLayout walletRootLayout,
      @NonNull ConstraintLayout walletCouponsContainer,
      @NonNull BenefitsFilterBinding walletFilterContainer,
      @NonNull AppCompatImageView greyInfoImageView, @NonNull FrameLayout loadingFrame,
      @NonNull ConstraintLayout topSectionContainer) {
    this.rootView = rootView;
    this.appBarInclude = appBarInclude;
    this.previewBarcodeNumberTextView = previewBarcodeNumberTextView;
    this.previewBarcodeImageView = previewBarcodeImageView;
    this.previewImageContainer = previewImageContainer;
    this.previewUserCardContainer = previewUserCardContainer;
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.walletContainer = walletContainer;
    this.walletContainerLandscape = walletContainerLandscape;
    this.walletRootLayout = walletRootLayout;
    this.walletCouponsContainer = walletCouponsContainer;
    this.walletFilterContainer = walletFilterContainer;
    this.greyInfoImageView = greyInfoImageView;
    this.loadingFrame = loadingFrame;
    this.topSectionContainer = topSectionContainer;
  }

  /**
   * Returns the CoordinatorLayout root, which walletRootLayout also refers to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, this one casts the root to CoordinatorLayout midway, so a
   * wrong root type throws ClassCastException after the first seven lookups succeed.
   */
  @NonNull
  public static OldWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      View appBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appBarInclude == null) {
        break missingId;
      }
      AppBarBinding3 binding_appBarInclude = AppBarBinding3.bind(appBarInclude);

      id = R.id.previewBarCodedNumberTextView;
      TextView previewBarcodeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (previewBarcodeNumberTextView == null) {
        break missingId;
      }

      // The image view is read from previewBarcodeFullImageView and its container from
      // previewImageViewContainer; the names differ from the fields.
      id = R.id.previewBarcodeFullImageView;
      AppCompatImageView previewBarcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewBarcodeImageView == null) {
        break missingId;
      }

      id = R.id.previewImageViewContainer;
      ConstraintLayout previewImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewImageContainer == null) {
        break missingId;
      }

      id = R.id.previewUserCardViewContainer;
      ConstraintLayout previewUserCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewUserCardContainer == null) {
        break missingId;
      }

      id = R.id.walletBenefitsRecyclerView;
      // Assigning to a typed local makes a non-RecyclerView under this id throw ClassCastException
      // rather than the missing-view error.
      RecyclerView benefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.walletContainer;
      View walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup, so nested bindings may already exist
      // when a later id turns out missing.
      WalletCouponBinding binding_walletContainer = WalletCouponBinding.bind(walletContainer);

      id = R.id.walletContainerLandscape;
      View walletContainerLandscape = ViewBindings.findChildViewById(rootView, id);
      if (walletContainerLandscape == null) {
        break missingId;
      }
      WalletCouponLandscapeBinding binding_walletContainerLandscape = WalletCouponLandscapeBinding.bind(walletContainerLandscape);

      // This is the mid-way cast of the root; it runs after the seven lookups above.
      CoordinatorLayout walletRootLayout = (CoordinatorLayout) rootView;

      id = R.id.walletCouponsNoCouponsContainer;
      ConstraintLayout walletCouponsContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletCouponsContainer == null) {
        break missingId;
      }

      id = R.id.walletFilterContainer;
      View walletFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletFilterContainer == null) {
        break missingId;
      }
      BenefitsFilterBinding binding_walletFilterContainer = BenefitsFilterBinding.bind(walletFilterContainer);

      // greyInfoImageView uses the id walletGreyInfoImage, and topSectionContainer below uses
      // walletTopSectionConstraintContainer.
      id = R.id.walletGreyInfoImage;
      AppCompatImageView greyInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (greyInfoImageView == null) {
        break missingId;
      }

      id = R.id.walletLoadingFrame;
      FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.walletTopSectionConstraintContainer;
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSectionContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; rootView is passed again beside
      // walletRootLayout, so both fields hold the same object.
      return new OldWalletBinding((CoordinatorLayout) rootView, binding_appBarInclude,
          previewBarcodeNumberTextView, previewBarcodeImageView, previewImageContainer,
          previewUserCardContainer, benefitsRecyclerView, binding_walletContainer,
          binding_walletContainerLandscape, walletRootLayout, walletCouponsContainer,
          binding_walletFilterContainer, greyInfoImageView, loadingFrame, topSectionContainer);
    }
    // id holds whichever lookup failed; for example, if walletLoadingFrame is absent, the message
    // names walletLoadingFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached so that bind receives the layout root and not parent, then adds the root
   * itself when asked; a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static OldWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_old_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
