/*
 * Action result that carries the chosen division ids in a mutable ArrayList.
 */
package com.cyratia.cyratia.features.schedule

import com.cyratia.core.models.ActionResult

data class SetDivision(val divisionIds: ArrayList<String>): ActionResult
