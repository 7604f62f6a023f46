/*
 * Action result that carries the rowId of the list row whose checked state is being set.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.models.ActionResult

class SetCheckedRow(val rowId: String): ActionResult
