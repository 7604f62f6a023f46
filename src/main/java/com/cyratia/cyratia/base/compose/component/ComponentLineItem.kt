/*
 * Lays out a titled row: a padded label above caller-supplied content, followed by a divider.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyratia.ui.theme.Padding

@Composable
fun ComponentLineItem(
  label: String,
  horizontalPadding: Dp = 0.dp,
  composable: @Composable () -> Unit,
) {
  // horizontalPadding insets label and content alike; spacedBy puts a small gap between them, with
  // medium padding above and below.
  Column(
    verticalArrangement = Arrangement.spacedBy(Padding.small),
    modifier = Modifier.padding(horizontal = horizontalPadding, vertical = Padding.medium),
  ) {
    Text(
      modifier = Modifier.padding(horizontal = Padding.medium),
      text = label,
      style = MaterialTheme.typography.titleMedium,
    )
    composable()
  }
  // Divider sits outside the Column, so it is not inset by its padding.
  Divider()
}
