package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding

/**
 * Form row with a first name field and a last name field side by side.
 *
 * A non-null [error] is shown below the first name field, which is marked as erroneous. When
 * [infoAction] is set, the first name field gets an info icon that calls it.
 */
@Composable
fun FirstAndLastNameFormRow(
    firstName: String,
    lastName: String,
    fieldsEnabled: Boolean = true,
    error: String? = null,
    infoAction: (() -> Unit)? = null,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
) {
    val trailingIcon: @Composable (() -> Unit)? =
        infoAction?.let { action ->
            @Composable {
                IconButton(action) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info_rounded_24),
                        contentDescription = null
                    )
                }
            }
        }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OutlinedTextField(
            value = firstName,
            onValueChange = onFirstNameChanged,
            enabled = fieldsEnabled,
            label = { Text("First Name") },
            singleLine = true,
            trailingIcon = trailingIcon,
            supportingText = error?.let { { Text(it) } },
            isError = error != null,
            modifier = Modifier.weight(1f)
        )
        Spacer(Modifier.width(Padding.medium))
        OutlinedTextField(
            value = lastName,
            onValueChange = onLastNameChanged,
            enabled = fieldsEnabled,
            label = { Text("Last Name") },
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
    }
}
