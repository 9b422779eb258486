/*
 * Holds the views of a ScrollView-rooted layout: a content LinearLayout, four RelativeLayouts,
 * four FrameLayouts, an ImageView and a RecyclerView, each set once through the constructor.
 * getRoot returns the ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollHomeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout firstRelative;

  @NonNull
  public final RelativeLayout secondRelative;

  @NonNull
  public final RelativeLayout thirdRelative;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final RelativeLayout fourthRelative;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  /**
   * recyclerView is the eighteenth constructor argument, coming after footerLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are matched only by position and many share a type, so their order is the contract:
   * the RelativeLayouts and FrameLayouts are interleaved, with fourthRelative between firstFrame
   * and secondFrame, and imageView is the last of six ImageView arguments, after firstIcon through
   * fifthIcon. A misordered call still compiles but binds the wrong views.
   */
  public ScrollHomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout firstRelative,
      @NonNull RelativeLayout secondRelative, @NonNull RelativeLayout thirdRelative,
      @NonNull FrameLayout firstFrame, @NonNull RelativeLayout fourthRelative,
      @NonNull FrameLayout secondFrame, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull ImageView fifthIcon, @NonNull ImageView imageView,
      @NonNull FrameLayout thirdFrame, @NonNull FrameLayout fourthFrame,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstRelative = firstRelative;
    this.secondRelative = secondRelative;
    this.thirdRelative = thirdRelative;
    this.firstFrame = firstFrame;
    this.fourthRelative = fourthRelative;
    this.secondFrame = secondFrame;
    this.imageView = imageView;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
