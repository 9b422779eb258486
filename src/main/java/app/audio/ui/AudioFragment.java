package app.audio.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.q0_2;

import app.binding.AudioPlayBinding;
import model.Audio;
import player.AudioPlayer;
import player.PlaybackCallback;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;

import app.util2.u0_2;
import i4.v_2;
import app.ads.binding.d0_2;

/**
 * Plays a preview of the selected audio and returns it to the calling activity when the user
 * confirms.
 */
public final class AudioFragment extends InjectableAudioFragmentBase implements PlaybackCallback, AudioPlayer.Listener {
  public static final int DEFAULT_ID = 0;
  /**
   * The view model is created lazily in the activity's store, so the selection is shared with
   * sibling fragments.
   */
  public final cf.c_2 viewModel = q0_2.a(this, mf.m_2.a(AudioViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
  public AudioPlayer player;

  public final AudioViewModel getAudioViewModel() {
    return (AudioViewModel) this.viewModel.getValue();
  }

  /**
   * Both values are passed to the same formatter, so they must be in the same unit as
   * audio.duration.
   */
  public final void updateProgress(int current, int total) {
    ((AudioPlayBinding) getBinding()).audioPreviewSeekBar.setProgress(current);
    ((AudioPlayBinding) getBinding()).tvTime.setText(X(R.string.duration_change, u0_2.a(current), u0_2.a(total)));
  }

  @Override
  public w1.a_2 createBinding() {
    AudioPlayBinding binding = AudioPlayBinding.inflate(Q());
    return binding;
  }

  @Override
  public void h0(Context context) {
    mf.f_2.g(context, "context");
    super.h0(context);
    AudioViewModel viewModel = this.getAudioViewModel();
    // Marks the preview as showing on attach; onDestroyView resets the flag.
    viewModel.setShowingPreview(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The player is created here and must exist before getPlayer is called, which throws if it is
    // still null.
    AudioPlayer audioPlayer = new AudioPlayer();
    audioPlayer.listener = this;
    player = audioPlayer;
  }

  @Override
  public void setupClickListeners() {
    // Kind 0 in both listeners routes to this fragment's toggle and use actions.
    int id = 0;
    ((AudioPlayBinding) this.getBinding()).btnToggle.setOnClickListener(new ClickDispatcher(this, id));
    ((AudioPlayBinding) this.getBinding()).btnUse.setOnClickListener(new ActionClickListener(this, id));
  }

  @Override
  public void observeData() {
    // Selection is observed with the view lifecycle, but events are observed with the fragment's
    // own lifecycle.
    this.getAudioViewModel().selectedAudio.e(this.Y(), new v_2(this, 3));
    this.getAudioViewModel().events.e(this, new d0_2(this, 3));
  }

  @Override
  public void showLoading() {
    ProgressBar progressBar = ((AudioPlayBinding) getBinding()).progressBar;
    mf.f_2.f(progressBar, "binding.progressBar");
    q7.a_2.A(progressBar);
    ImageView playButton = ((AudioPlayBinding) getBinding()).ivTogglePlay;
    mf.f_2.f(playButton, "binding.ivTogglePlay");
    q7.a_2.h(playButton);
  }

  @Override
  public void showPlayer() {
    ProgressBar progressBar = ((AudioPlayBinding) getBinding()).progressBar;
    mf.f_2.f(progressBar, "binding.progressBar");
    q7.a_2.h(progressBar);
    ImageView playButton = ((AudioPlayBinding) getBinding()).ivTogglePlay;
    mf.f_2.f(playButton, "binding.ivTogglePlay");
    q7.a_2.A(playButton);
    AudioPlayer player = this.getPlayer();
    player.play();
  }

  @Override
  public void q0() {
    // Pauses playback whenever the fragment is paused so audio does not keep running in the
    // background.
    this.V = true;
    AudioPlayer player = this.getPlayer();
    player.pause();
  }

  @Override
  public void onPlaybackStarted() {
    ((AudioPlayBinding) this.getBinding()).btnToggle.setSelected(true);
    AudioViewModel viewModel = this.getAudioViewModel();
    viewModel.isProcessing.j(Boolean.TRUE);
  }

  @Override
  public void onPlaybackPaused() {
    ((AudioPlayBinding) this.getBinding()).btnToggle.setSelected(false);
    AudioViewModel viewModel = this.getAudioViewModel();
    viewModel.isProcessing.j(Boolean.FALSE);
  }

  @Override
  public void onDestroyView() {
    // Releases the player with the view; onCreate must run again before the next use.
    getPlayer().release();
    getAudioViewModel().setShowingPreview(false);
  }

  @Override
  public void onProgressChanged(int position) {
    Audio audio = getAudioViewModel().selectedAudio.d();
    if (audio != null) {
      updateProgress(position, audio.duration);
    }
  }

  @Override
  public void onSeekChanged(int position) {
    Audio audio = getAudioViewModel().selectedAudio.d();
    if (audio != null) {
      updateProgress(position, audio.duration);
    }
    // Moves the player even when no audio is selected; only the label update needs the duration.
    getPlayer().seekTo(position);
  }

  @Override
  public void resetPlayback() {
    AudioPlayer player = getPlayer();
    // Restarts from the beginning rather than resuming from the last position.
    player.seekTo(0);
    player.play();
  }

  public final AudioPlayer getPlayer() {
    AudioPlayer playerVar = player;
    if (playerVar != null) return playerVar;
    mf.f_2.s("myPlayer");
    throw null;
  }

  @Override
  public void onReleased() {}
}
