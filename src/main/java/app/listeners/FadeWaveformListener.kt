/*
 * Updates views on each animation frame according to kind. Kind 0 applies the animated alpha to
 * the view and both groups held by FadeTargets, skipping any that are null. Every other kind feeds
 * the value into the activity's waveform redraw.
 */
package app.listeners

import android.animation.ValueAnimator
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity

class FadeWaveformListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val targets = target as FadeTargets
                // The animator must produce Float values, or this cast throws.
                val alpha = animation.animatedValue as Float
                targets.view?.alpha = alpha
                targets.firstGroup?.alpha = alpha
                targets.secondGroup?.alpha = alpha
            }
            else -> {
                val act = target as AudioEffectActivity
                // Passes the waveform view's current values and effect mode along with the
                // animated value.
                act.updateWaveform(act.getEffectBinding().waveformView.getValues(), animation.animatedValue as Float, act.getEffectBinding().waveformView.effectMode)
            }
        }
    }
}
