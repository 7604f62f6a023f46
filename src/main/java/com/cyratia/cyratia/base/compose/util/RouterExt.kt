/*
 * Reports, as state that recomposes, whether the navigator's top fragment key equals the given
 * key; the cast fails unless the navigator is an AXNavigator.
 */
package com.cyratia.cyratia.base.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.cyratia.cyratia.navigation.AXNavigator
import com.cyratia.cyratia.navigation.Router

@Composable
fun Router.topFragmentIs(key: String): Boolean {
    val axNavigator = navigatorHolder.navigator as AXNavigator
    val fragCache = axNavigator.topFragmentKeyStateFlow.collectAsState().value
    return fragCache == key
}
