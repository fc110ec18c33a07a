/* Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode), which needs its native model; a frame is decoded with ZXing core instead. */
package com.google.mlkit.vision.interfaces;

import android.graphics.Bitmap;
import java.io.Closeable;

public interface Detector<T> extends Closeable {
    /** Decodes one frame. */
    T detect(Bitmap frame);

    @Override
    void close();
}
