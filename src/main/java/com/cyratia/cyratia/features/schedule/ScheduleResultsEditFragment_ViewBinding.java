/*
 * Connects ScheduleResultsEditFragment's view fields to the views of a given layout, and later
 * disconnects them. The constructor looks up 20 views by id in the source view and assigns each to
 * the target's field of the same role. A missing view or a view of another class makes the lookup
 * throw, so a layout change shows up at binding time. unbind clears the same 20 fields and the
 * target reference, and only the first call succeeds.
 */
package com.cyratia.cyratia.features.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for ScheduleResultsEditFragment, written by hand from its ButterKnife 7 ScheduleResultsEditFragment$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class ScheduleResultsEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. unbind uses the null value to refuse a
   * second call.
   */
  private ScheduleResultsEditFragment target;

  /**
   * View lookups touch the view hierarchy, so binding must happen on the main thread.
   */
  @UiThread
  public ScheduleResultsEditFragment_ViewBinding(final ScheduleResultsEditFragment target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is missing or the view has
    // another class.
    target.mScoreAsPoints = Utils.findRequiredViewAsType(source, R.id.linearLayout_score_as_points, "field 'mScoreAsPoints'", LinearLayout.class);
    target.mOurTeamName = Utils.findRequiredViewAsType(source, R.id.textView_our_team_name, "field 'mOurTeamName'", TextView.class);
    target.mOurTeamScore = Utils.findRequiredViewAsType(source, R.id.editText_our_team_score, "field 'mOurTeamScore'", EditText.class);
    target.mOpponentName = Utils.findRequiredViewAsType(source, R.id.textView_opponent_name, "field 'mOpponentName'", TextView.class);
    target.mOpponentScore = Utils.findRequiredViewAsType(source, R.id.editText_opponent_score, "field 'mOpponentScore'", EditText.class);
    target.mExtraTimeLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_extra_time, "field 'mExtraTimeLayout'", LinearLayout.class);
    target.mExtraTimeLabel = Utils.findRequiredViewAsType(source, R.id.textView_extra_time_label, "field 'mExtraTimeLabel'", TextView.class);
    // The class check goes by the Java type, so the view with this checkBox id must be a Switch or
    // a subclass of Switch in the layout.
    target.mExtraTime = Utils.findRequiredViewAsType(source, R.id.checkBox_extra_time, "field 'mExtraTime'", Switch.class);
    target.mShootoutLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_shootout, "field 'mShootoutLayout'", LinearLayout.class);
    target.mShootoutLabel = Utils.findRequiredViewAsType(source, R.id.textView_shootout_label, "field 'mShootoutLabel'", TextView.class);
    // The shootout toggle follows the same rule: its checkBox id must resolve to a Switch.
    target.mShootout = Utils.findRequiredViewAsType(source, R.id.checkBox_shootout, "field 'mShootout'", Switch.class);
    target.mOurTeamShootoutLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_our_team_shootout, "field 'mOurTeamShootoutLayout'", LinearLayout.class);
    target.mOurTeamShootoutLabel = Utils.findRequiredViewAsType(source, R.id.textView_our_team_shootout_label, "field 'mOurTeamShootoutLabel'", TextView.class);
    target.mOurTeamShootout = Utils.findRequiredViewAsType(source, R.id.editText_our_team_shootout, "field 'mOurTeamShootout'", EditText.class);
    target.mOpponentShootoutLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_opponent_shootout, "field 'mOpponentShootoutLayout'", LinearLayout.class);
    target.mOpponentShootoutLabel = Utils.findRequiredViewAsType(source, R.id.textView_opponent_shootout_label, "field 'mOpponentShootoutLabel'", TextView.class);
    target.mOpponentShootout = Utils.findRequiredViewAsType(source, R.id.editText_opponent_shootout, "field 'mOpponentShootout'", EditText.class);
    target.mGenericResultsLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_generic_results, "field 'mGenericResultsLayout'", LinearLayout.class);
    target.mGenericResults = Utils.findRequiredViewAsType(source, R.id.editText_generic_results, "field 'mGenericResults'", EditText.class);
    // The container view comes from the shared core views package, and its id must be in this
    // fragment's layout too.
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.baseContainerView_schedule_edit_results, "field 'mContainerView'", BaseContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleResultsEditFragment target = this.target;
    // A second call fails with this message, instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. Once the first clear starts, a
    // repeated unbind fails at once.
    this.target = null;

    // Clearing every field lets the old views be garbage collected while the fragment itself lives
    // on without a view.
    target.mScoreAsPoints = null;
    target.mOurTeamName = null;
    target.mOurTeamScore = null;
    target.mOpponentName = null;
    target.mOpponentScore = null;
    target.mExtraTimeLayout = null;
    target.mExtraTimeLabel = null;
    target.mExtraTime = null;
    target.mShootoutLayout = null;
    target.mShootoutLabel = null;
    target.mShootout = null;
    target.mOurTeamShootoutLayout = null;
    target.mOurTeamShootoutLabel = null;
    target.mOurTeamShootout = null;
    target.mOpponentShootoutLayout = null;
    target.mOpponentShootoutLabel = null;
    target.mOpponentShootout = null;
    target.mGenericResultsLayout = null;
    target.mGenericResults = null;
    target.mContainerView = null;
  }
}
