/*
 * Binds the fragment_pharmacy_scanner layout, whose ConstraintLayout root holds two scanner views
 * (a ZXingScannerView and a CameraX PreviewView), two panels, code text views, a scan button and
 * two included sub-layouts. bind resolves each child by id; the two included views are handed to
 * CartToolbarBinding.bind and ScanManualBinding.bind, and the resulting bindings are stored in
 * place of the raw views. inflate uses the parent only for layout params, attaches when asked,
 * then calls bind, which throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class PharmacyScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding for the included view with id scanBarCodeManuallyView, not the view itself; that
   * view's children are reached through it.
   */
  @NonNull
  public final ScanManualBinding manualScan;

  @NonNull
  public final ZXingScannerView pharmacyScannerView;

  /**
   * The CameraX preview surface, held alongside the ZXing scanner view; both are required, so the
   * layout must contain both.
   */
  @NonNull
  public final PreviewView pharmacyScannerViewMLKit;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView appCompatImage;

  /**
   * The binding built from the included view with id appbar_scanner_layout.
   */
  @NonNull
  public final CartToolbarBinding appbarScanner;

  @NonNull
  public final ConstraintLayout firstPharmacyScannedView;

  @NonNull
  public final AppCompatTextView pharmacyCodeHintTextView;

  @NonNull
  public final AppCompatTextView pharmacyCodeTextView;

  @NonNull
  public final AppCompatButton pharmacyScanBTN;

  @NonNull
  public final ConstraintLayout secondPharmacyScannedView;

  /**
   * Parameters follow bind's lookup order, not the field order; rootView and rootLayout are
   * separate parameters that bind fills with one object.
   */
  public PharmacyScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImage, @NonNull CartToolbarBinding appbarScanner,
      @NonNull ConstraintLayout firstPharmacyScannedView,
      @NonNull AppCompatTextView pharmacyCodeHintTextView,
      @NonNull AppCompatTextView pharmacyCodeTextView, @NonNull AppCompatButton pharmacyScanBTN,
      @NonNull ConstraintLayout rootLayout, @NonNull ZXingScannerView pharmacyScannerView,
      @NonNull PreviewView pharmacyScannerViewMLKit, @NonNull ScanManualBinding manualScan,
      @NonNull ConstraintLayout secondPharmacyScannedView) {
    this.rootView = rootView;
    this.manualScan = manualScan;
    this.pharmacyScannerView = pharmacyScannerView;
    this.pharmacyScannerViewMLKit = pharmacyScannerViewMLKit;
    this.rootLayout = rootLayout;
    this.appCompatImage = appCompatImage;
    this.appbarScanner = appbarScanner;
    this.firstPharmacyScannedView = firstPharmacyScannedView;
    this.pharmacyCodeHintTextView = pharmacyCodeHintTextView;
    this.pharmacyCodeTextView = pharmacyCodeTextView;
    this.pharmacyScanBTN = pharmacyScanBTN;
    this.secondPharmacyScannedView = secondPharmacyScannedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pharmacy_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyScannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImage == null) {
        break missingId;
      }

      id = R.id.appbar_scanner_layout;
      // The included view is fetched as a plain View and null-checked first, so a missing include
      // is reported by its id here rather than failing inside the nested bind.
      View appbarScanner = ViewBindings.findChildViewById(rootView, id);
      if (appbarScanner == null) {
        break missingId;
      }
      // Any exception from CartToolbarBinding.bind propagates straight out of this method and
      // bypasses the missing-id message below.
      CartToolbarBinding binding_appbarScanner = CartToolbarBinding.bind(appbarScanner);

      id = R.id.firstPharmacyScannedView;
      ConstraintLayout firstPharmacyScannedView = ViewBindings.findChildViewById(rootView, id);
      if (firstPharmacyScannedView == null) {
        break missingId;
      }

      id = R.id.pharmacy_code_hint_textView;
      AppCompatTextView pharmacyCodeHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyCodeHintTextView == null) {
        break missingId;
      }

      id = R.id.pharmacy_code_textView;
      AppCompatTextView pharmacyCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyCodeTextView == null) {
        break missingId;
      }

      id = R.id.pharmacyScanBTN;
      AppCompatButton pharmacyScanBTN = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyScanBTN == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException after the first six lookups succeed and before later missing views can
      // be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.pharmacyScannerView;
      ZXingScannerView pharmacyScannerView = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyScannerView == null) {
        break missingId;
      }

      id = R.id.pharmacyScannerViewMLKit;
      PreviewView pharmacyScannerViewMLKit = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyScannerViewMLKit == null) {
        break missingId;
      }

      id = R.id.scanBarCodeManuallyView;
      // Like the toolbar include, this view is checked for null before ScanManualBinding.bind
      // receives it.
      View scanBarCodeManuallyView = ViewBindings.findChildViewById(rootView, id);
      if (scanBarCodeManuallyView == null) {
        break missingId;
      }
      ScanManualBinding binding_scanBarCodeManuallyView = ScanManualBinding.bind(scanBarCodeManuallyView);

      id = R.id.secondPharmacyScannedView;
      ConstraintLayout secondPharmacyScannedView = ViewBindings.findChildViewById(rootView, id);
      if (secondPharmacyScannedView == null) {
        break missingId;
      }

      // rootLayout appears twice, filling both rootView and rootLayout, so the two fields always
      // point to the same view.
      return new PharmacyScannerBinding(rootLayout, appCompatImage, binding_appbarScanner,
          firstPharmacyScannedView, pharmacyCodeHintTextView, pharmacyCodeTextView,
          pharmacyScanBTN, rootLayout, pharmacyScannerView, pharmacyScannerViewMLKit,
          binding_scanBarCodeManuallyView, secondPharmacyScannedView);
    }
    // For example, if the layout lacks pharmacyScannerViewMLKit, id still holds
    // R.id.pharmacyScannerViewMLKit at the break, so that entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
