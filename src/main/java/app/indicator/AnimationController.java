/*
 * Chooses and runs one indicator animation from the type and values read from params, and keeps
 * the configured animation so it can be stopped later. applyAnimation reads the type and
 * dispatches to a builder method. Each builder takes its animation object from the shared
 * AnimationHolder and configures it from params. It then either passes the stored progress to d or
 * calls e, and records the result in currentAnimation. onProgress switches to interactive mode and
 * reset switches back, and both re-run applyAnimation, so whichever ran last sets the mode for
 * later applies. Every animation reports through the callback given to the constructor.
 */
package app.indicator;

import androidx.annotation.NonNull;

import bj.b_2;

public class AnimationController {

    /**
     * Last animation a builder configured. It stays null until a builder runs and is not cleared
     * when the type is NONE.
     */
    public b_2 currentAnimation;
    public float progress;
    /**
     * Stays true after the first onProgress until reset runs, so any later applyAnimation keeps
     * using the stored progress.
     */
    public boolean interactive;
    public AnimationHolder animationHolder;
    public AnimationHolder.UpdateListener callback;
    public ej.a_2 params;

    /**
     * The holder and this controller share one callback, so the NONE case and every animation
     * report to the same listener.
     */
    public AnimationController(@NonNull ej.a_2 params, @NonNull AnimationHolder.UpdateListener callback) {
        this.animationHolder = new AnimationHolder(callback);
        this.callback = callback;
        this.params = params;
    }

    public final void applyAnimation(){
        // The type is read afresh on each call, so changing params between calls switches the
        // animation without rebuilding the controller.
        bj.a_2 animationType = params.b();
        switch (animationType){
            case NONE:
                // NONE notifies the listener with a null state and leaves currentAnimation
                // unchanged, so stop still acts on the previous animation.
                callback.onAnimationUpdate(null);
                break;
            case COLOR:
                colorAnimation();
                break;
            case SCALE:
                scaleAnimation();
                break;
            case WORM:
                wormAnimation();
                break;
            case FILL:
                fillAnimation();
                break;
            case SLIDE:
                slideAnimation();
                break;
            case THIN_WORM:
                thinWormAnimation();
                break;
            case DROP:
                dropAnimation();
                break;
            case SWAP:
                swapAnimation();
                break;
            case SCALE_DOWN:
                scaleDownAnimation();
                break;
            default:break;
        }
    }

    /**
     * The flags are cleared before applyAnimation so that the builder takes the non-interactive
     * branch and calls e.
     */
    public void reset(){
        interactive = false;
        progress = 0;
        applyAnimation();
    }

    public final void colorAnimation(){
        int color = params.p();
        int colorSelected = params.t();
        long duration = params.a();
        b_2 animation = animationHolder.getColorAnimation()
                .l(colorSelected, color)
                .b(duration);
        if(interactive){
            animation.d(progress);
        }else{
            animation.e();
        }
        currentAnimation = animation;
    }

    public final void dropAnimation(){
        // When params.z() is true the pair runs from q() to r(), otherwise from f() to q(). The
        // same selection appears in every position-based builder, and both indices are then turned
        // into positions through ij.a_2.a with params.
        int from = params.z() ? params.q() : params.f();
        int to = params.z() ? params.r() : params.q();
        int fromPosition = ij.a_2.a(params, from);
        int toPosition = ij.a_2.a(params, to);
        int width = params.l();
        int height = params.j();
        // Only one dimension enters the sizes below: width when params.g() is HORIZONTAL, height
        // otherwise.
        int widthOrHeight = params.g() == ej.b_2.HORIZONTAL ? width : height;

        int radius = params.m();
        long duration = params.a();
        // The two sizes passed are radius * 3 + widthOrHeight and radius + widthOrHeight. For
        // example, radius 6 with a horizontal width of 20 gives 38 and 26.
        b_2 animation = animationHolder.getDropAnimation()
                .i(duration)
                .m(fromPosition, toPosition, radius * 3 + widthOrHeight, radius + widthOrHeight, radius);
        if(interactive){
            animation.d(progress);
        }else{
            animation.e();
        }
        currentAnimation = animation;
    }

