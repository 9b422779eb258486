/*
 * Wraps the inflated fragment_audio_detail layout, whose root is a LinearLayout, in typed fields
 * for the header image, two text views and the song list. inflate builds the tree detached, then
 * looks up iv_avatar, tv_name, tv_description and rcv_list_music one after another inside a
 * labeled block. Only when all four are present does it build the binding; otherwise the block
 * breaks to a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of an album's or artist's song list: header image, name, description and the songs.
 */
public final class FragmentAudioDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView rcvListMusic;

  /**
   * The constructor checks nothing; the non-null guarantee on the fields comes from inflate, which
   * calls it only after every lookup succeeded.
   */
  public FragmentAudioDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvDescription,
      @NonNull RecyclerView rcvListMusic) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvDescription = tvDescription;
    this.rcvListMusic = rcvListMusic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is not attached anywhere and the caller must place
    // getRoot() in a container.
    View root = inflater.inflate(R.layout.fragment_audio_detail, null, false);
    int viewId;
    missingId: {
      // The lookup order fixes which id is reported when several are absent: e.g. if both tv_name
      // and rcv_list_music are missing, the break after tv_name fires first, so the message names
      // tv_name.
      viewId = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(root, viewId);
      if (ivAvatar == null) {
        break missingId;
      }
      viewId = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(root, viewId);
      if (tvName == null) {
        break missingId;
      }
      viewId = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(root, viewId);
      if (tvDescription == null) {
        break missingId;
      }
      viewId = R.id.rcv_list_music;
      RecyclerView rcvListMusic = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
      if (rcvListMusic == null) {
        break missingId;
      }
      // The LinearLayout cast matches the rootView field type; a different top element in the
      // layout would throw ClassCastException here.
      return new FragmentAudioDetailBinding((LinearLayout) root, ivAvatar, tvName, tvDescription, rcvListMusic);
    }
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
