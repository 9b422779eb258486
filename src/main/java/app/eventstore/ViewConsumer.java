/*
 * Applies observed value changes to the screen held in source, choosing the action by kind. Kinds
 * 3 and 4 push a playing flag into an audio list adapter and redraw the affected rows. Kind 5 sets
 * an effect screen's image as activated, 6 sets a text dialog's preview size, and every other kind
 * sets the root height of VideoEditFragment's sticker-time layout. source must have the type its
 * kind casts it to, or a ClassCastException follows.
 */
package app.eventstore;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;

import app.audio.adapter.AudioAdapter;
import app.audio.ui.AudioDetailFragment;
import app.audiosearch.sheet.AddTextDialogFragment;
import app.audiosearch.tasks.SearchAudioAdapter;
import app.binding.EditTextBinding;
import app.binding.EffectEditBinding;
import app.binding.ChangeStickerTimeBinding;
import app.media.model.Audio;
import app.sticker.VideoEditFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.player.BaseFragment;
import ui.player.BaseStateActivity;

public final class ViewConsumer implements Observer {
    /**
     * Values other than 3 to 6 reach the layout-height branch.
     */
    public final int kind;
    public final Object source;

    public ViewConsumer(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 3:
                AudioDetailFragment audioDetailFragment = (AudioDetailFragment)this.source;
                Boolean playing = (Boolean) obj;
                AudioDetailFragment.Companion companion = AudioDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(audioDetailFragment, "this$0");
                AudioAdapter audioAdapter = audioDetailFragment.getAdapter();
                // With no adapter yet the update is dropped; otherwise only the row at the
                // selected position is redrawn.
                if (audioAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(playing, "it");
                    boolean playingValue = playing.booleanValue();
                    audioAdapter.setPlaying(playingValue);
                    audioAdapter.notifyItemChanged(audioAdapter.getSelectedPosition());
                    return;
                }

                return;
                case 4:
                    SearchAudioActivity searchAudioActivity = (SearchAudioActivity)this.source;
                    Boolean searchPlaying = (Boolean) obj;
                    int defaultIndex = SearchAudioActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(searchAudioActivity, "this$0");
                    SearchAudioAdapter searchAudioAdapter = searchAudioActivity.audioAdapter;
                    // With no adapter the flag is dropped; otherwise isPlaying is set before any
                    // row is redrawn.
                    if (searchAudioAdapter != null) {
                        Intrinsics.checkNotNullExpressionValue(searchPlaying, "it");
                        boolean searchPlayingValue = searchPlaying.booleanValue();
                        searchAudioAdapter.isPlaying = searchPlayingValue;
                        // Each pass redraws up to two rows, the previously played audio once and
                        // the selected one; indexOf gives the position of the first equal element.
                        for (Audio audio : searchAudioAdapter.searchAudios) {
                            // previousAudio is cleared after its redraw, so a later update does
                            // not redraw that row again.
                            if (Intrinsics.areEqual(audio, searchAudioAdapter.previousAudio) && searchAudioAdapter.previousAudio != null) {
                                // Example: with searchAudios [A, B, C], previousAudio B and
                                // selectedAudio C, rows 1 and 2 are redrawn and previousAudio
                                // becomes null.
                                searchAudioAdapter.notifyItemChanged(searchAudioAdapter.searchAudios.indexOf(audio));
                                searchAudioAdapter.previousAudio = null;
                            }
                            if (Intrinsics.areEqual(audio, searchAudioAdapter.selectedAudio)) {
                                searchAudioAdapter.notifyItemChanged(searchAudioAdapter.searchAudios.indexOf(audio));
                            }
                        }
                        return;
                    }
                    return;
                    case 5:
                        // Case 5 mirrors the flag onto the effect screen's image view as its
                        // activated state.
                        BaseStateActivity audioEffectActivity = (AudioEffectActivity)this.source;
                        Boolean activated = (Boolean) obj;
                        Intrinsics.checkNotNullParameter(audioEffectActivity, "this$0");
                        ImageView imageView = ((EffectEditBinding)audioEffectActivity.getBinding()).imageView;
                        Intrinsics.checkNotNullExpressionValue(activated, "it");
                        imageView.setActivated(activated.booleanValue());
                        return;
                        case 6:
                            AddTextDialogFragment addTextDialogFragment = (AddTextDialogFragment)this.source;
                            Integer textSize = (Integer) obj;
                            AddTextDialogFragment.Companion addTextCompanion = AddTextDialogFragment.Companion;
                            Intrinsics.checkNotNullParameter(addTextDialogFragment, "this$0");
                            EditTextBinding binding = addTextDialogFragment.binding;
                            // A binding not yet set raises the Kotlin uninitialized-property
                            // exception; the throw null after it is never reached.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The Integer is widened to float for setTextSize.
                            binding.tvPreview.setTextSize((float) textSize.intValue());
                            return;
                            default:
                                BaseFragment videoEditFragment = (VideoEditFragment)this.source;
                                Integer height = (Integer) obj;
                                int defaultPosition = VideoEditFragment.DEFAULT_POSITION;
                                Intrinsics.checkNotNullParameter(videoEditFragment, "this$0");
                                // The existing params object is changed and then passed back
                                // through setLayoutParams, which makes the view lay itself out
                                // again with the new height.
                                ViewGroup.LayoutParams layoutParams = ((ChangeStickerTimeBinding)videoEditFragment.getBinding()).root.getLayoutParams();
                                Intrinsics.checkNotNullExpressionValue(height, "it");
                                layoutParams.height = height.intValue();
                                ((ChangeStickerTimeBinding)videoEditFragment.getBinding()).root.setLayoutParams(layoutParams);
        }
    }

}
