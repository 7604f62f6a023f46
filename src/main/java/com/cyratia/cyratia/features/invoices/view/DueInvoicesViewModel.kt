/*
 * Holds the state of the payable invoice list as a StateFlow and formats invoice due dates
 * relative to the current time. On creation it takes the user repository's invoice resource and
 * loads it without forcing a refresh. A swipe refresh reloads with forceRefresh set and runs the
 * caller's callback once that load ends. A load error is logged, but it becomes the shown state
 * only if no invoice list has been stored yet.
 */
package com.cyratia.cyratia.features.invoices.view

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.room.entity.PayableInvoiceEntity
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.lumberjack.Lumberjack
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@HiltViewModel
class DueInvoicesViewModel @Inject constructor(val appSession: AppSession) : ViewModel() {

    private val userRepo = appSession.userSession().userRepository
    private val _uiState = MutableStateFlow<InvoiceListState>(InvoiceListState.Loading)
    val uiState: StateFlow<InvoiceListState> = _uiState

    private lateinit var invoiceResource: NetworkBoundEntities<Invoice, PayableInvoiceEntity>
    /**
     * Last loaded list. It stays null until a load ends without error and returns data.
     * handleError reads it to choose whether to show an Error state.
     */
    private var invoices : List<Invoice>? = null

    /**
     * setupResources must run first, because loadData reads the lateinit invoiceResource.
     */
    init {
        setupResources()
        loadData(false) {}
    }

    private fun setupResources() {
        invoiceResource = userRepo.payableInvoicesResource
    }

    private fun loadData(forceRefresh: Boolean, onLoadingComplete: ()->Unit) {
        viewModelScope.launch {
            var failed = false
            val result = invoiceResource.firstSuccessOrNullData(
                forceRefresh = forceRefresh,
                onError = {
                    failed = true
                    handleError(it)
                }
            )
            // After an error the stored invoices and current state stay as they are, but the
            // callback still runs.
            if (failed) {
                onLoadingComplete()
                return@launch
            }
            invoices = result

            // A null result and an empty list both map to Empty. Only a non-empty list becomes
            // Success.
            invoices?.let {
                if (it.isNotEmpty()) {
                    _uiState.value = InvoiceListState.Success(it)
                    onLoadingComplete()
                } else {
                    _uiState.value = InvoiceListState.Empty
                    onLoadingComplete()
                }
            } ?: run {
                _uiState.value = InvoiceListState.Empty
                onLoadingComplete()
            }
        }
    }

    private fun handleError(error: Throwable) {
        val lumberjack = Lumberjack()
        lumberjack.log("Error loading payable invoices", error)
        // A failed refresh after a successful load keeps the earlier list on screen rather than
        // replacing it with Error.
        if (invoices == null) {
            _uiState.value = InvoiceListState.Error(error)
        }
    }

    fun onSwipeRefresh(onComplete: ()->Unit) {
        loadData(true, onComplete)
    }

    fun getFormattedDueDate(context: Context, dueDate: DateTime?): String {
        if (dueDate == null) {
            return " "
        }

        val formatter = DateTimeFormat.forPattern("MMMM d, yyyy")
        // The current time is formatted to a string and parsed back before it is compared.
        val time = DateTime.parse(DateTime.now().toString())

        // Checks run in order: today, tomorrow and yesterday first. Later days in the current week
        // then show the weekday, other dates in the current year omit the year, and any other date
        // uses the full month-name pattern.
        return when {
            DateHelper.isToday(dueDate.millis) ->
                context.getString(R.string.today).uppercase(Locale.getDefault())

            DateHelper.isTomorrow(dueDate) ->
                context.getString(R.string.tomorrow).uppercase(Locale.getDefault())
            
            DateHelper.isYesterday(dueDate) ->
                context.getString(R.string.yesterday).uppercase(Locale.getDefault())

            // Past days of this week skip this branch and fall through to the same-year format.
            DateHelper.isSameWeek(time, dueDate) && dueDate.isAfter(time) ->
                DateUtils.formatDateTime(context, dueDate.millis, DateUtils.FORMAT_SHOW_WEEKDAY)
                    .uppercase()

            DateHelper.isSameYear(dueDate, time) ->
                DateUtils.formatDateTime(context, dueDate.millis, DateUtils.FORMAT_NO_YEAR)
            else -> formatter.print(dueDate)
        }
    }
}
