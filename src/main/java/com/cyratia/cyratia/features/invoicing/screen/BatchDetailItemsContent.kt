package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import com.cyratia.cyratia.features.invoicing.models.BatchDetailItemModel
import com.cyratia.cyratia.features.invoicing.models.getInvoiceProgressBarTreatment
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchDetailViewModel
import com.cyratia.ui.component.BaseListItem

class BatchDetailItemsContent(
    private val items: List<BatchDetailItemModel>,
    private val newActivityLauncher: ManagedActivityResultLauncher<*, *>,
    private val context: Context,
    private val viewModel: BatchDetailViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty = changed
        // When the caller has not settled scope's change bits, ask the composer and record 4 if it
        // changed or 2 if it did not.
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        // Same check for index, in the next slot up: 32 if changed, 16 if unchanged.
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body runs unless scope and index are both reported unchanged and no forced
        // recomposition is requested. Otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // index comes from the lazy list, so items must hold at least as many entries as the
            // count given to it, or this lookup throws.
            val item = items[index]

            composer.startReplaceGroup(1566713961)
            sourceInformation(
                composer,
                "C*409@20677L1522,406@20483L128,430@22242L127,404@20345L2024:BatchDetail.kt#il3kss"
            )
            // Progress bar treatment derived from the item's status, due date and amounts
            val progressBarTreatment =
                getInvoiceProgressBarTreatment(
                    item.status,
                    item.dueAt,
                    item.amountCollected,
                    item.subtotal
                )
            val name = item.name
            val statusContent =
                rememberComposableLambda(
                    -150016984,
                    true,
                    BatchDetailItemStatusContent(item, progressBarTreatment),
                    composer,
                    54
                )
            val detailsContent =
                rememberComposableLambda(
                    -591499863,
                    true,
                    BatchDetailItemDetailsContent(item),
                    composer,
                    54
                )

            // The click handler is recreated only when one of its captured values changes
            composer.startReplaceGroup(-2027600638)
            sourceInformation(composer, "CC(remember):BatchDetail.kt#9igjgp")
            // Kotlin's `or` does not short-circuit, so every changedInstance call runs. Each one
            // reads and updates its own slot, and skipping one would shift the slots the later
            // calls read.
            val invalid =
                composer.changedInstance(newActivityLauncher) or
                    composer.changedInstance(context) or
                    composer.changedInstance(viewModel) or
                    composer.changedInstance(item)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on this item's first
            // composition.
            if (invalid || remembered === Composer.Empty) {
                remembered = invoiceActionHandler(item, newActivityLauncher, context, viewModel)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as Function0<Unit>
            composer.endReplaceGroup()

            BaseListItem(
                null,
                name,
                statusContent,
                detailsContent,
                null,
                null,
                null,
                onClick,
                composer,
                3456,
                113
            )
            // Closes the group opened before the progress bar treatment. Starts and ends must stay
            // paired.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
