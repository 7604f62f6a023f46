/*
 * Inflates a date-of-birth field made of a month chooser, day and year text boxes and an error
 * label, and turns their contents into a year-month-day string. Tapping the month box opens a list
 * dialog of month names, and the chosen name is written into the box. A flag blocks a second
 * dialog until the first is dismissed. getDate parses the three fields on demand; the two error
 * methods only toggle the label's visibility.
 */
package com.cyratia.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.cyratia.cyratia.R
import java.util.Locale

class DateOfBirthPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val monthAutoCompleteTextView: AutoCompleteTextView
    private val monthTextInputLayout: TextInputLayout
    private val dayTextInputEditText: EditText
    private val yearTextInputEditText: EditText
    private val invalidDateTextView: TextView

    private var isMonthPickerShown: Boolean = false
    private val arrayOfMonths: Array<out String>

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.date_of_birth_picker, this, true)
        monthAutoCompleteTextView = view.findViewById(R.id.month_autoCompleteTextView)
        monthTextInputLayout = view.findViewById(R.id.month_textInputLayout)
        dayTextInputEditText = view.findViewById(R.id.day_editText)
        yearTextInputEditText = view.findViewById(R.id.year_editText)
        invalidDateTextView = view.findViewById(R.id.invalid_date_textView)
        arrayOfMonths = resources.getStringArray(R.array.months);
        monthAutoCompleteTextView.setOnClickListener {
            if (!isMonthPickerShown) {
                AlertDialog.Builder(context)
                    .setItems(arrayOfMonths) { _, which ->
                        monthAutoCompleteTextView.setText(arrayOfMonths[which])
                    }
                    .setOnDismissListener { isMonthPickerShown = false }
                    .show()
                isMonthPickerShown = true
            }
        }
    }

    fun getDate(): String {
        try {
            // The month number is the name's position in the resource array plus one, so the first
            // name gives 1, and text not found in the array gives -1 + 1 = 0.
            val month = (arrayOfMonths.indexOf(monthAutoCompleteTextView.text.toString()) + 1).toInt()
            val day = Integer.parseInt(dayTextInputEditText.text.toString())
            val year = Integer.parseInt(yearTextInputEditText.text.toString())

            // Locale.ROOT keeps the digits ASCII under any device locale; year 1990, month 3 and
            // day 7 give "1990-03-07". The year itself is not padded.
            val formattedMonth = "%02d".format(Locale.ROOT, month)
            val formattedDay = "%02d".format(Locale.ROOT, day)

            return "$year-$formattedMonth-$formattedDay"
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return "0-0-0"
        }
    }

    fun showInvalidDateError() {
        invalidDateTextView.visibility = View.VISIBLE
    }

    fun clearInvalidError() {
        invalidDateTextView.visibility = View.GONE
    }
}
