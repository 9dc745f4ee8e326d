// Stand-in for discrete-scrollview's ScaleTransformation (com.yarolegovich.discretescrollview
// .transform, not served): items shrink from maxScale at the centre to
// minScale one item away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformation {

    private final float minScale;
    private final float maxScale;

    private ScaleTransformation(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    // position: 0 at the centre, -1 / 1 one item to the left / right
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    /**
     * No setMaxScale or pivot setters, which the library's ScaleTransformer.Builder has.
     */
    public static class Builder {

        private float minScale = 0.8f;
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            minScale = scale;
            return this;
        }

        public ScaleTransformation build() {
            return new ScaleTransformation(minScale, maxScale);
        }
    }
}
