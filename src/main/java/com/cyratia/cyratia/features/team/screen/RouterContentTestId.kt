package com.cyratia.cyratia.features.team.screen

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cyratia.cyratia.navigation.Router

/**
 * Tags a screen element with [tag] so UI tests can find it.
 */
internal fun Router.contentTestId(tag: String): Modifier = Modifier.testTag(tag)
