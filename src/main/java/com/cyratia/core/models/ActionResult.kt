/*
 * Lets one type serve as both an action and a result.
 */
package com.cyratia.core.models

interface ActionResult : Action, Result
