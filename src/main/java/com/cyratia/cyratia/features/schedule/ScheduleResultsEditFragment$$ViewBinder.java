/*
 * Wires the result-editing layout's views into ScheduleResultsEditFragment's package-private
 * fields and clears them again. bind looks up each view by its id in the given source, casts it to
 * the field's widget type and stores it on the target. unbind sets the same twenty fields back to
 * null, so the fragment holds no views after its layout is gone. A field added to the fragment
 * needs a matching line in both methods.
 */
package com.cyratia.cyratia.features.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

public class ScheduleResultsEditFragment$$ViewBinder<T extends ScheduleResultsEditFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the cast result is kept on the target.
        View view;
        // These are the point-scoring controls: the container, each side's name label and each
        // side's score input.
        view = finder.findRequiredView(source, R.id.linearLayout_score_as_points, "field 'mScoreAsPoints'");
        target.mScoreAsPoints = (LinearLayout) finder.castView(view, R.id.linearLayout_score_as_points, "field 'mScoreAsPoints'");
        view = finder.findRequiredView(source, R.id.textView_our_team_name, "field 'mOurTeamName'");
        target.mOurTeamName = (TextView) finder.castView(view, R.id.textView_our_team_name, "field 'mOurTeamName'");
        view = finder.findRequiredView(source, R.id.editText_our_team_score, "field 'mOurTeamScore'");
        target.mOurTeamScore = (EditText) finder.castView(view, R.id.editText_our_team_score, "field 'mOurTeamScore'");
        view = finder.findRequiredView(source, R.id.textView_opponent_name, "field 'mOpponentName'");
        target.mOpponentName = (TextView) finder.castView(view, R.id.textView_opponent_name, "field 'mOpponentName'");
        view = finder.findRequiredView(source, R.id.editText_opponent_score, "field 'mOpponentScore'");
        target.mOpponentScore = (EditText) finder.castView(view, R.id.editText_opponent_score, "field 'mOpponentScore'");
        // Extra-time row: its container, its label and the switch the fragment reads for the OT
        // flag.
        view = finder.findRequiredView(source, R.id.linearLayout_extra_time, "field 'mExtraTimeLayout'");
        target.mExtraTimeLayout = (LinearLayout) finder.castView(view, R.id.linearLayout_extra_time, "field 'mExtraTimeLayout'");
        view = finder.findRequiredView(source, R.id.textView_extra_time_label, "field 'mExtraTimeLabel'");
        target.mExtraTimeLabel = (TextView) finder.castView(view, R.id.textView_extra_time_label, "field 'mExtraTimeLabel'");
        // The id says checkBox, but the field is a Switch, so the layout must define a Switch or
        // the cast fails.
        view = finder.findRequiredView(source, R.id.checkBox_extra_time, "field 'mExtraTime'");
        target.mExtraTime = (Switch) finder.castView(view, R.id.checkBox_extra_time, "field 'mExtraTime'");
        // Shootout row and its switch. The fragment's click listener is attached to mShootout
        // after this binding runs.
        view = finder.findRequiredView(source, R.id.linearLayout_shootout, "field 'mShootoutLayout'");
        target.mShootoutLayout = (LinearLayout) finder.castView(view, R.id.linearLayout_shootout, "field 'mShootoutLayout'");
        view = finder.findRequiredView(source, R.id.textView_shootout_label, "field 'mShootoutLabel'");
        target.mShootoutLabel = (TextView) finder.castView(view, R.id.textView_shootout_label, "field 'mShootoutLabel'");
        view = finder.findRequiredView(source, R.id.checkBox_shootout, "field 'mShootout'");
        target.mShootout = (Switch) finder.castView(view, R.id.checkBox_shootout, "field 'mShootout'");
        // Per-team shootout rows. The fragment shows or hides these containers to follow the
        // shootout switch.
        view = finder.findRequiredView(source, R.id.linearLayout_our_team_shootout, "field 'mOurTeamShootoutLayout'");
        target.mOurTeamShootoutLayout = (LinearLayout) finder.castView(view, R.id.linearLayout_our_team_shootout, "field 'mOurTeamShootoutLayout'");
        view = finder.findRequiredView(source, R.id.textView_our_team_shootout_label, "field 'mOurTeamShootoutLabel'");
        target.mOurTeamShootoutLabel = (TextView) finder.castView(view, R.id.textView_our_team_shootout_label, "field 'mOurTeamShootoutLabel'");
        view = finder.findRequiredView(source, R.id.editText_our_team_shootout, "field 'mOurTeamShootout'");
        target.mOurTeamShootout = (EditText) finder.castView(view, R.id.editText_our_team_shootout, "field 'mOurTeamShootout'");
        view = finder.findRequiredView(source, R.id.linearLayout_opponent_shootout, "field 'mOpponentShootoutLayout'");
        target.mOpponentShootoutLayout = (LinearLayout) finder.castView(view, R.id.linearLayout_opponent_shootout, "field 'mOpponentShootoutLayout'");
        view = finder.findRequiredView(source, R.id.textView_opponent_shootout_label, "field 'mOpponentShootoutLabel'");
        target.mOpponentShootoutLabel = (TextView) finder.castView(view, R.id.textView_opponent_shootout_label, "field 'mOpponentShootoutLabel'");
        view = finder.findRequiredView(source, R.id.editText_opponent_shootout, "field 'mOpponentShootout'");
        target.mOpponentShootout = (EditText) finder.castView(view, R.id.editText_opponent_shootout, "field 'mOpponentShootout'");
        // Free-text result container and input, used instead of the point fields when the team
        // does not track points.
        view = finder.findRequiredView(source, R.id.linearLayout_generic_results, "field 'mGenericResultsLayout'");
        target.mGenericResultsLayout = (LinearLayout) finder.castView(view, R.id.linearLayout_generic_results, "field 'mGenericResultsLayout'");
        view = finder.findRequiredView(source, R.id.editText_generic_results, "field 'mGenericResults'");
        target.mGenericResults = (EditText) finder.castView(view, R.id.editText_generic_results, "field 'mGenericResults'");
        // The container whose loading, content and saving states the fragment switches between.
        view = finder.findRequiredView(source, R.id.baseContainerView_schedule_edit_results, "field 'mContainerView'");
        target.mContainerView = (BaseContainerView) finder.castView(view, R.id.baseContainerView_schedule_edit_results, "field 'mContainerView'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same twenty fields that bind sets, in the same order.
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
