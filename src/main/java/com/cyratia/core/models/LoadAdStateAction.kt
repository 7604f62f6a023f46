/*
 * An Action whose userRequestedRefresh flag defaults to false when it is omitted.
 */
package com.cyratia.core.models

class LoadAdStateAction(val userRequestedRefresh: Boolean = false) : Action
