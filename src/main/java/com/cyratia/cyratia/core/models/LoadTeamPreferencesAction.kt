/*
 * Action to load team preferences; the refresh flag defaults to false when omitted.
 */
package com.cyratia.cyratia.core.models

class LoadTeamPreferencesAction(val userRequestedRefresh: Boolean = false): Action
