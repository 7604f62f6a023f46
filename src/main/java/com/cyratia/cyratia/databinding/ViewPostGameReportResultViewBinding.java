/*
 * Gives typed, non-null access to the views of the view_post_game_report_result_view layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to
 * bind. bind finds each required child by ID and passes them all to the private constructor, so
 * every instance holds a full set of views. The children form three groups, each with its own
 * LinearLayout: an add-result group, a point-score group with two ConstraintLayout rows of name
 * and score, and a word-score group with two team names and a text. A missing child makes bind
 * throw rather than return a partial binding.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so the
 * views they refer to stay fixed for the binding's life.
 */
public final class ViewPostGameReportResultViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView pgrResultAddResultCta;

  @NonNull
  public final FontTextView pgrResultAddResultDate;

  @NonNull
  public final LinearLayout pgrResultAddResultLayout;

  @NonNull
  public final FontTextView pgrResultAddResultOpponentName;

  @NonNull
  public final FontTextView pgrResultPointScoreDate;

  @NonNull
  public final FontTextView pgrResultPointScoreExtra;

  @NonNull
  public final LinearLayout pgrResultPointScoreLayout;

  /**
   * The two row containers of the point-score group. The Name and Score fields for each row are
   * looked up separately from rootView, not through the row view.
   */
  @NonNull
  public final ConstraintLayout pgrResultPointScoreRow1;

  @NonNull
  public final FontTextView pgrResultPointScoreRow1Name;

  @NonNull
  public final FontTextView pgrResultPointScoreRow1Score;

  @NonNull
  public final ConstraintLayout pgrResultPointScoreRow2;

  @NonNull
  public final FontTextView pgrResultPointScoreRow2Name;

  @NonNull
  public final FontTextView pgrResultPointScoreRow2Score;

  @NonNull
  public final FontTextView pgrResultWordScoreDate;

  @NonNull
  public final LinearLayout pgrResultWordScoreLayout;

  @NonNull
  public final FontTextView pgrResultWordScoreTeamName1;

  @NonNull
  public final FontTextView pgrResultWordScoreTeamName2;

  @NonNull
  public final FontTextView pgrResultWordScoreText;

  /**
   * Only stores views that bind has already found and null-checked. It does no lookup and no null
   * check of its own, which is why it stays private.
   */
  private ViewPostGameReportResultViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView pgrResultAddResultCta, @NonNull FontTextView pgrResultAddResultDate,
      @NonNull LinearLayout pgrResultAddResultLayout,
      @NonNull FontTextView pgrResultAddResultOpponentName,
      @NonNull FontTextView pgrResultPointScoreDate, @NonNull FontTextView pgrResultPointScoreExtra,
      @NonNull LinearLayout pgrResultPointScoreLayout,
      @NonNull ConstraintLayout pgrResultPointScoreRow1,
      @NonNull FontTextView pgrResultPointScoreRow1Name,
      @NonNull FontTextView pgrResultPointScoreRow1Score,
      @NonNull ConstraintLayout pgrResultPointScoreRow2,
      @NonNull FontTextView pgrResultPointScoreRow2Name,
      @NonNull FontTextView pgrResultPointScoreRow2Score,
      @NonNull FontTextView pgrResultWordScoreDate, @NonNull LinearLayout pgrResultWordScoreLayout,
      @NonNull FontTextView pgrResultWordScoreTeamName1,
      @NonNull FontTextView pgrResultWordScoreTeamName2,
      @NonNull FontTextView pgrResultWordScoreText) {
    this.rootView = rootView;
    this.pgrResultAddResultCta = pgrResultAddResultCta;
    this.pgrResultAddResultDate = pgrResultAddResultDate;
    this.pgrResultAddResultLayout = pgrResultAddResultLayout;
    this.pgrResultAddResultOpponentName = pgrResultAddResultOpponentName;
    this.pgrResultPointScoreDate = pgrResultPointScoreDate;
    this.pgrResultPointScoreExtra = pgrResultPointScoreExtra;
    this.pgrResultPointScoreLayout = pgrResultPointScoreLayout;
    this.pgrResultPointScoreRow1 = pgrResultPointScoreRow1;
    this.pgrResultPointScoreRow1Name = pgrResultPointScoreRow1Name;
    this.pgrResultPointScoreRow1Score = pgrResultPointScoreRow1Score;
    this.pgrResultPointScoreRow2 = pgrResultPointScoreRow2;
    this.pgrResultPointScoreRow2Name = pgrResultPointScoreRow2Name;
    this.pgrResultPointScoreRow2Score = pgrResultPointScoreRow2Score;
    this.pgrResultWordScoreDate = pgrResultWordScoreDate;
    this.pgrResultWordScoreLayout = pgrResultWordScoreLayout;
    this.pgrResultWordScoreTeamName1 = pgrResultWordScoreTeamName1;
    this.pgrResultWordScoreTeamName2 = pgrResultWordScoreTeamName2;
    this.pgrResultWordScoreText = pgrResultWordScoreText;
  }

  /**
   * Returns the narrower ConstraintLayout type, so callers can use layout-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   * The caller must add it to a hierarchy.
   */
  @NonNull
  public static ViewPostGameReportResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is called on
   * it.
   */
  @NonNull
  public static ViewPostGameReportResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be generated for the root. attachToRoot is
    // always false, so the returned View is the layout root and not the parent; any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_post_game_report_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a ConstraintLayout,
   * because the final step casts it. Each child is searched for below rootView, not at rootView
   * itself.
   */
  @NonNull
  public static ViewPostGameReportResultViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still set, which skips the constructor
    // call and falls through to the throw. Lookups run in field order, so only the first missing
    // ID is reported. For example, if both pgr_result_point_score_row_1_name and
    // pgr_result_word_score_text are absent, the message names only the first.
    missingId: {
      id = R.id.pgr_result_add_result_cta;
      FontTextView pgrResultAddResultCta = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultAddResultCta == null) {
        break missingId;
      }

      id = R.id.pgr_result_add_result_date;
      FontTextView pgrResultAddResultDate = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultAddResultDate == null) {
        break missingId;
      }

      id = R.id.pgr_result_add_result_layout;
      LinearLayout pgrResultAddResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultAddResultLayout == null) {
        break missingId;
      }

      id = R.id.pgr_result_add_result_opponent_name;
      FontTextView pgrResultAddResultOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultAddResultOpponentName == null) {
        break missingId;
      }

      id = R.id.pgr_result_point_score_date;
      FontTextView pgrResultPointScoreDate = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultPointScoreDate == null) {
        break missingId;
      }

      id = R.id.pgr_result_point_score_extra;
      FontTextView pgrResultPointScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultPointScoreExtra == null) {
        break missingId;
      }

      id = R.id.pgr_result_point_score_layout;
      LinearLayout pgrResultPointScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultPointScoreLayout == null) {
        break missingId;
      }

      id = R.id.pgr_result_point_score__row_1;
      ConstraintLayout pgrResultPointScoreRow1 = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultPointScoreRow1 == null) {
        break missingId;
      }

      id = R.id.pgr_result_point_score_row_1_name;
      FontTextView pgrResultPointScoreRow1Name = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultPointScoreRow1Name == null) {
        break missingId;
      }

      id = R.id.pgr_result_point_score_row_1_score;
      FontTextView pgrResultPointScoreRow1Score = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultPointScoreRow1Score == null) {
        break missingId;
      }

      id = R.id.pgr_result_point_score_row_2;
      ConstraintLayout pgrResultPointScoreRow2 = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultPointScoreRow2 == null) {
        break missingId;
      }

      id = R.id.pgr_result_point_score_row_2_name;
      FontTextView pgrResultPointScoreRow2Name = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultPointScoreRow2Name == null) {
        break missingId;
      }

      id = R.id.pgr_result_point_score_row_2_score;
      FontTextView pgrResultPointScoreRow2Score = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultPointScoreRow2Score == null) {
        break missingId;
      }

      id = R.id.pgr_result_word_score_date;
      FontTextView pgrResultWordScoreDate = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultWordScoreDate == null) {
        break missingId;
      }

      id = R.id.pgr_result_word_score_layout;
      LinearLayout pgrResultWordScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultWordScoreLayout == null) {
        break missingId;
      }

      id = R.id.pgr_result_word_score_team_name_1;
      FontTextView pgrResultWordScoreTeamName1 = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultWordScoreTeamName1 == null) {
        break missingId;
      }

      id = R.id.pgr_result_word_score_team_name_2;
      FontTextView pgrResultWordScoreTeamName2 = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultWordScoreTeamName2 == null) {
        break missingId;
      }

      id = R.id.pgr_result_word_score_text;
      FontTextView pgrResultWordScoreText = ViewBindings.findChildViewById(rootView, id);
      if (pgrResultWordScoreText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, so the constructor never
      // receives a null.
      return new ViewPostGameReportResultViewBinding((ConstraintLayout) rootView,
          pgrResultAddResultCta, pgrResultAddResultDate, pgrResultAddResultLayout,
          pgrResultAddResultOpponentName, pgrResultPointScoreDate, pgrResultPointScoreExtra,
          pgrResultPointScoreLayout, pgrResultPointScoreRow1, pgrResultPointScoreRow1Name,
          pgrResultPointScoreRow1Score, pgrResultPointScoreRow2, pgrResultPointScoreRow2Name,
          pgrResultPointScoreRow2Score, pgrResultWordScoreDate, pgrResultWordScoreLayout,
          pgrResultWordScoreTeamName1, pgrResultWordScoreTeamName2, pgrResultWordScoreText);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null return, signals the missing view, so bind never hands
    // back a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
