/* Stand-in for CameraX (androidx.camera.view / androidx.camera.mlkit), not usable with the AndroidX versions here; there is no camera, so frames come only from analyzeFrame. */
package androidx.camera.mlkit.vision;

import android.graphics.Bitmap;
import androidx.core.util.Consumer;
import com.google.mlkit.vision.interfaces.Detector;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class MlKitAnalyzer {
    private final List<? extends Detector<?>> detectors;
    /**
     * Never used here, so results keep frame coordinates; CameraX maps them into this system.
     */
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;

    public MlKitAnalyzer(List<? extends Detector<?>> detectors, int targetCoordinateSystem, Executor executor, Consumer<Result> consumer) {
        this.detectors = detectors;
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    /** Runs every detector on the frame and hands the results to the consumer on its executor. */
    public void analyze(Bitmap frame) {
        Map<Detector<?>, Object> values = new HashMap<>();
        for (Detector<?> detector : detectors) values.put(detector, detector.detect(frame));
        // Wall-clock time, 0 for a zero-width frame; CameraX gives the image's own timestamp.
        Result result = new Result(values, frame.getWidth() > 0 ? System.currentTimeMillis() : 0L);
        executor.execute(() -> consumer.accept(result));
    }

    public static final class Result {
        private final Map<Detector<?>, Object> values;
        private final long timestamp;

        Result(Map<Detector<?>, Object> values, long timestamp) {
            this.values = values;
            this.timestamp = timestamp;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) { return (T) values.get(detector); }

        public long getTimestamp() { return timestamp; }
    }
}
