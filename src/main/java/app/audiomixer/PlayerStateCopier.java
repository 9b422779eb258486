/*
 * A Kotlin one-argument function that, when passed true, copies every audio setting of a source
 * AudioMixerItem onto its owner. It then releases the owner's player and calls prepare so the
 * owner runs with the copied values.
 */
package app.audiomixer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.model.Audio;

public final class PlayerStateCopier extends Lambda<Object> implements Function1<Object, Object> {
    public final AudioMixerItem owner;
    public final AudioMixerItem source;

    public PlayerStateCopier(AudioMixerItem owner, AudioMixerItem source) {
        super(1);
        this.owner = owner;
        this.source = source;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Boolean. False leaves both items untouched, and null throws
        // NullPointerException on unboxing.
        if ((Boolean) p1) {
            this.owner.audio = this.source.audio;
            AudioMixerItem target = this.owner;
            target.startTime = this.source.startTime;
            target.level = this.source.level;
            target.volume = this.source.volume;
            target.duration = this.source.duration;
            Audio originalAudio = this.source.originalAudio;
            // A null originalAudio throws here after audio, start time, level, volume and duration
            // have already been copied, leaving the owner partly updated.
            Intrinsics.checkNotNullParameter(originalAudio, "<set-?>");
            target.originalAudio = originalAudio;
            target.fadeIn = this.source.fadeIn;
            this.owner.fadeOut = this.source.fadeOut;
            // The old player is released only after all fields are copied, so prepare runs with
            // the new settings in place.
            this.owner.player.release();
            this.owner.prepare();
        }
        return Unit.INSTANCE;
    }
}
