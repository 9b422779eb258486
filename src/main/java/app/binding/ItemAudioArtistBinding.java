/*
 * Binds one artist row of the audio picker. inflate creates item_audio_artist, finds the artist
 * image and its two text views by id, and stores them beside the RelativeLayout root. The first
 * view not found aborts with a NullPointerException carrying that view's resource name. getRoot
 * exposes the root for the list to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of one artist row of the audio picker.
 */
public final class ItemAudioArtistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgArtist;

  @NonNull
  public final TextView tevArtistName;

  @NonNull
  public final TextView tevArtistDescription;

  public ItemAudioArtistBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView imgArtist,
      @NonNull TextView tevArtistName, @NonNull TextView tevArtistDescription) {
    this.rootView = rootView;
    this.imgArtist = imgArtist;
    this.tevArtistName = tevArtistName;
    this.tevArtistDescription = tevArtistDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row and not the parent. When
    // attachToParent is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_audio_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Records the id being looked up, so the error message after the block can name whichever view
    // was not found.
    int viewId;
    // Lookups run in the order image, name, description. A break skips the return and falls
    // through to the throw. For example, a missing tev_artist_description leaves viewId at that
    // id.
    missingId: {
      viewId = R.id.img_artist;
      RoundedImageView imgArtist = (RoundedImageView) ViewBindings.findChildViewById(root, viewId);
      if (imgArtist == null) {
        break missingId;
      }
      viewId = R.id.tev_artist_name;
      TextView tevArtistName = (TextView) ViewBindings.findChildViewById(root, viewId);
      if (tevArtistName == null) {
        break missingId;
      }
      viewId = R.id.tev_artist_description;
      TextView tevArtistDescription = (TextView) ViewBindings.findChildViewById(root, viewId);
      if (tevArtistDescription == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout, so a layout with a different top element fails here
      // with a ClassCastException.
      return new ItemAudioArtistBinding((RelativeLayout) root, imgArtist, tevArtistName, tevArtistDescription);
    }
    // The numeric id becomes a readable name of the form package:id/entry for the exception
    // message.
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
