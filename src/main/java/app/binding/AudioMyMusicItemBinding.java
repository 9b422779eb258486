/*
 * Builds the music list item layout and keeps typed references to its cover image, play icon,
 * duration text and name text, so callers need no repeated lookups. The static inflate creates the
 * view tree and looks up each required child by ID in a fixed order. It passes the children to the
 * constructor, and getRoot then returns the top RelativeLayout. If any child is absent, no binding
 * is built and a NullPointerException names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBindings;

public final class AudioMyMusicItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgAudio;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView tevDuration;

  @NonNull
  public final TextView tevName;

  public AudioMyMusicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgAudio, @NonNull ImageView imgPlay,
      @NonNull TextView tevDuration, @NonNull TextView tevName) {
    this.rootView = rootView;
    this.imgAudio = imgAudio;
    this.imgPlay = imgPlay;
    this.tevDuration = tevDuration;
    this.tevName = tevName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMyMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added by hand only when asked, so the
    // parent still supplies layout parameters while the caller decides on attachment; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_audio_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // viewId is set before each lookup, so after a break it still holds the ID that failed and the
    // message below can name it.
    int viewId;
    missingId: {
    viewId = R.id.img_audio;
    RoundedImageView imgAudio = (RoundedImageView) ViewBindings.findChildViewById(root, viewId);
    if (imgAudio == null) {
      break missingId;
    }

    viewId = R.id.img_play;
    ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(root, viewId);
    if (imgPlay == null) {
      break missingId;
    }

    viewId = R.id.tev_duration;
    TextView tevDuration = (TextView) ViewBindings.findChildViewById(root, viewId);
    if (tevDuration == null) {
      break missingId;
    }

    viewId = R.id.tev_name;
    TextView tevName = (TextView) ViewBindings.findChildViewById(root, viewId);
    if (tevName == null) {
      break missingId;
    }

    // The root is cast to RelativeLayout, so the layout's top element must be one or a
    // ClassCastException replaces the normal result.
    return new AudioMyMusicItemBinding((RelativeLayout) root, imgAudio, imgPlay, tevDuration,
        tevName);
    }
    // This line is reached only through a break; getResourceName turns the numeric ID into its
    // readable resource name for the message.
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
