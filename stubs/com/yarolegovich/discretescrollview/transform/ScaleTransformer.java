/* Stand-in for discrete-scrollview (com.yarolegovich.discretescrollview), which Maven Central does not serve: a horizontal RecyclerView that tracks its current item. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private Pivot pivotX = Pivot.X.CENTER.create();
    private Pivot pivotY = Pivot.Y.CENTER.create();
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float closeness = 1 - Math.abs(position);
        float scale = minScale + maxMinDiff * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) { transformer.minScale = scale; return this; }
        public Builder setPivotX(Pivot.X pivot) { transformer.pivotX = pivot.create(); return this; }
        public Builder setPivotY(Pivot.Y pivot) { transformer.pivotY = pivot.create(); return this; }

        public ScaleTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
