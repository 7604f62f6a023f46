/*
 * One row per teamId and planId pair links a team to a plan.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity

@Entity(
        tableName = "team_plan_id",
        primaryKeys = ["teamId", "planId"]
)
data class TeamPlanIdEntity(
        val teamId: String,
        val planId: String
)
