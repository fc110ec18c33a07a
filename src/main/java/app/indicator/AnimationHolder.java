/*
 * Keeps one instance per indicator animation type, each built with the listener given at
 * construction, and hands them to AnimationController through one getter per type. Each getter
 * checks its field, constructs the animation on the first request and returns the stored object on
 * every later one, so repeated calls reconfigure the same object. The listener is read only when
 * an animation is created, so reassigning updateListener later reaches only the types not yet
 * requested.
 */
package app.indicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bj.c;
import bj.d_2;
import bj.e;
import bj.f;
import bj.g_2;
import bj.h_2;
import bj.i_2;
import bj.j;
import bj.k_2;

import zi.a_2;

// Creates each animation type on first use and reuses it afterwards.
public class AnimationHolder {

    /**
     * Each of these fields is null until its getter first runs, so reading one directly before
     * then yields null.
     */
    public c colorAnimation;
    public f scaleAnimation;
    public k_2 wormAnimation;
    public h_2 slideAnimation;
    public e fillAnimation;
    public j thinWormAnimation;
    public d_2 dropAnimation;
    public i_2 swapAnimation;
    public g_2 scaleDownAnimation;

    /**
     * May be null, and is passed unchanged to every animation constructor.
     */
    public UpdateListener updateListener;

    public AnimationHolder(@Nullable UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @NonNull
    public c getColorAnimation(){
        if(colorAnimation == null){
            colorAnimation = new c(updateListener);
        }
        return colorAnimation;
    }

    @NonNull
    public d_2 getDropAnimation(){
        if(dropAnimation == null){
            dropAnimation = new d_2(updateListener);
        }
        return dropAnimation;
    }

    @NonNull
    public e getFillAnimation() {
        if(fillAnimation == null){
            fillAnimation = new e(updateListener);
        }
        return fillAnimation;
    }

    @NonNull
    public f getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new f(updateListener);
        }
        return scaleAnimation;
    }

    @NonNull
    public g_2 getScaleDownAnimation() {
        if(scaleDownAnimation == null){
            scaleDownAnimation = new g_2(updateListener);
        }
        return scaleDownAnimation;
    }

    @NonNull
    public h_2 getSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new h_2(updateListener);
        }
        return slideAnimation;
    }

    @NonNull
    public i_2 getSwapAnimation() {
        if(swapAnimation == null){
            swapAnimation = new i_2(updateListener);
        }
        return swapAnimation;
    }

    @NonNull
    public j getThinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new j(updateListener);
        }
        return thinWormAnimation;
    }

    @NonNull
    public k_2 getWormAnimation() {
        if (wormAnimation == null) {
            wormAnimation = new k_2(updateListener);
        }
        return wormAnimation;
    }

    /**
     * Receives each animation state. The state may be null, which is what AnimationController
     * sends for the NONE type.
     */
    public interface UpdateListener {
        void onAnimationUpdate(@Nullable a_2 state);
    }

}
