/*
 * Draws the recipient picker body from a nullable SelectRecipientState, always inside a full-size
 * Box that carries the supplied pull-refresh modifier. A loaded state shows one of three branches:
 * a centered spinner, the error path, or a lazy list of section headers and checkable recipient
 * rows. The checkmark is read from each row's isSelected. Toggling a row only calls
 * viewModel.updateSelection, so the change appears once a new screenState comes in. The error
 * dialog is driven by the caller-owned showErrorDialog flag.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.features.invoicing.models.SelectRecipientRow
import com.cyratia.cyratia.features.invoicing.state.SelectRecipientState
import com.cyratia.cyratia.features.invoicing.viewmodel.SelectRecipientsViewModel
import com.cyratia.ui.component.CheckableListIconRow

internal class SelectRecipientScreenContent(
  private val pullRefreshState: PullRefreshState,
  private val screenState: SelectRecipientState?,
  private val onClose: () -> Unit,
  private val viewModel: SelectRecipientsViewModel,
  private val showErrorDialog: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // Copied into a local so the null check below smart-casts state for the rest of the function.
    val state = screenState

    // Before any state exists, an empty Box still carries pullRefresh, so the pull gesture works
    // before the first data arrives.
    if (state == null) {
      Box(
        modifier = Modifier
          .padding(paddingValues)
          .fillMaxSize()
          .pullRefresh(pullRefreshState),
      )
      return
    }

    Box(
      modifier = Modifier
        .padding(paddingValues)
        .fillMaxSize()
        .pullRefresh(pullRefreshState),
      contentAlignment = Alignment.TopStart,
    ) {
      // Confirming the dialog only calls onClose. Nothing here sets the flag back to false.
      if (showErrorDialog.value) {
        ErrorDialog(
          confirmText = stringResource(id = R.string.global_close),
          onConfirm = {
            onClose()
          },
        )
      }

      when {
        // Loading wins over error and items. For example, loading=true with an error set shows
        // only the spinner.
        state.loading -> {
          CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
          )
        }
        // A load error is reported through the error dialog.
        state.error != null -> showErrorDialog.value = true
        else -> {
          val rows = state.items
          LazyColumn {
            // Items are built by index, so each row's subtype picks its composable. Headers get a
            // divider everywhere except at index 0.
            items(
              count = rows.size,
            ) { index ->
              when (val row = rows[index]) {
                is SelectRecipientRow.SectionHeader ->
                  SelectRecipient.Header(title = row.title, isNextDivider = index != 0)

                is SelectRecipientRow.Recipient ->
                  CheckableListIconRow(
                    title = row.fullName,
                    secondaryText = if (row.contactsCount > 0) {
                      // contactsCount is passed twice: once to pick the plural form and once as
                      // the format argument. A count of 3 picks the plural form and fills in 3.
                      pluralStringResource(
                        R.plurals.invoice_family_members,
                        row.contactsCount,
                        row.contactsCount,
                      )
                    } else {
                      // A zero or negative count leaves the row without secondary text.
                      null
                    },
                    iconUrl = row.thumbnailLink,
                    isChecked = row.isSelected,
                    onCheckedChange = {
                      viewModel.updateSelection(
                        row.id,
                        !row.isSelected,
                      )
                    },
                  )

                else -> {}
              }
            }
          }
        }
      }
    }
  }
}
