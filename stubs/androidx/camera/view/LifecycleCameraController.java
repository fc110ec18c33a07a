/* Stand-in for CameraX (androidx.camera.view / androidx.camera.mlkit), not usable with the AndroidX versions here; there is no camera, so frames come only from analyzeFrame. */
package androidx.camera.view;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {
    public LifecycleCameraController(Context context) { super(context); }

    /**
     * Only lets frames through; CameraX opens the camera for this lifecycle.
     */
    public void bindToLifecycle(LifecycleOwner owner) {
        bound = true;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) bound = false;
        });
    }

    public void unbind() { bound = false; }
}
