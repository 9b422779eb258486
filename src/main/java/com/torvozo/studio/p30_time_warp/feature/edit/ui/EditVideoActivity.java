package com.torvozo.studio.p30_time_warp.feature.edit.ui;

import android.content.Intent;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.texttovideo.TextListToVideoView;
import com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel;
import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import ads.BannerAdHelper;
import ads2.AdManager;
import app.audiomixer.AudioMixerItem;
import app.audiomixer.PlayerHost;
import app.audiomixer.VideoPlayerController;
import app.binding.EditorScreenBinding;
import app.dialog2.ConfirmWarningDialog;
import app.edit.mixaudio.MixAudioInitCoroutineKt;
import app.edit.mixaudio.MixerContainerListener;
import app.editor.BaseLayer;
import app.editor.ImageLayer;
import app.editor.TextLayer;
import app.editor.VideoExport;
import app.editor2.ToolAdapter;
import app.media.model.Audio;
import app.media.model.ToolEdit;
import app.media.model.Video;
import app.overlay.MixerContainer;
import app.overlay.OverlayItem;
import app.sticker.StickerFragment;
import app.volume.VideoVolumeDialog;
import edit.ui.listeners.AddAudioAction;
import edit.ui.listeners.EditVideoBaseActivity;
import edit.ui.listeners.LoopAudioClickListener;
import edit.ui.listeners.PreviewLayoutListener;
import edit.ui.listeners.ToolSelectionHandler;
import edit.ui.listeners.ToolbarLayoutListener;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import prefs.SharedPrefs;
import zenvara.ZenvaRaDialog;

/**
 * The video editor: plays the recorded video (extra "extra_video_file1") with its music tracks,
 * shows the timeline, the tools bar (add music, text, sticker) and the tools of the selected track
 * (trim, volume, fade, effect, loop, remove), and hands the edit to the export screen.
 */
