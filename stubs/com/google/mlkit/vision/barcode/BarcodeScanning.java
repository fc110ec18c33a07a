/* Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode), which needs its native model; a frame is decoded with ZXing core instead. */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() { }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) { return new BarcodeScanner(options); }

    public static BarcodeScanner getClient() { return new BarcodeScanner(new BarcodeScannerOptions(0)); }
}
