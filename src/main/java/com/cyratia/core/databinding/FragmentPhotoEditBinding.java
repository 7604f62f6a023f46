/*
 * Binds the photo edit layout, whose LinearLayout root is itself the container field, so both
 * fields point at the same view. inflate creates the tree detached and bind wraps it without any
 * ID lookups.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;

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
    View root = inflater.inflate(R.layout.fragment_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditBinding bind(@NonNull View rootView) {
    // The only explicit check bind makes; with no lookups, the only other failure is the cast
    // below when the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Container and root are the same object; changes made through either field affect one view.
    LinearLayout linearLayoutPhotoEditContainer = (LinearLayout) rootView;

    return new FragmentPhotoEditBinding((LinearLayout) rootView, linearLayoutPhotoEditContainer);
  }
}