public final class EditVideoActivity extends EditVideoBaseActivity<EditorScreenBinding>
        implements ConfirmWarningDialog.Listener {
    /** Constants the merged click listeners read before acting on this screen. */
    public static final int REQ_EVIDEO = 0;
    public static final int stable = 0;
    public static final int defaultFlag = 0;

    @Inject
    public SharedPrefs sharedPref;
    @Inject
    public BannerAdHelper bannerHelper;

    public EditVideoViewModel viewModel;
    public ActivityResultLauncher<Intent> addAudioLauncher;
    public ActivityResultLauncher<Intent> audioEffectLauncher;
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutPreviewListener;
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutToolListener;
    public final ToolAdapter toolAdapter = new ToolAdapter();

    public EditVideoActivity() {
        // Music chosen in AudioActivity comes back under "EXTRA_ADD_AUDIO" and goes on the timeline.
        addAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                Audio audio = data.getParcelableExtra("EXTRA_ADD_AUDIO");
                if (audio != null) {
                    getBinding().addMusicView.addAudio(audio, loading -> Unit.INSTANCE);
                }
            }
        });
        // The voice-effect screen returns the selected track with its new audio file.
        audioEffectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                AudioMixerItem item = data.getParcelableExtra("audioMixerItem");
                if (item != null) {
                    getBinding().addMusicView.getMixerContainer().lastItem.effectId = item.effectId;
                    getBinding().addMusicView.updateAudio(item.audio);
                }
            }
        });
    }

    @Override
    public EditorScreenBinding createBinding() {
        return EditorScreenBinding.inflate(getLayoutInflater());
    }

    public final EditVideoViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(EditVideoViewModel.class);
        }
        return viewModel;
    }

    /** The overlay view that holds the text and sticker layers. */
    public final TextListToVideoView getEditor() {
        return getBinding().textListView;
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        EditorScreenBinding binding = getBinding();
        Video video = getIntent().getParcelableExtra("extra_video_file1");
        getViewModel().video = video;
        MixerContainer mixer = binding.addMusicView.getMixerContainer();
        mixer.videoItem = new VideoPlayerController(this, video, mixer);
        binding.playerView.setPlayer(mixer.videoItem.player);
        mixer.videoItem.player.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(video.uri));
        mixer.videoItem.player.prepare();
        binding.addMusicView.totalDuration = video.duration;
        // A dragged track may start up to a second before the video's end.
        mixer.cursor = video.duration;
        binding.addMusicView.setListener(mixerListener);
        binding.addMusicView.setVideoVolume(video.volume);
        binding.progressBar.setMax(video.duration);
        binding.subtitleText.setText(formatTime(video.duration));
        ArrayList<AudioMixerItem> items = new ArrayList<>(getViewModel().mixerItems);
        BuildersKt.launch(mainDispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> MixAudioInitCoroutineKt.initMixAudio(binding.addMusicView, items, null, video, () -> Unit.INSTANCE, continuation));

        ArrayList<ToolEdit> tools = new ArrayList<>();
        tools.add(new ToolEdit(getString(R.string.add_music), R.drawable.ic_edit_music_note, R.drawable.bg_second_radius_10));
        tools.add(new ToolEdit(getString(R.string.add_text), R.drawable.ic_edit_text, R.drawable.bg_second_radius_10));
        tools.add(new ToolEdit(getString(R.string.add_sticker), R.drawable.ic_edit_sticker, R.drawable.bg_second_radius_10));
        toolAdapter.onItemClick = new ToolSelectionHandler(this);
        binding.effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.effectList.setAdapter(toolAdapter);
        toolAdapter.updateItems(tools);

        // Done in the text sheet puts the new or edited layer on the preview and in the text list.
        app.audiosearch.sheet.AddTextDialogFragment.onItemChangeCallback = (layer, edited) -> {
            onFloatingItemSelected(layer);
            return Unit.INSTANCE;
        };
        // The preview's layer changes reach the view model, so the sticker panel's added list
        // follows them.
        binding.textListView.stickerListener = new TextListToVideoView.StickerListener() {
            @Override
            public void onStickerSelected(OverlayItem item) {
                getViewModel().selectedItem.setValue(item);
            }

            @Override
            public void onStickerUpdated(OverlayItem item) {
                getViewModel().floatingItemUpdated.setValue(item);
            }

            @Override
            public void onStickerDeleted(OverlayItem item) {
                updateFloatingItems();
            }
        };
        onGlobalLayoutPreviewListener = new PreviewLayoutListener(this, savedInstanceState);
        binding.textListView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutPreviewListener);
        onGlobalLayoutToolListener = new ToolbarLayoutListener(this);
        binding.toolContainer.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutToolListener);
    }

    @Override
    public void onSetup() {
        EditorScreenBinding binding = getBinding();
        binding.playIcon.setOnClickListener(v -> setPlayingState(!Boolean.TRUE.equals(getViewModel().isPlaying.getValue())));
        binding.backIcon.setOnClickListener(new app.listeners.SecondaryClickDispatcher(this, 3));
        binding.toolsBar.setOnClickListener(v -> exportVideo());
        binding.musicTool.setOnClickListener(new app.ui.controls.ActionClickListener3(this, 2));
        binding.audioTool.setOnClickListener(new app.click.SecondaryClickListener(this, 5));
        binding.effectTool.setOnClickListener(new app.ui.controls.ActionClickListener(this, 4));
        binding.deleteTool.setOnClickListener(new app.ui.controls.ButtonClickListener(this, 3));
        binding.fadeTool.setOnClickListener(v -> openFade());
        binding.videoTool.setOnClickListener(v -> openVideoVolume());
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    getBinding().addMusicView.getMixerContainer().seekTo(progress);
                    getBinding().addMusicView.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                pausePlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onReady() {
        getViewModel().loopAudio.observe(this, loop -> getBinding().loopTool.setSelected(Boolean.TRUE.equals(loop)));
    }

    /** Plays or pauses the video together with every music track. */
    public final void setPlayingState(boolean playing) {
        if (playing) {
            getBinding().addMusicView.startPlaybackAt(false);
        } else {
            getBinding().addMusicView.startUpdates();
        }
        getViewModel().isPlaying.setValue(playing);
        getBinding().playIcon.setImageResource(playing ? R.drawable.ic_effect_pause : R.drawable.ic_effect_play);
    }

    public final void pausePlayback() {
        setPlayingState(false);
    }

    /** Add music: AudioActivity opens after the interstitial attempt. */
    public final void openAddMusic() {
        pausePlayback();
        AdManager.showAd(this, new AddAudioAction(this));
    }

    public final void refreshEditor() {
        getBinding().addMusicView.invalidate();
        getBinding().textListView.invalidate();
    }

    /** A text or sticker panel takes the place of the tools list. */
    public final void selectTool(int position) {
        pausePlayback();
        // The text and sticker panels time their layers against the video and its tracks.
        getViewModel().exportState.setValue(getBinding().addMusicView.getVideoExportData());
        getBinding().effectList.setVisibility(View.GONE);
        getBinding().toolContainer.setVisibility(View.VISIBLE);
    }

    public final void resetAudioSelection() {
        MixerContainer mixer = getBinding().addMusicView.getMixerContainer();
        mixer.lastItem = null;
        selectAudio(null);
        getBinding().addMusicView.invalidate();
    }

    public final void openFade() {
        PlayerHost host = getViewModel().uiState.getValue();
        if (host instanceof AudioMixerItem) {
            pausePlayback();
            ZenvaRaDialog dialog = new ZenvaRaDialog();
            Bundle args = new Bundle();
            args.putParcelable("arg_audio_mixer_item", (AudioMixerItem) host);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "ZenvaRaDialog");
        }
    }

    public final void openVideoVolume() {
        pausePlayback();
        VideoVolumeDialog dialog = new VideoVolumeDialog();
        Bundle args = new Bundle();
        args.putParcelable("video_uri", getViewModel().getVideo());
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "VideoVolumeDialog");
    }

    /** A track edited by a tool (trim, volume, fade) takes the place of the selected one. */
    public final void replaceSelectedAudio(AudioMixerItem item) {
        MixerContainer mixer = getBinding().addMusicView.getMixerContainer();
        AudioMixerItem selected = mixer.lastItem;
        if (selected != null) {
            selected.volume = item.volume;
            selected.fadeIn = item.fadeIn;
            selected.fadeOut = item.fadeOut;
            getBinding().addMusicView.updateAudio(item.audio);
        }
    }

    /** Remove: confirmed in ConfirmWarningDialog (opened by the delete tool). */
    @Override
    public void onConfirm() {
        MixerContainer mixer = getBinding().addMusicView.getMixerContainer();
        AudioMixerItem selected = mixer.lastItem;
        if (selected != null) {
            selected.player.release();
            mixer.items.remove(selected);
            resetAudioSelection();
        }
    }

    public final void exportVideo() {
        pausePlayback();
        // An open sticker panel is left first, so stickers not confirmed with its OK stay out.
        if (getSupportFragmentManager().findFragmentById(getBinding().toolContainer.getId()) instanceof StickerFragment) {
            onBackPressed();
        }
        ArrayList<VideoExport> exports = new ArrayList<>();
        int width = getBinding().textListView.getWidth();
        int height = getBinding().textListView.getHeight();
        // The preview fits the video inside its view: each layer is drawn over the shown video's
        // area and scaled to the video's own size, which the export lays over the whole frame.
        int[] video = videoSize(width, height);
        float scale = Math.min(width / (float) video[0], height / (float) video[1]);
        int shownWidth = Math.round(video[0] * scale);
        int shownHeight = Math.round(video[1] * scale);
        ArrayList<BaseLayer> layers = new ArrayList<>(getViewModel().getEffectItems());
        // Sticker layers are burned in too (their times are offsetX/offsetY).
        for (OverlayItem item : getBinding().textListView.items) {
            if (item instanceof ImageLayer) {
                layers.add((ImageLayer) item);
            }
        }
        for (BaseLayer layer : layers) {
            Matrix kept = new Matrix(layer.transform);
            layer.transform.postTranslate((shownWidth - width) / 2f, (shownHeight - height) / 2f);
            exports.add(layer.exportFrame(this, video[0], video[1], shownWidth, shownHeight));
            layer.transform.set(kept);
        }
        startActivity(ExportVideoActivity.Companion.createIntent(this, getBinding().addMusicView.getVideoExportData(), exports));
    }

    /** The edited video's width and height, as its file tells them (else the given ones). */
    private int[] videoSize(int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getViewModel().getVideo().url);
            int[] size = {Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))};
            retriever.release();
            return size;
        } catch (Exception e) {
            return new int[]{width, height};
        }
    }

    public final void onSticker(ArrayList<? extends OverlayItem> layers) {
        updateFloatingItems();
        onBackPressed();
    }

    /** The sticker panel's OK: its layer goes on the preview (if new), then the panel closes. */
    public final void addLayer(ImageLayer layer) {
        onFloatingItemSelected(layer);
        getViewModel().confirmed = true;
        onBackPressed();
    }

    public final void updateFloatingItems() {
        getViewModel().items.setValue(new ArrayList<>(getBinding().textListView.items));
    }

    public final void selectFloatingItem(OverlayItem item) {
        getBinding().textListView.currentSticker = item;
        getViewModel().selectedItem.setValue(item);
        getBinding().textListView.invalidate();
    }

    /** A layer chosen in the sticker panel goes on the preview (if new) and becomes the selected one. */
    public final void onFloatingItemSelected(OverlayItem item) {
        getBinding().textListView.updateItem(item);
        selectFloatingItem(item);
        updateFloatingItems();
    }

    public final void removeFloatingItem(OverlayItem item) {
        getBinding().textListView.removeLayer(item);
        updateFloatingItems();
    }

    public final void showTextEditDialog(TextLayer layer) {
        getViewModel().speedState.setValue(layer);
        app.audiosearch.sheet.AddTextDialogFragment.Companion.newInstance(true, getViewModel().getVideo().duration, getViewModel().exportState.getValue())
                .show(getSupportFragmentManager(), "PagerTextBottomDialogFragment");
    }

    public final void openMediaSelection() {
        pausePlayback();
        app.audiosearch.sheet.AddTextDialogFragment.Companion.newInstance(false, getViewModel().getVideo().duration, getViewModel().exportState.getValue())
                .show(getSupportFragmentManager(), "PagerTextBottomDialogFragment");
    }

    @Override
    public void onBackPressed() {
        // Back closes an open text or sticker panel first, then leaves for the screen the editor
        // was opened from.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The sticker panel left without its OK puts back the stickers it opened with.
            if (getSupportFragmentManager().findFragmentById(getBinding().toolContainer.getId()) instanceof StickerFragment) {
                if (!getViewModel().confirmed) {
                    restoreStickers();
                }
                getViewModel().confirmed = false;
            }
            getSupportFragmentManager().popBackStack();
            getBinding().toolContainer.setVisibility(View.GONE);
            getBinding().effectList.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    /** The preview's stickers become those kept when the panel opened (layersBackup); texts stay. */
    public final void restoreStickers() {
        TextListToVideoView view = getBinding().textListView;
        view.items.removeAll(view.getFrameLayers());
        for (OverlayItem item : getViewModel().layersBackup) {
            if (item instanceof ImageLayer) {
                view.items.add(item);
            }
        }
        view.currentSticker = null;
        view.invalidate();
        updateFloatingItems();
    }

    @Override
    public void onDestroy() {
        getBinding().addMusicView.release();
        super.onDestroy();
    }

    /**
     * The timeline's reports: play position, end of the video, the selected track, a tap on the
     * timeline (play/pause) and on the video's volume box.
     */
    public final MixerContainerListener mixerListener = new MixerContainerListener() {
        @Override
        public void onStart() {
            setPlayingState(!Boolean.TRUE.equals(getViewModel().isPlaying.getValue()));
        }

        @Override
        public void onProgress(int t) {
            getBinding().progressBar.setProgress(t);
            getBinding().statusText.setText(formatTime(t));
            // Overlays show only while the play position is inside their time range.
            getBinding().textListView.setCurrentPosition(t);
        }

        @Override
        public void onComplete() {
            setPlayingState(false);
        }

        @Override
        public void onError(Exception ex) {
            ex.printStackTrace();
        }

        @Override
        public void onItemChanged(PlayerHost playerHost, boolean forceChange) {
            selectAudio(playerHost);
        }

        @Override
        public void onStop() {
            openVideoVolume();
        }

        @Override
        public void onReady() {
            setPlayingState(false);
        }
    };

    /** Shows the selected track's tools, or the tools bar when no track is selected. */
    public final void selectAudio(PlayerHost playerHost) {
        getViewModel().uiState.setValue(playerHost);
        boolean track = playerHost instanceof AudioMixerItem;
        getBinding().musicPanel.setVisibility(track ? View.VISIBLE : View.GONE);
        getBinding().effectList.setVisibility(track ? View.GONE : View.VISIBLE);
        if (track) {
            AudioMixerItem item = (AudioMixerItem) playerHost;
            getViewModel().loopAudio.setValue(item.loop);
            getBinding().loopTool.setOnClickListener(new LoopAudioClickListener(this, item));
        }
    }

    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
