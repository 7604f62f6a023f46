/*
 * An ActionResult with no data; as a plain class, instances compare by identity only.
 */
package com.cyratia.core.models

class ClearNavigation : ActionResult
