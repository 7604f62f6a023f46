/*
 * An ActionResult with no data; as a plain class, each instance equals only itself.
 */
package com.cyratia.core.models

class SetStaleDialogDisplayed : ActionResult
