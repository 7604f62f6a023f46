/*
 * A LinearLayout that shows a game's final result using three child layouts: word score,
 * add-result prompt and point score. setResult hides all three and then dispatches on the
 * PgrFinalResultState subtype, and each setup method shows exactly one layout and fills it. The
 * view-only no-score state reuses the point-score layout and shows dashes for the scores. The
 * editable no-score state wires a button that passes that same state object back through the
 * caller's callback.
 */
package com.cyratia.cyratia.features.schedule.postgamereport.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.postgamereport.PgrFinalResultState

class PostGameReportResultView : LinearLayout {
    constructor(context: Context) : super(context) {
        viewInit(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewInit(context, attrs, -1)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        viewInit(context, attrs, defStyle)
    }

    private fun viewInit(context: Context, attrs: AttributeSet?, defStyle: Int) {
        View.inflate(context, R.layout.view_post_game_report_result_view, this)
    }

    fun setResult(result: PgrFinalResultState, editResultsClicked: (PgrFinalResultState.NoScoreAndEditAbility) -> Unit) {
        // Setup methods only ever set their own layout to VISIBLE. Hiding all three first stops a
        // view rebound from another state from showing two layouts.
        findViewById<View>(R.id.pgr_result_word_score_layout).visibility = View.GONE
        findViewById<View>(R.id.pgr_result_add_result_layout).visibility = View.GONE
        findViewById<View>(R.id.pgr_result_point_score_layout).visibility = View.GONE

        when (result) {
            is PgrFinalResultState.NoScoreAndViewOnly -> setupNoScoreAndViewOnly(result)
            is PgrFinalResultState.NoScoreAndEditAbility -> setupNoScoreAndEditAbility(result, editResultsClicked)
            is PgrFinalResultState.PointScoreSet -> setupPointScoreSet(result)
            is PgrFinalResultState.WordScoreSet -> setupWordScoreSet(result)
        }
    }

    private fun setupWordScoreSet(result: PgrFinalResultState.WordScoreSet) {
        findViewById<View>(R.id.pgr_result_word_score_layout).visibility = View.VISIBLE

        // Our team name goes through the "postfix vs" format on the first line, and the opponent
        // name sits unchanged on the second.
        val prefix = context.getString(R.string.post_game_report_postfix_vs, result.ourTeamName)

        findViewById<TextView>(R.id.pgr_result_word_score_team_name_1).text = prefix
        findViewById<TextView>(R.id.pgr_result_word_score_team_name_2).text = result.opponentName

        findViewById<TextView>(R.id.pgr_result_word_score_text).text = result.wordScore
        findViewById<TextView>(R.id.pgr_result_word_score_date).text = result.date
    }

    private fun setupPointScoreSet(result: PgrFinalResultState.PointScoreSet) {
        findViewById<View>(R.id.pgr_result_point_score_layout).visibility = View.VISIBLE

        findViewById<TextView>(R.id.pgr_result_point_score_row_1_name).text = result.ourTeam.name
        findViewById<TextView>(R.id.pgr_result_point_score_row_1_score).text = result.ourTeam.score

        findViewById<TextView>(R.id.pgr_result_point_score_row_2_name).text = result.opponentTeam.name
        findViewById<TextView>(R.id.pgr_result_point_score_row_2_score).text = result.opponentTeam.score

        findViewById<TextView>(R.id.pgr_result_point_score_date).text = result.date


        // Overtime label and shootout score, shown only when present
        val extraLabelTextBuilder = StringBuilder()
        // For example, OT label "OT" plus SO label "SO" with points 3 and 2 gives "OT SO 3 - 2".
        // Overtime alone gives "OT " with a trailing space.
        result.scoreOt?.let { if (it.hadOt) extraLabelTextBuilder.append(it.otLabel).append(" ") }
        result.scoreSo?.let {
            if (it.hadSo) extraLabelTextBuilder.append(it.soLabel)
                    .append(" ")
                    .append(it.shootoutPointsForTeam.toString())
                    .append(" - ")
                    .append(it.shootoutPointsForOpponent.toString())
        }

        // Visibility is set in both branches because a previous bind may have left this view shown
        // or hidden.
        findViewById<TextView>(R.id.pgr_result_point_score_extra).let {
            if (extraLabelTextBuilder.isNotEmpty()) {
                it.visibility = View.VISIBLE
                it.text = extraLabelTextBuilder.toString()
            } else {
                it.visibility = View.GONE
            }
        }
    }

    private fun setupNoScoreAndEditAbility(
            result: PgrFinalResultState.NoScoreAndEditAbility,
            editResultsClicked: (PgrFinalResultState.NoScoreAndEditAbility) -> Unit
    ) {
        findViewById<View>(R.id.pgr_result_add_result_layout).visibility = View.VISIBLE
        // The listener is replaced on each bind, so a click always reports the most recently bound
        // result.
        findViewById<View>(R.id.pgr_result_add_result_cta).setOnClickListener {
            editResultsClicked(result)
        }

        // Unlike the word-score case, here the opponent's name is what goes into the format, using
        // the "prefix vs" string.
        val prefix = context.getString(R.string.post_game_report_prefix_vs, result.opponentName)

        findViewById<TextView>(R.id.pgr_result_add_result_opponent_name).text = prefix
        findViewById<TextView>(R.id.pgr_result_add_result_date).text = result.date
    }

    private fun setupNoScoreAndViewOnly(result: PgrFinalResultState.NoScoreAndViewOnly) {
        findViewById<View>(R.id.pgr_result_point_score_layout).visibility = View.VISIBLE

        findViewById<TextView>(R.id.pgr_result_point_score_row_1_name).text = result.ourTeamName
        // Dashes are shown in place of scores, since no score exists in this state.
        findViewById<TextView>(R.id.pgr_result_point_score_row_1_score).text = "-"

        findViewById<TextView>(R.id.pgr_result_point_score_row_2_name).text = result.opponentTeamName
        findViewById<TextView>(R.id.pgr_result_point_score_row_2_score).text = "-"

        findViewById<TextView>(R.id.pgr_result_point_score_date).text = result.date

        // Hidden explicitly because an earlier PointScoreSet bind may have shown overtime or
        // shootout text in this shared view.
        findViewById<TextView>(R.id.pgr_result_point_score_extra).visibility = View.GONE
    }

}
