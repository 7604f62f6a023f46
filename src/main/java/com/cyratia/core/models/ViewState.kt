/*
 * A marker interface with no members, so any state type can implement it.
 */
package com.cyratia.core.models

interface ViewState
