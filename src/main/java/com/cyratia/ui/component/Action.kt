/*
 * Pairs an action id and name with an optional drawable resource for its icon.
 */
package com.cyratia.ui.component

import androidx.annotation.DrawableRes

data class Action(val id: String, val name: String, @DrawableRes val iconDrawableResourceId: Int? = null)
