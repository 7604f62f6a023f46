/*
 * Marker type that counts both as an action and as a result.
 */
package com.cyratia.cyratia.core.models

interface ActionResult : Action, Result
