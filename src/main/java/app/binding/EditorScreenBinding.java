/*
 * Binds the video editor screen layout: inflate builds its view tree with no parent, and bind
 * looks up each named child under the ConstraintLayout root and hands them, in one fixed order, to
 * a constructor that stores them as public fields. The fields cover the player, the tool buttons,
 * the music and text views, the seek bars and the ad frame, so screen code reads views from here
 * instead of calling findViewById itself. The binding keeps no other state; every field is final
 * and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torvozo.studio.p30_time_warp.feature.edit.engine.add_music_to_video.AddMusicToVideoView;
import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.texttovideo.TextListToVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

public final class EditorScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LinearLayout toolsBar;

  @NonNull
  public final LinearLayout audioTool;

  @NonNull
  public final FrameLayout textFrame;

  @NonNull
  public final LinearLayout effectTool;

  @NonNull
  public final ConstraintLayout exportPanel;

  @NonNull
  public final ConstraintLayout musicPanel;

  @NonNull
  public final LinearLayout musicTool;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final LinearLayout videoTool;

  @NonNull
  public final ConstraintLayout toolPanel;

  /**
   * divider is typed as a plain View, so any view class declared in the layout satisfies the cast
   * in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final AppCompatImageView previewIcon;

  @NonNull
  public final FrameLayout timelineFrame;

  @NonNull
  public final LinearLayoutCompat controlBar;

  /**
   * addMusicView is the app's own AddMusicToVideoView; the layout must declare that class, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final AddMusicToVideoView addMusicView;

  /**
   * playerView is an ExoPlayer StyledPlayerView, so the layout tag must be that class for bind to
   * succeed.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RecyclerView effectList;

  /**
   * progressBar and sbMusic are both AppCompatSeekBar; only the ids used in bind tell them apart.
   */
  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final TextListToVideoView textListView;

  /**
   * statusText and subtitleText share a type, so their ids in bind and their positions in the
   * constructor are the only things separating them.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  /**
   * overlay, like divider, is a plain View and accepts any view class from the layout.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatSeekBar sbMusic;

  @NonNull
  public final FrameLayout toolContainer;

  @NonNull
  public final LinearLayout fadeTool;

  @NonNull
  public final LinearLayout loopTool;

  @NonNull
  public final LinearLayout deleteTool;

  /**
   * Arguments are matched purely by position, and many share a type, such as the FrameLayouts,
   * LinearLayouts and ConstraintLayouts, so the parameter order here must match the argument order
   * in bind exactly; a swap still compiles but binds the wrong view to a field.
   */
  public EditorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView backIcon,
      @NonNull ImageView playIcon, @NonNull FrameLayout adFrame, @NonNull LinearLayout toolsBar,
      @NonNull LinearLayout audioTool, @NonNull FrameLayout textFrame,
      @NonNull LinearLayout effectTool, @NonNull ConstraintLayout exportPanel,
      @NonNull ConstraintLayout musicPanel, @NonNull LinearLayout musicTool,
      @NonNull FrameLayout videoFrame, @NonNull LinearLayout videoTool,
      @NonNull ConstraintLayout toolPanel, @NonNull ConstraintLayout timelineLayout,
      @NonNull LinearLayout timelineBar, @NonNull View divider, @NonNull FrameLayout playerFrame,
      @NonNull ImageView playerIcon, @NonNull AppCompatImageView previewIcon,
      @NonNull FrameLayout timelineFrame, @NonNull LinearLayoutCompat controlBar,
      @NonNull AddMusicToVideoView addMusicView, @NonNull StyledPlayerView playerView,
      @NonNull RecyclerView effectList, @NonNull AppCompatSeekBar progressBar,
      @NonNull TextListToVideoView textListView, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull View overlay, @NonNull AppCompatSeekBar sbMusic,
      @NonNull FrameLayout toolContainer, @NonNull LinearLayout fadeTool,
      @NonNull LinearLayout loopTool, @NonNull LinearLayout deleteTool) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.backIcon = backIcon;
    this.playIcon = playIcon;
    this.adFrame = adFrame;
    this.toolsBar = toolsBar;
    this.audioTool = audioTool;
    this.textFrame = textFrame;
    this.effectTool = effectTool;
    this.exportPanel = exportPanel;
    this.musicPanel = musicPanel;
    this.musicTool = musicTool;
    this.videoFrame = videoFrame;
    this.videoTool = videoTool;
    this.toolPanel = toolPanel;
    this.divider = divider;
    this.playerFrame = playerFrame;
    this.previewIcon = previewIcon;
    this.timelineFrame = timelineFrame;
    this.controlBar = controlBar;
    this.addMusicView = addMusicView;
    this.playerView = playerView;
    this.effectList = effectList;
    this.progressBar = progressBar;
    this.textListView = textListView;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.overlay = overlay;
    this.sbMusic = sbMusic;
    this.toolContainer = toolContainer;
    this.fadeTool = fadeTool;
    this.loopTool = loopTool;
    this.deleteTool = deleteTool;
  }

  @NonNull
  public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attach false yields a detached tree whose root has no
    // parent layout params; the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_edit_video, null, false));
  }

  @NonNull
  public static EditorScreenBinding bind(@NonNull View rootView) {
    // Each lookup result goes straight into the constructor in the same order as its parameters.
    // findChildViewById searches beneath rootView rather than rootView itself, and its generic
    // return type is inferred from the parameter, so a child of another class fails here with
    // ClassCastException. The root cast requires the layout's top view to be a ConstraintLayout.
    return new EditorScreenBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.bottomBar),
        ViewBindings.findChildViewById(rootView, R.id.backIcon),
        ViewBindings.findChildViewById(rootView, R.id.playIcon),
        ViewBindings.findChildViewById(rootView, R.id.adFrame),
        ViewBindings.findChildViewById(rootView, R.id.toolsBar),
        ViewBindings.findChildViewById(rootView, R.id.audioTool),
        ViewBindings.findChildViewById(rootView, R.id.textFrame),
        ViewBindings.findChildViewById(rootView, R.id.effectTool),
        ViewBindings.findChildViewById(rootView, R.id.exportPanel),
        ViewBindings.findChildViewById(rootView, R.id.musicPanel),
        ViewBindings.findChildViewById(rootView, R.id.musicTool),
        ViewBindings.findChildViewById(rootView, R.id.videoFrame),
        ViewBindings.findChildViewById(rootView, R.id.videoTool),
        ViewBindings.findChildViewById(rootView, R.id.toolPanel),
        ViewBindings.findChildViewById(rootView, R.id.timelineLayout),
        ViewBindings.findChildViewById(rootView, R.id.timelineBar),
        ViewBindings.findChildViewById(rootView, R.id.divider),
        ViewBindings.findChildViewById(rootView, R.id.playerFrame),
        ViewBindings.findChildViewById(rootView, R.id.playerIcon),
        ViewBindings.findChildViewById(rootView, R.id.previewIcon),
        ViewBindings.findChildViewById(rootView, R.id.timelineFrame),
        ViewBindings.findChildViewById(rootView, R.id.controlBar),
        ViewBindings.findChildViewById(rootView, R.id.addMusicView),
        ViewBindings.findChildViewById(rootView, R.id.playerView),
        ViewBindings.findChildViewById(rootView, R.id.effectList),
        ViewBindings.findChildViewById(rootView, R.id.progressBar),
        ViewBindings.findChildViewById(rootView, R.id.textListView),
        ViewBindings.findChildViewById(rootView, R.id.statusText),
        ViewBindings.findChildViewById(rootView, R.id.subtitleText),
        ViewBindings.findChildViewById(rootView, R.id.overlay),
        ViewBindings.findChildViewById(rootView, R.id.sbMusic),
        ViewBindings.findChildViewById(rootView, R.id.toolContainer),
        ViewBindings.findChildViewById(rootView, R.id.fadeTool),
        ViewBindings.findChildViewById(rootView, R.id.loopTool),
        ViewBindings.findChildViewById(rootView, R.id.deleteTool));
  }

  /**
   * getRoot returns the ConstraintLayout passed as rootView, the view to hand to setContentView or
   * to a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
