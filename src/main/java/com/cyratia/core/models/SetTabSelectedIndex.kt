/*
 * A data class ActionResult, so two instances are equal when their index values match.
 */
package com.cyratia.core.models

data class SetTabSelectedIndex(val index: Int) : ActionResult
