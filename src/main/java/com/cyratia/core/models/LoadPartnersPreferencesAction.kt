/*
 * An Action holding one userRequestedRefresh flag, which defaults to false.
 */
package com.cyratia.core.models

class LoadPartnersPreferencesAction(val userRequestedRefresh: Boolean = false) : Action
