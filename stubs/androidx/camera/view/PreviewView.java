/* Stand-in for CameraX (androidx.camera.view / androidx.camera.mlkit), not usable with the AndroidX versions here; there is no camera, so frames come only from analyzeFrame. */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    private CameraController controller;

    public PreviewView(Context context) { super(context); }

    public PreviewView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public CameraController getController() { return controller; }

    /**
     * Only stores it; CameraX's PreviewView also shows that controller's preview.
     */
    public void setController(CameraController controller) { this.controller = controller; }
}
