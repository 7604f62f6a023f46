/*
 * Declares ViewState, an empty interface that types can share as a common supertype.
 */
package com.cyratia.cyratia.core.models

interface ViewState
