/*
 * Declares an ActionResult that holds division ids as a mutable ArrayList.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import com.cyratia.core.models.ActionResult

import java.util.ArrayList

data class SetDivision(
        val divisionIds: ArrayList<String>
): ActionResult
