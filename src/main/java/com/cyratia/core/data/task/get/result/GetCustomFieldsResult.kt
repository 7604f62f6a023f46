/*
 * Result carrying custom fields and an optional error; both default to empty or null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.CustomField

data class GetCustomFieldsResult(
    val customFields: List<CustomField> = emptyList(),
    val error: Throwable? = null,
) : Result
