/*
 * Preview screen for a chosen search result. It plays the selected audio with an AudioPlayer,
 * shows loading, play and pause, and progress state, and on Use returns the audio to the activity
 * and finishes it. The player is created in onInitialize, and getPlayer throws if it is called
 * before then. The fragment is both the player's listener and a PlaybackCallback, so load,
 * playback, progress and seek events all arrive here. showingPreview is set true on attach and
 * false in onCleanup.
 */
package app.audiosearch.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.click.ActionClickListener;

import app.binding.AudioPlayBinding;

import eventobservers.IndexedEventObserver;

import app.media.model.Audio;

import observers.IndexedObserver;

import app.media2.AudioPlayer;
import player.PlaybackCallback;

import app.util2.MathUtils;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

public final class SearchAudioFragment extends HiltFragment<AudioPlayBinding> implements PlaybackCallback, AudioPlayer.PlayerListener {
    public AudioPlayer player;
    /**
     * Created on first getViewModel; the store and factory providers decide where it lives and how
     * it is built.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchAudioViewModel.class),
            new FragmentViewModelStoreProvider(this), new FragmentViewModelFactoryProvider(this));
    public static final int DEFAULT_POSITION = 0;

    @Override
    public AudioPlayBinding createBinding() {
        return AudioPlayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitialize(Bundle onSavedInstanceState) {
        AudioPlayer myPlayer = new AudioPlayer();
        // The listener is attached before the player is stored, so the player reports to this
        // fragment from its first event.
        myPlayer.listener = this;
        player = myPlayer;
    }

    @Override
    public void onSetup() {
        getBinding().btnToggle.setOnClickListener(new ActionClickListener(this, 1));
        getBinding().btnUse.setOnClickListener(view -> useAudio());
    }

    /**
     * The found song goes back under "EXTRA_ADD_AUDIO", as the picker's Use returns it; the picker,
     * which started this screen for a result, hands it on to the editor.
     */
    public final void useAudio() {
        // setResult must come before finish for the result to be delivered; if nothing is
        // selected, the extra holds null.
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_ADD_AUDIO", getViewModel().selectedAudio.getValue()));
        requireActivity().finish();
    }

    @Override
    public void onReady() {
        // The selection is observed with the view lifecycle, so it stops with the view. Events are
        // bound to the fragment itself and keep arriving while the fragment exists.
        getViewModel().selectedAudio.observe(getViewLifecycleOwner(), new IndexedObserver(this, 7));
        getViewModel().events.observe(this, new IndexedEventObserver(this, 1));
    }

    public final SearchAudioViewModel getViewModel() {
        return (SearchAudioViewModel) viewModel.getValue();
    }

    /**
     * The seek bar gets the raw progress; both values go through MathUtils.formatTime into the
     * duration_change string.
     */
    public final void updateProgressUi(int progress, int totalDuration) {
        getBinding().audioPreviewSeekBar.setProgress(progress);
        getBinding().tvTime.setText(getString(R.string.duration_change,
                MathUtils.formatTime(progress),
                MathUtils.formatTime(totalDuration)));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // In SwitchObserver case 0, the activity adds a new SearchAudioFragment only while
        // showingPreview reads FALSE.
        getViewModel().setShowingPreview(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes whenever the fragment returns to the foreground.
        getPlayer().play();
    }

    @Override
    public void onCleanup() {
        // Pauses first, then clears the flag, so the next selection in the activity can open a new
        // preview.
        getPlayer().pause();
        getViewModel().setShowingPreview(false);
    }

    @Override
    public void onLoadStarted() {
        // While loading, the spinner replaces the play toggle; onPrepared2 swaps them back.
        ProgressBar progressBar = getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        progressBar.setVisibility(View.VISIBLE);
        ImageView imageView = getBinding().ivTogglePlay;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivTogglePlay");
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared2() {
        ProgressBar progressBar = getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        progressBar.setVisibility(View.GONE);
        ImageView imageView = getBinding().ivTogglePlay;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivTogglePlay");
        imageView.setVisibility(View.VISIBLE);
        // Playback starts as soon as the player is prepared, without a tap.
        getPlayer().play();
    }

    @Override
    public void onCompleted() {
        AudioPlayer player2 = getPlayer();
        // Loops the preview: on completion it rewinds to 0 and plays again.
        player2.seekTo(0);
        player2.play();
    }

    @Override
    public void onPlaybackStarted() {
        getBinding().btnToggle.setSelected(true);
        // isProcessing mirrors the playback state for other observers of the view model.
        getViewModel().isProcessing.setValue(Boolean.TRUE);
    }

    @Override
    public void onPlaybackPaused() {
        getBinding().btnToggle.setSelected(false);
        getViewModel().isProcessing.setValue(Boolean.FALSE);
    }

    @Override
    public void onProgress(int progress) {
        // Progress is ignored while nothing is selected; the total comes from the selected audio's
        // duration.
        Audio current = getViewModel().selectedAudio.getValue();
        if (current != null) {
            updateProgressUi(progress, current.duration);
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSeek(int progress) {
        Audio current = getViewModel().selectedAudio.getValue();
        if (current != null) {
            updateProgressUi(progress, current.duration);
        }
        // The UI is updated before the seek, so the bar and time follow the drag right away.
        getPlayer().seekTo(progress);
    }

    public final AudioPlayer getPlayer() {
        AudioPlayer audioPlayer = player;
        if (audioPlayer != null) {
            return audioPlayer;
        }
        // Throws when onInitialize has not run yet; the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
        return null;
    }
}
