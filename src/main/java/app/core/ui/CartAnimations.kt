/*
 * Scales a cart icon up and back with haptic ticks, and tints image views. queueScaleAnimators
 * fills the shared pendingAnimators list with an X and a Y scale animator. playCartAnimation then
 * wraps them in one AnimatorSet that starts them together, and empties the list so the next call
 * builds fresh animators. Because of the isEmpty guard, a call made while the list still holds
 * animators adds nothing new.
 */
package app.core.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView

/**
 * Holds animators only between queueScaleAnimators and the start of the set in playCartAnimation.
 */
val pendingAnimators = mutableListOf<ObjectAnimator>()

fun queueScaleAnimators(cartItem: AppCompatImageView) {
    if (pendingAnimators.isEmpty()) {
        ObjectAnimator.ofFloat(cartItem, "scaleX", 1f, 1.5f, 1f).apply {
            // repeatCount 1 with REVERSE plays 1 → 1.5 → 1 and then plays it once more backwards,
            // so the icon pulses twice.
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            pendingAnimators.add(this)
        }
        ObjectAnimator.ofFloat(cartItem, "scaleY", 1f, 1.5f, 1f).apply {
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            // Only the Y animator carries the listener, so feedback fires once on its repeat and
            // once at its end, not once for each axis.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // FLAG_IGNORE_GLOBAL_SETTING plays the feedback even when the system-wide
                    // haptic setting is off.
                    cartItem.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }

                override fun onAnimationEnd(animation: Animator) {
                    cartItem.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
            pendingAnimators.add(this)
        }
    }
}

fun AppCompatImageView.playCartAnimation() {
    // performHapticFeedback does nothing while the view's own haptic flag is off, so it is
    // switched on before the animators run.
    isHapticFeedbackEnabled = true
    queueScaleAnimators(this)
    val animatorSet = createAnimatorSet()
    animatorSet.start()
    // The set got a copy of the list in createAnimatorSet, so clearing here leaves the running
    // animation intact and lets the next call queue new animators.
    pendingAnimators.clear()
}

fun createAnimatorSet(): AnimatorSet {
    return AnimatorSet().apply {
        // The set's 500 ms duration is applied to each child, overriding any duration of their
        // own.
        duration = 500
        playTogether(pendingAnimators.toList())
    }
}

fun AppCompatImageView.tintImage(context: Context, @ColorRes color: Int) {
    // BlendModeColorFilter exists only from API 29 (Q). Older versions use the PorterDuff overload
    // with the same SRC_ATOP mode, which paints the colour over the image's opaque pixels.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(
            context.getColorCompat(color),
            BlendMode.SRC_ATOP
        )
    } else {
        setColorFilter(context.getColorCompat(color), android.graphics.PorterDuff.Mode.SRC_ATOP)
    }
}
