/*
 * Binds the photos tab. inflate creates fragment_photo with no parent and then looks up nine child
 * views by id. Each lookup runs only if the one before it succeeded. When all are found it returns
 * the binding, and otherwise it throws a NullPointerException naming the first missing view. The
 * resulting fields give the fragment its manage and select controls, the delete bar and the
 * RecyclerView grid, and getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of the photos tab (layout fragment_photo): manage button, select-mode delete bar and the grid.
 */
public final class PhotoFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final FrameLayout btnManage;

  @NonNull
  public final FrameLayout btnSelect;

  @NonNull
  public final ImageView imgManage;

  @NonNull
  public final ImageView imgSelect;

  /**
   * The container for the delete controls, which is separate from the btnDelete text view inside
   * the layout.
   */
  @NonNull
  public final RelativeLayout layoutDelete;

  /**
   * The RecyclerView that shows the photo grid. This class only exposes it and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView recPhoto;

  @NonNull
  public final TextView tevManage;

  public PhotoFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreate, @NonNull TextView btnDelete, @NonNull FrameLayout btnManage, @NonNull FrameLayout btnSelect, @NonNull ImageView imgManage, @NonNull ImageView imgSelect, @NonNull RelativeLayout layoutDelete, @NonNull RecyclerView recPhoto, @NonNull TextView tevManage) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnDelete = btnDelete;
    this.btnManage = btnManage;
    this.btnSelect = btnSelect;
    this.imgManage = imgManage;
    this.imgSelect = imgSelect;
    this.layoutDelete = layoutDelete;
    this.recPhoto = recPhoto;
    this.tevManage = tevManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes no parent, so the root is created without layout params from a container. The caller
   * must add it to a parent or return it from onCreateView.
   */
  @NonNull
  public static PhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false makes inflate return the layout's own top
    // view.
    View root = inflater.inflate(R.layout.fragment_photo, null, false);
    // id is reassigned before each lookup, so at the throw it names the first view that was not
    // found.
    int id = R.id.btn_create;
    TextView btnCreate = ViewBindings.findChildViewById(root, id);
    if (btnCreate != null) {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(root, id);
      if (btnDelete != null) {
        id = R.id.btn_manage;
        FrameLayout btnManage = ViewBindings.findChildViewById(root, id);
        if (btnManage != null) {
          id = R.id.btn_select;
          FrameLayout btnSelect = ViewBindings.findChildViewById(root, id);
          if (btnSelect != null) {
            id = R.id.img_select;
            ImageView imgSelect = ViewBindings.findChildViewById(root, id);
            if (imgSelect != null) {
              // Lookups run in a different order from the constructor's parameters: rec_photo is
              // checked before img_manage. This order decides which id is reported when more than
              // one view is missing.
              id = R.id.rec_photo;
              RecyclerView recPhoto = ViewBindings.findChildViewById(root, id);
              if (recPhoto != null) {
                id = R.id.img_manage;
                ImageView imgManage = ViewBindings.findChildViewById(root, id);
                if (imgManage != null) {
                  id = R.id.layout_delete;
                  RelativeLayout layoutDelete = ViewBindings.findChildViewById(root, id);
                  if (layoutDelete != null) {
                    id = R.id.tev_manage;
                    TextView tevManage = ViewBindings.findChildViewById(root, id);
                    if (tevManage != null) {
                      // Reached only when all nine lookups succeeded. The cast requires
                      // fragment_photo's top element to be a LinearLayout.
                      return new PhotoFragmentBinding((LinearLayout) root, btnCreate, btnDelete, btnManage, btnSelect, imgManage, imgSelect, layoutDelete, recPhoto, tevManage);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if both rec_photo and tev_manage are absent, the message names rec_photo,
    // because the chain stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
