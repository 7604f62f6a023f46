/*
 * Caches the questions of a template in a way that lets a whole list be read back by the questions
 * URL passed in. The add method stamps that same URL on every entity and inserts the list in one
 * call. The query returns a Flow of every row with that URL, which is an empty list when there are
 * none.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireTemplateQuestionEntity
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplateQuestion
import kotlinx.coroutines.flow.Flow

@Dao
abstract class HealthCheckQuestionnaireTemplateQuestionDao {

    /**
     * The query has no ORDER BY, so the order of the returned rows is not fixed.
     */
    @Query("SELECT * FROM HealthCheckQuestionnaireTemplateQuestionEntity WHERE questionUrl=:url")
    abstract fun questionnaireTemplateQuestionByUrl(url: String): Flow<List<HealthCheckQuestionnaireTemplateQuestionEntity>>

    @Insert
    protected abstract fun _addQuestionnaireTemplateQuestions(healthCheckQuestionnaireTemplateQuestions: List<HealthCheckQuestionnaireTemplateQuestionEntity>)

    fun addQuestionnaireTemplateQuestions(
        url: String,
        healthCheckQuestionnaireTemplateQuestions: List<HealthCheckQuestionnaireTemplateQuestion>
    ) = _addQuestionnaireTemplateQuestions(healthCheckQuestionnaireTemplateQuestions.map {
        HealthCheckQuestionnaireTemplateQuestionEntity(
            url, it
        )
    })

    @Query("DELETE FROM HealthCheckQuestionnaireTemplateQuestionEntity")
    abstract fun clear()
}
