/*
 * An ActionResult carrying an integer id in the field spelled menuitemId.
 */
package com.cyratia.core.models

class SetMenuItemSelected(val menuitemId: Int) : ActionResult
