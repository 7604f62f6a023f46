/*
 * Caches questionnaire templates keyed by the URL they were fetched from. The add method pairs the
 * caller's URL with the model to build the entity, and the URL becomes the row's primary key. The
 * read returns a Flow that emits null until a row with that URL exists.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireTemplateEntity
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class HealthCheckQuestionnaireTemplateDao {

    @Query("SELECT * FROM HealthCheckQuestionnaireTemplateEntity WHERE url=:url LIMIT 1")
    abstract fun questionnaireTemplateByUrl(url: String): Flow<HealthCheckQuestionnaireTemplateEntity?>

    /**
     * Inserting a URL that is already cached throws under the default abort strategy rather than
     * updating the row.
     */
    @Insert
    protected abstract fun _addQuestionnaireTemplate(questionnaireTemplate: HealthCheckQuestionnaireTemplateEntity)

    fun addQuestionnaireTemplate(
        url: String,
        questionnaireTemplate: HealthCheckQuestionnaireTemplate
    ) =
        _addQuestionnaireTemplate(
            HealthCheckQuestionnaireTemplateEntity(
                url,
                questionnaireTemplate
            )
        )

    @Query("DELETE FROM HealthCheckQuestionnaireTemplateEntity")
    abstract fun clear()
}