    /**
     * Copies the field to a local before the null check. Nothing happens if no builder has run
     * yet.
     */
    public void stop(){
        b_2 current = currentAnimation;
        if (current != null){
            current.c();
        }
    }

    public final void fillAnimation(){
        int color = params.p();
        int colorSelected = params.t();
        int radius = params.m();
        int stroke = params.s();
        long duration = params.a();
        b_2 animation = animationHolder.getFillAnimation()
                .q(colorSelected, color, radius, stroke)
                .b(duration);
        if(interactive){
            animation.d(progress);
        }else{
            animation.e();
        }
        currentAnimation = animation;
    }

    /**
     * Stores the progress and rebuilds the current type with it, so repeated calls reconfigure the
     * cached animation rather than creating new ones.
     */
    public void onProgress(float progress) {
        interactive = true;
        this.progress = progress;
        applyAnimation();
    }

    public final void scaleAnimation(){
        int color = params.p();
        int colorSelected = params.t();
        int radius = params.m();
        float scaleFactor = params.o();
        long duration = params.a();
        b_2 animation = animationHolder.getScaleAnimation()
                .p(colorSelected, color, radius, scaleFactor)
                .b(duration);
        if(interactive){
            animation.d(progress);
        }else{
            animation.e();
        }
        currentAnimation = animation;
    }

    public final void scaleDownAnimation(){
        int color = params.p();
        int colorSelected = params.t();
        int radius = params.m();
        float scaleFactor = params.o();
        long duration = params.a();
        b_2 animation = animationHolder.getScaleDownAnimation()
                .p(colorSelected, color, radius, scaleFactor)
                .b(duration);
        if(interactive){
            animation.d(progress);
        }else{
            animation.e();
        }
        currentAnimation = animation;
    }

    public final void slideAnimation(){
        int from = params.z() ? params.q() : params.f();
        int to = params.z() ? params.r() : params.q();
        int fromPosition = ij.a_2.a(params, from);
        int toPosition = ij.a_2.a(params, to);
        long duration = params.a();
        b_2 animation = animationHolder.getSlideAnimation()
                .l(fromPosition, toPosition)
                .b(duration);
        if(interactive){
            animation.d(progress);
        }else{
            animation.e();
        }
        currentAnimation = animation;
    }

    public final void swapAnimation(){
        int from = params.z() ? params.q() : params.f();
        int to = params.z() ? params.r() : params.q();
        int fromPosition = ij.a_2.a(params, from);
        int toPosition = ij.a_2.a(params, to);
        long duration = params.a();
        b_2 animation = animationHolder.getSwapAnimation()
                .l(fromPosition, toPosition)
                .b(duration);
        if(interactive){
            animation.d(progress);
        }else{
            animation.e();
        }
        currentAnimation = animation;
    }

    public final void thinWormAnimation(){
        int from = params.z() ? params.q() : params.f();
        int to = params.z() ? params.r() : params.q();
        int fromPosition = ij.a_2.a(params, from);
        int toPosition = ij.a_2.a(params, to);
        // Direction compares the raw indices before conversion. Going from 2 to 5 gives true,
        // while 5 to 2 or equal indices give false.
        boolean forward = to > from;
        int radius = params.m();
        long duration = params.a();

        b_2 animation = animationHolder.getThinWormAnimation()
                .n(fromPosition, toPosition, radius, forward)
                .j(duration);
        if(interactive){
            animation.d(progress);
        }else{
            animation.e();
        }
        currentAnimation = animation;
    }

    public final void wormAnimation(){
        int from = params.z() ? params.q() : params.f();
        int to = params.z() ? params.r() : params.q();
        int fromPosition = ij.a_2.a(params, from);
        int toPosition = ij.a_2.a(params, to);
        boolean forward = to > from;
        int radius = params.m();
        long duration = params.a();

        b_2 animation = animationHolder.getWormAnimation()
                .n(fromPosition, toPosition, radius, forward)
                .j(duration);
        if(interactive){
            animation.d(progress);
        }else{
            animation.e();
        }
        currentAnimation = animation;
    }

}
