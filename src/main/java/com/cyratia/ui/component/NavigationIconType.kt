/*
 * Three navigation icon kinds: custom, back or close.
 */
package com.cyratia.ui.component

enum class NavigationIconType {
    CUSTOM,
    BACK,
    CLOSE
}
