/*
 * Builds a card that shows one subscription Plan's features as enabled or disabled items and a
 * select button labelled with the plan name. Construction runs init, then initLayout, which
 * inflates view_plan_details, looks up every feature view, calls renderPlan, and adds the inflated
 * root. The plan is a val and is rendered only once, during construction. selectButton is left
 * public so the caller can attach its own click handling.
 */
package com.cyratia.cyratia.features.team.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import com.cyratia.api.models.items.Plan
import com.cyratia.core.views.ui.PlanFeatureTextView
import com.cyratia.cyratia.R

class PlanTabView(context: Context, val plan: Plan) : FrameLayout(context) {

    /**
     * All feature views are lateinit and are assigned only in initLayout; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var rosterFeature: PlanFeatureTextView
    private lateinit var availabilityFeature: PlanFeatureTextView
    private lateinit var emailRemindersFeature: PlanFeatureTextView
    private lateinit var assignmentsFeature: PlanFeatureTextView
    private lateinit var photosFeature: PlanFeatureTextView
    private lateinit var statsFeature: PlanFeatureTextView
    private lateinit var rosterLimitFeature: PlanFeatureTextView
    private lateinit var sponsorshipsFeature: PlanFeatureTextView
    lateinit var selectButton: Button

    private fun renderPlan() {
        selectButton.text = context.getString(R.string.team_select, plan.name)

        plan.also { plan ->
            rosterFeature.setFeatureEnabled(true)
            rosterFeature.setFeatureName(context.getString(R.string.team_roster_schedule_messages))

            availabilityFeature.setFeatureEnabled(plan.hasAvailabilities)
            availabilityFeature.setFeatureName(context.getString(R.string.team_track_availability))

            // This row's enabled flag comes from hasTextMessaging.
            emailRemindersFeature.setFeatureEnabled(plan.hasTextMessaging)
            emailRemindersFeature.setFeatureName(context.getString(R.string.team_email_reminders_alerts))

            assignmentsFeature.setFeatureEnabled(plan.hasAssignments)
            assignmentsFeature.setFeatureName(context.getString(R.string.team_volunteer_assignments))

            photosFeature.setFeatureEnabled(plan.hasTeamMedia)
            photosFeature.setFeatureName(context.getString(R.string.photos_title))

            statsFeature.setFeatureEnabled(plan.hasStatistics)
            statsFeature.setFeatureName(context.getString(R.string.statistics_title))

            // With a limit the row shows the plan's memberLimit in the label and is drawn
            // disabled. For example, memberLimit 15 puts 15 into team_over_roster_members.
            // Unlimited plans get a fixed label and an enabled row.
            if (plan.hasUnlimitedMembers) {
                rosterLimitFeature.setFeatureName(context.getString(R.string.team_unlimited_roster_members))
                rosterLimitFeature.setFeatureEnabled(true)
            } else {
                rosterLimitFeature.setFeatureName(context.getString(R.string.team_over_roster_members, plan.memberLimit))
                rosterLimitFeature.setFeatureEnabled(false)
            }

            sponsorshipsFeature.setFeatureEnabled(plan.hasSponsorships)
            sponsorshipsFeature.setFeatureName(context.getString(R.string.team_multiple_team_sponsorships))
        }
    }

    private fun initLayout(context: Context) {
        val root: View = LayoutInflater.from(context).inflate(R.layout.view_plan_details, this, false)

        selectButton = root.findViewById(R.id.button_select_plan)
        rosterFeature = root.findViewById(R.id.feature_roster_schedule_messages)
        availabilityFeature = root.findViewById(R.id.feature_track_availability)
        emailRemindersFeature = root.findViewById(R.id.feature_email_reminders_alerts)
        assignmentsFeature = root.findViewById(R.id.feature_volunteer_assignments)
        photosFeature = root.findViewById(R.id.feature_photos)
        statsFeature = root.findViewById(R.id.feature_statistics)
        rosterLimitFeature = root.findViewById(R.id.feature_roster_limit)
        sponsorshipsFeature = root.findViewById(R.id.feature_sponsorships)

        // Must run after every findViewById above, because renderPlan writes to each lateinit
        // field.
        renderPlan()

        addView(root)
    }

    init {
        // Calls initLayout with the constructor's context.
        initLayout(context)
    }

}
