/*
 * Each function copies a theme typography style and overrides its size from TextSize, plus the
 * weight for two, so other properties still follow the theme. They are composable because
 * MaterialTheme.typography is read from the composition.
 */
package com.cyratia.cyratia.base.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Text styles built on the theme's typography with the app's fixed text sizes.
 */
@Suppress("DEPRECATION")
@Composable
fun headerTextStyle(): TextStyle =
    MaterialTheme.typography.titleLarge.copy(fontSize = TextSize.Large, fontWeight = FontWeight.Bold)

@Suppress("DEPRECATION")
@Composable
fun appBarTextStyle(): TextStyle =
    MaterialTheme.typography.titleMedium.copy(fontSize = TextSize.Medium, fontWeight = FontWeight.Medium)

/**
 * Only the size changes here; the weight stays the theme's.
 */
@Suppress("DEPRECATION")
@Composable
fun xxSmallTextStyle(): TextStyle =
    MaterialTheme.typography.labelSmall.copy(fontSize = TextSize.XXSmall)
