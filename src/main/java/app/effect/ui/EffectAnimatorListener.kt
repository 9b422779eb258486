/*
 * On each animation frame, passes the effect's floats, the current animated value (cast to Float)
 * and the effect's mode to the activity's applyState.
 */
package app.effect.ui

import android.animation.ValueAnimator
import effects.EffectCatalog
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity

class EffectAnimatorListener(val activity: AudioEffectActivity, val effect: EffectCatalog.EffectItem) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.applyState(effect.floats, animation.animatedValue as Float, effect.mode)
    }
}
