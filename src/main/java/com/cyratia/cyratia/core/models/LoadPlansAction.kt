/*
 * Requests that plans be loaded; the flag marks a refresh the user asked for.
 */
package com.cyratia.cyratia.core.models

class LoadPlansAction(val userRequestedRefresh: Boolean = false) : Action
