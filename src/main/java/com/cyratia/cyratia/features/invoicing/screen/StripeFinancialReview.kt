/*
 * Builds a Compose screen with a closable top bar and a full-size column whose content follows the
 * state exposed by StripeFinancialReviewViewModel. The view model's uiState flow is collected into
 * Compose state that starts as Loading, so the first frame shows a progress spinner before any
 * value is emitted. BankDetailRow stacks a secondary-coloured label above its value and closes the
 * row with a divider.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.state.StripeFinancialReviewState
import com.cyratia.cyratia.features.invoicing.viewmodel.StripeFinancialReviewViewModel
import com.cyratia.ui.component.CloseableAppBar
import com.cyratia.ui.theme.Padding

object StripeFinancialReview {

    @Composable
    fun Screen(
        onClose: () -> Unit
    ) {
        val context = LocalContext.current
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same
        // view model is reused across recompositions rather than rebuilt.
        val viewModel: StripeFinancialReviewViewModel = viewModel()
        // Loading is the value until the flow first emits; each later emission triggers
        // recomposition.
        val uiState by viewModel.uiState.collectAsState(StripeFinancialReviewState.Loading)
        var showLinkInfo by remember { mutableStateOf(false) }

        // The scaffold passes contentPadding to its content lambda, and applying it to the column
        // keeps content below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CloseableAppBar(
                    title = stringResource(id = R.string.invoicing_financial_settings),
                    onClose = onClose
                )
            }
        ) { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
            ) {
                // Only Loading produces visible content here; any other state leaves the column
                // empty.
                if (uiState is StripeFinancialReviewState.Loading) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    /**
     * Padding.medium applies on all sides, so the divider is inset horizontally along with both
     * texts.
     */
    @Composable
    private fun BankDetailRow(label: String, value: String) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Padding.medium)
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall.copy(
                    color = colorResource(id = R.color.text_secondary)
                )
            )
            Spacer(modifier = Modifier.height(Padding.tiny))
            Text(
                text = value
            )
            Divider()
        }
    }

}
