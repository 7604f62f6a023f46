/*
 * An ActionResult carrying a single integer actionMode value.
 */
package com.cyratia.core.models

class SetActionMode(val actionMode: Int) : ActionResult
