/*
 * Previews the audio selected in an activity-scoped AudioViewModel with an AudioPlayer, and lets
 * the user confirm that audio. onInitialize creates the player and registers this fragment as its
 * listener. onSetup wires the toggle and use buttons, and onReady starts observing the selection
 * and events. The player reports loading, playback state, progress and completion through the
 * callback methods, which update the seek bar, time label, play button and the view model's
 * isProcessing flag. onCleanup releases the player and clears the preview flag that onAttach and
 * onReady set.
 */
package app.audio.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.AudioPlayBinding;
import app.media.model.Audio;
import app.media2.AudioPlayer;
import player.PlaybackCallback;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;

import app.eventstore.IndexedAudioObserver;
import app.util2.MathUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import eventobservers.IndexedEventObserver;

public final class AudioFragment extends InjectableAudioFragmentBase<AudioPlayBinding> implements PlaybackCallback, AudioPlayer.PlayerListener {
  public static final int DEFAULT_ID = 0;
  /**
   * Both the store and the factory come from the host activity, so this view model is shared with
   * the activity rather than scoped to this fragment.
   */
  public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudioViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
  /**
   * Set in onInitialize; getPlayer throws until then.
   */
  public AudioPlayer player;

  public final AudioViewModel getAudioViewModel() {
    return (AudioViewModel) this.viewModel.getValue();
  }

  /**
   * current and total use the units MathUtils.formatTime expects. The seek bar takes current
   * directly, so its max must use the same units.
   */
  public final void updateProgress(int current, int total) {
    ((AudioPlayBinding) getBinding()).audioPreviewSeekBar.setProgress(current);
    ((AudioPlayBinding) getBinding()).tvTime.setText(getString(R.string.duration_change, MathUtils.formatTime(current), MathUtils.formatTime(total)));
  }

  @Override
  public AudioPlayBinding createBinding() {
    AudioPlayBinding binding = AudioPlayBinding.inflate(getLayoutInflater());
    return binding;
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);
    AudioViewModel viewModel = this.getAudioViewModel();
    viewModel.setShowingPreview(true);
  }

  @Override
  public void onInitialize(Bundle savedInstanceState) {
    AudioPlayer audioPlayer = new AudioPlayer();
    // The fragment receives all player callbacks; onCleanup releases the player.
    audioPlayer.listener = this;
    player = audioPlayer;
  }

  @Override
  public void onSetup() {
    // Kind 0 selects the AudioFragment branch in both listeners: the toggle button plays or
    // pauses, and the use button returns the selection.
    int id = 0;
    ((AudioPlayBinding) this.getBinding()).btnToggle.setOnClickListener(new ClickDispatcher(this, id));
    ((AudioPlayBinding) this.getBinding()).btnUse.setOnClickListener(new ActionClickListener(this, id));
  }

  @Override
  public void onReady() {
    // Selection and events are both observed with the view lifecycle.
    this.getAudioViewModel().setShowingPreview(true);
    this.getAudioViewModel().selectedAudio.observe(this.getViewLifecycleOwner(), new IndexedAudioObserver(this, 3));
    this.getAudioViewModel().events.observe(this.getViewLifecycleOwner(), new IndexedEventObserver(this, 3));
  }

  @Override
  public void onLoadStarted() {
    ProgressBar progressBar = ((AudioPlayBinding) getBinding()).progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
    progressBar.setVisibility(View.VISIBLE);
    ImageView playButton = ((AudioPlayBinding) getBinding()).ivTogglePlay;
    Intrinsics.checkNotNullExpressionValue(playButton, "binding.ivTogglePlay");
    playButton.setVisibility(View.GONE);
  }

  @Override
  public void onPrepared2() {
    ProgressBar progressBar = ((AudioPlayBinding) getBinding()).progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
    progressBar.setVisibility(View.GONE);
    ImageView playButton = ((AudioPlayBinding) getBinding()).ivTogglePlay;
    Intrinsics.checkNotNullExpressionValue(playButton, "binding.ivTogglePlay");
    playButton.setVisibility(View.VISIBLE);
    // Playback starts on its own as soon as the source is ready.
    AudioPlayer player = this.getPlayer();
    player.play();
  }

  @Override
  public void onPause() {
    super.onPause();
    AudioPlayer player = this.getPlayer();
    player.pause();
  }

  @Override
  public void onPlaybackStarted() {
    ((AudioPlayBinding) this.getBinding()).btnToggle.setSelected(true);
    AudioViewModel viewModel = this.getAudioViewModel();
    // isProcessing follows the play state: TRUE while playing, FALSE once paused.
    viewModel.isProcessing.setValue(Boolean.TRUE);
  }

  @Override
  public void onPlaybackPaused() {
    ((AudioPlayBinding) this.getBinding()).btnToggle.setSelected(false);
    AudioViewModel viewModel = this.getAudioViewModel();
    viewModel.isProcessing.setValue(Boolean.FALSE);
  }

  @Override
  public void onCleanup() {
    // Release pairs with the creation in onInitialize; the preview flag set on attach and ready is
    // cleared here.
    getPlayer().release();
    getAudioViewModel().setShowingPreview(false);
  }

  @Override
  public void onProgress(int position) {
    // Progress updates are dropped while no audio is selected, since the total comes from the
    // selection's duration.
    Audio audio = getAudioViewModel().selectedAudio.getValue();
    if (audio != null) {
      updateProgress(position, audio.duration);
    }
  }

  @Override
  public void onSeek(int position) {
    Audio audio = getAudioViewModel().selectedAudio.getValue();
    if (audio != null) {
      updateProgress(position, audio.duration);
    }
    // The seek bar and label move to the target position before the player seeks.
    getPlayer().seekTo(position);
  }

  @Override
  public void onCompleted() {
    AudioPlayer player = getPlayer();
    // Completion loops the preview, restarting playback from position 0.
    player.seekTo(0);
    player.play();
  }

  public final AudioPlayer getPlayer() {
    AudioPlayer playerVar = player;
    // Throws UninitializedPropertyAccessException when called before onInitialize has stored a
    // player.
    if (playerVar != null) return playerVar;
    Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
    throw null;
  }

  @Override
  public void onError() {}
}
