/*
 * Binds one album row of the audio picker. inflate builds item_audio_album, finds the image and
 * the two text views by id, and wraps them with the RelativeLayout root. getRoot returns that root
 * so an adapter can place it in a view holder. If a view is missing, construction stops with a
 * NullPointerException naming the absent id.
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
 * Views of one album row of the audio picker.
 */
public final class ItemAudioAlbumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgAlbum;

  @NonNull
  public final TextView tevAlbumName;

  @NonNull
  public final TextView tevSinger;

  public ItemAudioAlbumBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView imgAlbum,
      @NonNull TextView tevAlbumName, @NonNull TextView tevSinger) {
    this.rootView = rootView;
    this.imgAlbum = imgAlbum;
    this.tevAlbumName = tevAlbumName;
    this.tevSinger = tevSinger;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root as the row layout itself. The manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // viewId is set before each lookup, so after a break it still holds the id that failed.
    int viewId;
    // Each failed lookup breaks out of this labeled block to the throw below. Success returns from
    // inside the block, so the code after it runs only when a view is missing.
    missingId: {
      viewId = R.id.img_album;
      RoundedImageView imgAlbum = (RoundedImageView) ViewBindings.findChildViewById(root, viewId);
      if (imgAlbum == null) {
        break missingId;
      }
      viewId = R.id.tev_album_name;
      TextView tevAlbumName = (TextView) ViewBindings.findChildViewById(root, viewId);
      if (tevAlbumName == null) {
        break missingId;
      }
      viewId = R.id.tev_singer;
      TextView tevSinger = (TextView) ViewBindings.findChildViewById(root, viewId);
      if (tevSinger == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a RelativeLayout.
      return new ItemAudioAlbumBinding((RelativeLayout) root, imgAlbum, tevAlbumName, tevSinger);
    }
    // getResourceName turns the numeric id into its full name, for example <package>:id/tev_singer
    // when the singer text is the one absent.
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
