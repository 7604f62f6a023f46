/*
 * Wraps the scoreboard_header_generic layout, whose only bound view is its LinearLayout root;
 * inflate builds that layout and bind wraps it without looking up any children.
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

public final class ScoreboardHeaderGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScoreboardHeaderGenericBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardHeaderGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreboardHeaderGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scoreboard_header_generic, parent, false);
    // Inflation never attaches, so attaching happens here, and attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardHeaderGenericBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unchanged and be stored, and getRoot
    // would later return null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScoreboardHeaderGenericBinding((LinearLayout) rootView);
  }
}
