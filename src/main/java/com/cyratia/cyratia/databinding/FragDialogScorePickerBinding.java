/*
 * Wraps the frag_dialog_score_picker layout, exposing a NumberPicker and a FontTextView for each
 * of the away and home sides. Every inflate path ends in bind, which finds the four children by
 * id, away before home. It throws if any is absent, so a returned binding never holds a null view.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class FragDialogScorePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker awayPicker;

  @NonNull
  public final FontTextView awayTeamName;

  @NonNull
  public final NumberPicker homePicker;

  @NonNull
  public final FontTextView homeTeamName;

  /**
   * Private so that only bind constructs instances; the parameters take the four views in the same
   * order bind looks them up.
   */
  private FragDialogScorePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker awayPicker, @NonNull FontTextView awayTeamName,
      @NonNull NumberPicker homePicker, @NonNull FontTextView homeTeamName) {
    this.rootView = rootView;
    this.awayPicker = awayPicker;
    this.awayTeamName = awayTeamName;
    this.homePicker = homePicker;
    this.homeTeamName = homeTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDialogScorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDialogScorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it only borrows the parent's layout parameters. When
    // attachToParent is true, addView attaches the root, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_dialog_score_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDialogScorePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records id before searching. A failure at home_picker, for example, leaves id on
      // home_picker and skips home_team_name entirely.
      id = R.id.away_picker;
      NumberPicker awayPicker = ViewBindings.findChildViewById(rootView, id);
      if (awayPicker == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      FontTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.home_picker;
      NumberPicker homePicker = ViewBindings.findChildViewById(rootView, id);
      if (homePicker == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      FontTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; anything else throws
      // ClassCastException.
      return new FragDialogScorePickerBinding((RelativeLayout) rootView, awayPicker, awayTeamName,
          homePicker, homeTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
