/*
 * Wraps the product-scanner screen, whose root is a CoordinatorLayout. The root holds a cart
 * toolbar, a manual-barcode panel and a scanned-item row, each exposed as a nested binding. It
 * also holds a ZXingScannerView, a CameraX PreviewView, a total text view with its container, and
 * a Guideline. inflate builds the layout and passes its root to bind, which checks each ID in
 * order and wraps the three sub-views in their own bindings as it finds them. bind throws naming
 * the first absent ID. Because both camera views are required, the layout must contain them
 * together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** View binding for {@code R.layout.fragment_add_products_scanner}. */
public final class ScannerFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Built by CartToolbarBinding.bind from the view with ID appbar_scanner_layout.
   */
  @NonNull
  public final CartToolbarBinding appBarScanner;

  @NonNull
  public final Guideline itemGuide;

  /**
   * Filled by casting rootView, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final ScanManualBinding scanBarcodeManually;

  @NonNull
  public final CartItemBinding scannedProducts;

  @NonNull
  public final AppCompatTextView scannedProductsTotal;

  /**
   * Required alongside cameraPreview: bind fails if either one is absent.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout totalScannedItem;

  public ScannerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CartToolbarBinding appBarScanner, @NonNull Guideline itemGuide,
      @NonNull CoordinatorLayout coordinatorRoot,
      @NonNull ScanManualBinding scanBarcodeManually, @NonNull CartItemBinding scannedProducts,
      @NonNull AppCompatTextView scannedProductsTotal, @NonNull ZXingScannerView scannerView,
      @NonNull PreviewView cameraPreview, @NonNull ConstraintLayout totalScannedItem) {
    this.rootView = rootView;
    this.appBarScanner = appBarScanner;
    this.itemGuide = itemGuide;
    this.coordinatorRoot = coordinatorRoot;
    this.scanBarcodeManually = scanBarcodeManually;
    this.scannedProducts = scannedProducts;
    this.scannedProductsTotal = scannedProductsTotal;
    this.scannerView = scannerView;
    this.cameraPreview = cameraPreview;
    this.totalScannedItem = totalScannedItem;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_products_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its ID in id.
    int id;
    // Example: a layout lacking both scannerViewCameraX and totalScannedItemView reports
    // scannerViewCameraX, the earlier of the two lookups.
    missingId: {
      id = R.id.appbar_scanner_layout;
      View appBarScanner = ViewBindings.findChildViewById(rootView, id);
      if (appBarScanner == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found, before the later lookups are tried.
      CartToolbarBinding binding_appBarScanner = CartToolbarBinding.bind(appBarScanner);

      id = R.id.item_guide;
      Guideline itemGuide = ViewBindings.findChildViewById(rootView, id);
      if (itemGuide == null) {
        break missingId;
      }

      // This cast runs after only two lookups. A root that is not a CoordinatorLayout fails here
      // with a class cast error before the remaining IDs are checked.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.scanBarCodeManuallyView;
      View scanBarcodeManually = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcodeManually == null) {
        break missingId;
      }
      // The manual-entry view and, below, the scanned-products view are stored as their bindings,
      // not as the raw views.
      ScanManualBinding binding_scanBarcodeManually = ScanManualBinding.bind(scanBarcodeManually);

      id = R.id.scannedProductContainer;
      View scannedProducts = ViewBindings.findChildViewById(rootView, id);
      if (scannedProducts == null) {
        break missingId;
      }
      CartItemBinding binding_scannedProducts = CartItemBinding.bind(scannedProducts);

      id = R.id.scanned_products_total;
      AppCompatTextView scannedProductsTotal = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductsTotal == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.scannerViewCameraX;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.totalScannedItemView;
      ConstraintLayout totalScannedItem = ViewBindings.findChildViewById(rootView, id);
      if (totalScannedItem == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The three nested bindings come from the wrapping
      // steps above, not from direct lookups.
      return new ScannerFragmentBinding((CoordinatorLayout) rootView, binding_appBarScanner,
          itemGuide, coordinatorRoot, binding_scanBarcodeManually, binding_scannedProducts,
          scannedProductsTotal, scannerView, cameraPreview, totalScannedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
