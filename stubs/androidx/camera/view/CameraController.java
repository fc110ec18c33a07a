/* Stand-in for CameraX (androidx.camera.view / androidx.camera.mlkit), not usable with the AndroidX versions here; there is no camera, so frames come only from analyzeFrame. */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import java.util.concurrent.Executor;

public abstract class CameraController {
    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;
    public static final int COORDINATE_SYSTEM_VIEW_REFERENCED = 1;

    final Context context;
    private MlKitAnalyzer analyzer;
    private Executor analyzerExecutor;
    boolean bound;

    CameraController(Context context) { this.context = context; }

    public void setImageAnalysisAnalyzer(Executor executor, MlKitAnalyzer analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }

    public void clearImageAnalysisAnalyzer() { analyzer = null; }

    /**
     * Does nothing here; CameraX switches the camera's torch on or off and returns a future.
     */
    public void enableTorch(boolean on) { }

    /** A camera frame: while bound, it goes to the analyzer on the analyzer's executor. */
    public void analyzeFrame(Bitmap frame) {
        MlKitAnalyzer current = analyzer;
        if (bound && current != null) analyzerExecutor.execute(() -> current.analyze(frame));
    }
}
