/*
 * An Action with a userRequestedRefresh flag that defaults to false.
 */
package com.cyratia.core.models

class LoadUnreadChatCountAction(val userRequestedRefresh: Boolean = false) : Action
