/*
 * Caches plans together with the link from a team to its plan. Plan rows live in plan and team
 * links in team_plan. planByTeamId joins the two tables, so a team resolves to a plan only when
 * both its link row and the matching plan row exist.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.PlanEntity
import com.cyratia.cyratia.core.data.room.entity.TeamPlanIdEntity
import com.cyratia.cyratia.core.models.snapi.Plan
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PlanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPlan(plan: PlanEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPlans(plans: List<PlanEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addTeamPlanId(teamPlanId: TeamPlanIdEntity)

    @Query("SELECT * FROM plan WHERE id = :id")
    abstract fun planById(id: String): Flow<PlanEntity?>

    @Transaction
    open fun updatePlans(plans: List<Plan>) {
        clear()
        _addPlans(plans.map { PlanEntity(it) })
    }

    /**
     * Writes the team link first and the plan row second, as two separate inserts.
     */
    fun updateTeamPlan(teamId: String, plan: Plan) {
        _addTeamPlanId(TeamPlanIdEntity(teamId, plan.id))
        _addPlan(PlanEntity(plan))
    }

    fun updatePlan(plan: Plan) {
        _addPlan(PlanEntity(plan))
    }

    @Transaction
    @Query(
        "SELECT plan.* FROM plan " +
                "JOIN team_plan ON plan.id = team_plan.plan_id " +
                "WHERE team_plan.team_id = :teamId"
    )
    /**
     * Emits null when the team has no link row or its linked plan row is absent. If several rows
     * match, Room returns the first one.
     */
    abstract fun planByTeamId(teamId: String): Flow<PlanEntity?>

    @Transaction
    @Query("SELECT * FROM plan")
    abstract fun allPlans(): Flow<List<PlanEntity>>

    /**
     * Deletes only the link. The plan row stays and still appears in allPlans.
     */
    @Query("DELETE FROM team_plan WHERE team_id = :teamId")
    abstract fun removeTeamPlan(teamId: String)

    @Query("DELETE FROM plan")
    abstract fun clear()
}
