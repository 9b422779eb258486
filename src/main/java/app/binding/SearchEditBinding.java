/*
 * Holds a ConstraintLayout-rooted search layout: a content frame, an AppCompatEditText, a fragment
 * container, a toolbar, a panel and a RecyclerView, all final and set through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * toolbar (sixth) and header (eighth) are both LinearLayoutCompat, and rootView (first) and
   * panel (seventh) are both ConstraintLayout; since matching is by position alone, a swap in
   * either pair compiles but binds the wrong view.
   */
  public SearchEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatEditText editText,
      @NonNull ImageView searchIcon, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearLayoutCompat toolbar, @NonNull ConstraintLayout panel,
      @NonNull LinearLayoutCompat header, @NonNull Guideline guideline,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.editText = editText;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.panel = panel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
