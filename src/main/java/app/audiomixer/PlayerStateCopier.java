package app.audiomixer;

import cf.h_2;

import lf.l_2;

import mf.f_2;
import mf.g_2;

import app.media.model.Audio;

/**
 * Copies the source item's audio, timing, level, volume and fades onto the owner, but only when
 * called with true.
 */
public final class PlayerStateCopier extends g_2 implements l_2 {
    public final AudioMixerItem owner;
    public final AudioMixerItem source;

    public PlayerStateCopier(AudioMixerItem owner, AudioMixerItem source) {
        super(1);
        this.owner = owner;
        this.source = source;
    }

    @Override
    public Object a(Object p1) {
        if ((Boolean) p1) {
            this.owner.setAudio(this.source.audio);
            AudioMixerItem target = this.owner;
            target.startTime = this.source.startTime;
            target.level = this.source.level;
            target.volume = this.source.volume;
            target.duration = this.source.duration;
            Audio originalAudio = this.source.originalAudio;
            f_2.g(originalAudio, "<set-?>");
            target.originalAudio = originalAudio;
            target.fadeIn = this.source.fadeIn;
            this.owner.fadeOut = this.source.fadeOut;
            // The owner's player is released before prepare runs, so playback is rebuilt from the
            // copied state rather than the old one.
            this.owner.player.release();
            this.owner.prepare();
        }
        // Always returns the shared unit value, whether or not anything was copied.
        return h_2.a;
    }
}
