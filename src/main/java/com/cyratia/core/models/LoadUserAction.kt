/*
 * Action carrying userRequestedRefresh, which defaults to false when not supplied.
 */
package com.cyratia.core.models

class LoadUserAction(val userRequestedRefresh: Boolean = false) : Action
