/*
 * Pairs a displayable title with whether action mode is active.
 */
package com.cyratia.cyratia.features.teamlist.states

import com.cyratia.ui.util.UiText

data class TitleState(
    val isInActionMode: Boolean,
    val title: UiText
)
