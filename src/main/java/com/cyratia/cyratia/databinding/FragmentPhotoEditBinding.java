/*
 * Wraps the fragment_photo_edit layout, whose only bound view is its LinearLayout root; inflate
 * creates the tree and bind casts it, with no child lookups.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class FragmentPhotoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPhotoEditContainer;

  private FragmentPhotoEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutPhotoEditContainer) {
    this.rootView = rootView;
    this.linearLayoutPhotoEditContainer = linearLayoutPhotoEditContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that the returned view is the root itself; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the casts, since casting null succeeds, and
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root, not a child, so both fields hold the same object, and a root that
    // is not a LinearLayout throws ClassCastException here.
    LinearLayout linearLayoutPhotoEditContainer = (LinearLayout) rootView;

    return new FragmentPhotoEditBinding((LinearLayout) rootView, linearLayoutPhotoEditContainer);
  }
}
