/*
 * Binds the retro claim scanner screen. inflate creates the layout and passes the root to bind,
 * which resolves ten children by id in constructor order and builds the binding only when all are
 * present. Two of them, the scanner app bar and the manual scan area, are includes wrapped in
 * their own CartToolbarBinding and ScanManualBinding objects. The layout carries two camera
 * surfaces, a ZXingScannerView and a CameraX PreviewView, and bind requires both to exist.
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

/**
 * Retro claim scanner ViewBinding
 */
public final class FragmentRetroClaimScannerBinding implements ViewBinding {
    /**
     * The layout root. bind casts the passed view to ConstraintLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final CartToolbarBinding scannerAppBar;
    @NonNull
    public final ConstraintLayout addRequestLayout;
    @NonNull
    public final AppCompatTextView codeHintText;
    @NonNull
    public final AppCompatTextView codeText;
    @NonNull
    public final AppCompatButton scanButton;
    @NonNull
    public final ConstraintLayout scanView;
    @NonNull
    public final ZXingScannerView scannerView;
    /**
     * Found under R.id.retroClaimScannerViewMLkit; it is set together with scannerView, so both
     * surfaces are always available through this binding.
     */
    @NonNull
    public final PreviewView mlKitScannerView;
    @NonNull
    public final ScanManualBinding manualScanView;

    public FragmentRetroClaimScannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull CartToolbarBinding scannerAppBar,
            @NonNull ConstraintLayout addRequestLayout, @NonNull AppCompatTextView codeHintText,
            @NonNull AppCompatTextView codeText, @NonNull AppCompatButton scanButton,
            @NonNull ConstraintLayout scanView, @NonNull ZXingScannerView scannerView,
            @NonNull PreviewView mlKitScannerView, @NonNull ScanManualBinding manualScanView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.scannerAppBar = scannerAppBar;
        this.addRequestLayout = addRequestLayout;
        this.codeHintText = codeHintText;
        this.codeText = codeText;
        this.scanButton = scanButton;
        this.scanView = scanView;
        this.scannerView = scannerView;
        this.mlKitScannerView = mlKitScannerView;
        this.manualScanView = manualScanView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRetroClaimScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout root itself for bind; when
        // attachToParent is true the view is added manually, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_retro_claim_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRetroClaimScannerBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup and breaks on null, so the first absent view in this
        // order is the one reported and nothing is constructed.
        missingId: {
            id = R.id.appCompatImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.appbar_scanner_layout;
            View appbarScannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarScannerLayout == null) {
                break missingId;
            }
            // Wraps the include's root in its own binding once it is known to be non-null; views
            // inside the toolbar include are not fields here but sit behind scannerAppBar.
            CartToolbarBinding binding_scannerAppBar = CartToolbarBinding.bind(appbarScannerLayout);

            id = R.id.retroClaimAddRequestView;
            ConstraintLayout addRequestLayout = ViewBindings.findChildViewById(rootView, id);
            if (addRequestLayout == null) {
                break missingId;
            }

            id = R.id.retroClaim_code_hint_textView;
            AppCompatTextView codeHintText = ViewBindings.findChildViewById(rootView, id);
            if (codeHintText == null) {
                break missingId;
            }

            id = R.id.retroClaim_code_textView;
            AppCompatTextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.retroClaimScanBTN;
            AppCompatButton scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            id = R.id.retroClaimScanView;
            ConstraintLayout scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missingId;
            }

            id = R.id.retroClaimScannerView;
            ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.retroClaimScannerViewMLkit;
            PreviewView mlKitScannerView = ViewBindings.findChildViewById(rootView, id);
            if (mlKitScannerView == null) {
                break missingId;
            }

            id = R.id.scanBarCodeManuallyView;
            View scanBarCodeManuallyView = ViewBindings.findChildViewById(rootView, id);
            if (scanBarCodeManuallyView == null) {
                break missingId;
            }
            // Same pattern for the manual barcode include: its root is checked first, then handed
            // to ScanManualBinding.bind.
            ScanManualBinding binding_manualScanView = ScanManualBinding.bind(scanBarCodeManuallyView);

            return new FragmentRetroClaimScannerBinding((ConstraintLayout) rootView, imageView,
                    binding_scannerAppBar, addRequestLayout, codeHintText, codeText, scanButton,
                    scanView, scannerView, mlKitScannerView, binding_manualScanView);
        }
        // Example: if the PreviewView is absent, id holds R.id.retroClaimScannerViewMLkit and the
        // exception message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
