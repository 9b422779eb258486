/*
 * Binds the add-text sheet. inflate creates the layout, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up nine children in nested checks and builds the binding only
 * if all are found. Otherwise it throws a NullPointerException naming the id that was being looked
 * up. Because bind accepts any root view, it can also wrap a layout that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding for layout dialog_add_text: the add-text sheet with its text field, preview, the four
 * page buttons, the page pager, and done and close.
 */
public final class EditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final FrameLayout frClose;

  @NonNull
  public final FrameLayout frDone;

  @NonNull
  public final AppCompatTextView ivEditColor;

  @NonNull
  public final AppCompatTextView ivEditFont;

  @NonNull
  public final AppCompatTextView ivEditText;

  @NonNull
  public final AppCompatTextView ivEditTime;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final ViewPager2 viewPager;

  public EditTextBinding(@NonNull ConstraintLayout root, @NonNull EditText edtText,
      @NonNull FrameLayout frClose, @NonNull FrameLayout frDone, @NonNull AppCompatTextView ivEditColor,
      @NonNull AppCompatTextView ivEditFont, @NonNull AppCompatTextView ivEditText, @NonNull AppCompatTextView ivEditTime,
      @NonNull TextView tvPreview, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.edtText = edtText;
    this.frClose = frClose;
    this.frDone = frDone;
    this.ivEditColor = ivEditColor;
    this.ivEditFont = ivEditFont;
    this.ivEditText = ivEditText;
    this.ivEditTime = ivEditTime;
    this.tvPreview = tvPreview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form means no parent and no attach, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params suited to
    // that parent; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.dialog_add_text, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root built from dialog_add_text whose top element is a ConstraintLayout; any other
   * root type fails with ClassCastException when the binding is built.
   */
  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a failure reports the first missing id, such as viewPager
    // when all the views before it were found.
    int id = R.id.edtText;
    EditText edtText = ViewBindings.findChildViewById(rootView, id);
    if (edtText != null) {
      id = R.id.frClose;
      FrameLayout frClose = ViewBindings.findChildViewById(rootView, id);
      if (frClose != null) {
        id = R.id.frDone;
        FrameLayout frDone = ViewBindings.findChildViewById(rootView, id);
        if (frDone != null) {
          id = R.id.ivEditColor;
          AppCompatTextView ivEditColor = ViewBindings.findChildViewById(rootView, id);
          if (ivEditColor != null) {
            id = R.id.ivEditFont;
            AppCompatTextView ivEditFont = ViewBindings.findChildViewById(rootView, id);
            if (ivEditFont != null) {
              id = R.id.ivEditText;
              AppCompatTextView ivEditText = ViewBindings.findChildViewById(rootView, id);
              if (ivEditText != null) {
                id = R.id.ivEditTime;
                AppCompatTextView ivEditTime = ViewBindings.findChildViewById(rootView, id);
                if (ivEditTime != null) {
                  id = R.id.tvPreview;
                  TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
                  if (tvPreview != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                      // Four of the views are AppCompatTextView (color, font, text, time), so
                      // swapping those arguments compiles but binds the wrong page buttons.
                      return new EditTextBinding((ConstraintLayout) rootView, edtText, frClose,
                          frDone, ivEditColor, ivEditFont, ivEditText, ivEditTime, tvPreview,
                          viewPager);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Shared by all nine failure paths; the message names only the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
