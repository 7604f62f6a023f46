/*
 * A compound view for entering a date of birth as a month, a day and a year. Tapping the month
 * field opens a list dialog of the month names from resources. getDate assembles a year-month-day
 * string from the three fields. Callers toggle the error text.
 */
package com.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.cyratia.core.R
import java.util.Locale

class DateOfBirthPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout must be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.date_of_birth_picker, this, true)
    }

    internal val monthAutoCompleteTextView: AutoCompleteTextView = findViewById(R.id.month_autoCompleteTextView)
    private val monthTextInputLayout: TextInputLayout = findViewById(R.id.month_textInputLayout)
    private val dayTextInputEditText: EditText = findViewById(R.id.day_editText)
    private val yearTextInputEditText: EditText = findViewById(R.id.year_editText)
    private val invalidDateTextView: TextView = findViewById(R.id.invalid_date_textView)

    /**
     * This guards against opening a second dialog on repeated taps and is reset by the dismiss
     * listener.
     */
    internal var isMonthPickerShown = false

    internal val arrayOfMonths: Array<String> = resources.getStringArray(R.array.months)

    init {
        monthAutoCompleteTextView.setOnClickListener {
            if (!isMonthPickerShown) {
                AlertDialog.Builder(context)
                    .setItems(arrayOfMonths) { _, which ->
                        monthAutoCompleteTextView.setText(arrayOfMonths[which])

                    }
                    .setOnDismissListener {
                        isMonthPickerShown = false
                    }
                    .show()
                // Picking an item dismisses the list dialog, so this flag is cleared after a
                // choice as well as after a cancel.
                isMonthPickerShown = true
            }
        }
    }

    fun getDate(): String {
        return try {
            // indexOf returns -1 for text not in the array, giving month 0 ("00"). The name at
            // index 2 gives 3.
            val monthNumber = arrayOfMonths.indexOf(monthAutoCompleteTextView.text.toString()) + 1
            // toInt throws NumberFormatException for empty text, non-digits or values outside the
            // Int range.
            val day = dayTextInputEditText.text.toString().toInt()
            val year = yearTextInputEditText.text.toString().toInt()
            // Locale.ROOT keeps the digits ASCII on any device locale. For example, year 1990, the
            // month at index 2 and day 5 give "1990-03-05". The year is not padded.
            val formattedMonth = "%02d".format(Locale.ROOT, monthNumber)
            val formattedDay = "%02d".format(Locale.ROOT, day)
            "$year-$formattedMonth-$formattedDay"
        } catch (e: NumberFormatException) {
            // Any unparsable day or year makes callers receive the fixed string "0-0-0".
            e.printStackTrace()
            "0-0-0"
        }
    }

    fun showInvalidDateError() {
        // GONE in clearInvalidError collapses the error row's space, while VISIBLE here restores
        // it.
        invalidDateTextView.visibility = VISIBLE
    }

    fun clearInvalidError() {
        invalidDateTextView.visibility = GONE
    }
}
