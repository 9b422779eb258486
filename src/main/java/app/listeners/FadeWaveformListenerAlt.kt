/*
 * On each animation frame, kind 0 copies the animated alpha onto every non-null view or group held
 * by a FadeTargets target. Every other kind hands the animated value to the effect activity's
 * waveform update.
 */
package app.listeners

import android.animation.ValueAnimator
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity

class FadeWaveformListenerAlt(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val targets = target as FadeTargets
                // The cast requires a Float-valued animator.
                val alpha = animation.animatedValue as Float
                targets.view?.alpha = alpha
                targets.firstGroup?.alpha = alpha
                targets.secondGroup?.alpha = alpha
            }
            else -> {
                val act = target as AudioEffectActivity
                act.updateWaveform(act.getEffectBinding().waveformView.getValues(), animation.animatedValue as Float, act.getEffectBinding().waveformView.effectMode)
            }
        }
    }
}
