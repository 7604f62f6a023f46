/*
 * Combines several roster import results into one: in progress while any is, failed if any has an
 * error, and neither when empty.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.ImportRosterResult

data class CompositeImportResult(val results: List<ImportRosterResult> = emptyList()) : Result {
    val inProgress = results.any { it.inProgress }
    val anyErrors = results.any { it.error != null }
}
