/*
 * Reads and writes cached health-check questionnaires in the Room table
 * HealthCheckQuestionnaireEntity. The public add methods take model objects and convert each one
 * to an entity before calling the protected Room inserts. Reads return entities as Flows that Room
 * re-emits whenever the table changes, and clear empties the table.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireEntity
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaire
import kotlinx.coroutines.flow.Flow

@Dao
abstract class HealthCheckQuestionnaireDao {

    @Query("SELECT * FROM HealthCheckQuestionnaireEntity WHERE eventId=:eventId")
    abstract fun questionnairesByEventId(eventId: String): Flow<List<HealthCheckQuestionnaireEntity>>

    /**
     * Emits null while no row matches. LIMIT 1 picks an arbitrary row if several share this
     * eventId and memberId pair, because nothing here keeps the pair unique.
     */
    @Query("SELECT * FROM HealthCheckQuestionnaireEntity WHERE eventId=:eventId AND memberId=:memberId LIMIT 1")
    abstract fun questionnaireByEventIdAndMemberId(
        eventId: String,
        memberId: String
    ): Flow<HealthCheckQuestionnaireEntity?>

    /**
     * With Room's default abort strategy, inserting an id that is already stored throws instead of
     * replacing the row.
     */
    @Insert
    protected abstract fun _addQuestionnaire(questionnaire: HealthCheckQuestionnaireEntity)

    @Insert
    protected abstract fun _addQuestionnaires(questionnaires: List<HealthCheckQuestionnaireEntity>)

    fun addQuestionnaire(questionnaire: HealthCheckQuestionnaire) {
        _addQuestionnaire(HealthCheckQuestionnaireEntity(questionnaire))
    }

    fun addQuestionnaires(questionnaires: List<HealthCheckQuestionnaire>) {
        _addQuestionnaires(questionnaires.map { HealthCheckQuestionnaireEntity(it) })
    }

    @Query("DELETE FROM HealthCheckQuestionnaireEntity")
    abstract fun clear()
}
