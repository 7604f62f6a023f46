/*
 * A singleton that is both a UiEvent and an ActionResult, so one shared instance serves either
 * role.
 */
package com.cyratia.core.models

object RendererOnResumeCalled : UiEvent, ActionResult
