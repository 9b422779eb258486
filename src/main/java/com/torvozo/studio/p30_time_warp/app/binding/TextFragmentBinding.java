/*
 * Turns the fragment_text_list layout into typed fields: inflate builds the view tree, bind finds
 * each required child, and the constructor stores them, with getRoot returning the
 * ConstraintLayout. Both inflate overloads end in bind, so every path checks the same five
 * children.
 */
package com.torvozo.studio.p30_time_warp.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding for layout fragment_text_list: the editor's text tool panel with its list of text layers
 * and add, list, done and close buttons.
 */
public final class TextFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final FrameLayout frClose;

  @NonNull
  public final FrameLayout frDone;

  @NonNull
  public final FrameLayout frList;

  @NonNull
  public final RecyclerView rvText;

  public TextFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnAdd,
      @NonNull FrameLayout frClose, @NonNull FrameLayout frDone, @NonNull FrameLayout frList,
      @NonNull RecyclerView rvText) {
    this.root = root;
    this.btnAdd = btnAdd;
    this.frClose = frClose;
    this.frDone = frDone;
    this.frList = frList;
    this.rvText = rvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the root passed to bind
    // is always the layout's own root and never the parent. With attachToParent true, a null
    // parent throws here.
    View root = inflater.inflate(R.layout.fragment_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFragmentBinding bind(@NonNull View rootView) {
    // id always holds the child being looked up. When a lookup returns null the chain stops and id
    // still names that child for the error below. For example, if rvText is absent, id is
    // R.id.rvText and the exception names that resource.
    int id = R.id.btnAdd;
    ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
    if (btnAdd != null) {
      id = R.id.frClose;
      FrameLayout frClose = ViewBindings.findChildViewById(rootView, id);
      if (frClose != null) {
        id = R.id.frDone;
        FrameLayout frDone = ViewBindings.findChildViewById(rootView, id);
        if (frDone != null) {
          id = R.id.frList;
          FrameLayout frList = ViewBindings.findChildViewById(rootView, id);
          if (frList != null) {
            id = R.id.rvText;
            RecyclerView rvText = ViewBindings.findChildViewById(rootView, id);
            if (rvText != null) {
              // The root is cast without a check, so binding a view that is not a ConstraintLayout
              // throws ClassCastException.
              return new TextFragmentBinding((ConstraintLayout) rootView, btnAdd, frClose, frDone,
                  frList, rvText);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
