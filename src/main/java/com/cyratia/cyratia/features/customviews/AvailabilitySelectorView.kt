/*
 * Shows three availability choices (going, maybe, not going) as text buttons, with an extra
 * overlay view on top of them. Every constructor inflates the binding and attaches it to this
 * layout. Once the framework finishes inflating the view from XML, taps are wired up. A tap
 * highlights the chosen button, dims the other two, then reports the option to the registered
 * listener. A tap on the overlay clears all highlights and reports NOT_SELECTED.
 */
package com.cyratia.cyratia.features.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.extensions.setVisibleOrGone
import com.cyratia.cyratia.databinding.ViewAvailabilityOptionsBinding
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityOption

class AvailabilitySelectorView : LinearLayout {
    constructor(context: Context) : super(context) {
        viewInit(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewInit(context, attrs, -1)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        viewInit(context, attrs, defStyle)
    }

    private fun viewInit(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Passing attachToRoot true makes the inflated children direct children of this
        // LinearLayout. The binding must exist before onFinishInflate or any public method runs,
        // because it is lateinit.
        binding = ViewAvailabilityOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Click handlers are attached here rather than in the constructors, so they are wired after
     * the framework inflates this view from XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.buttonAvailabilityGoing.setOnClickListener { onAvailGoingSelected() }
        binding.buttonAvailabilityMaybe.setOnClickListener { onAvailMaybeSelected() }
        binding.buttonAvailabilityNo.setOnClickListener { onAvailNoSelected() }
        binding.view.setOnClickListener { onAvailCutOffSelected() }
    }

    fun setAvailabilityListener(newListener: Listener?) {
        listener = newListener
    }

    /**
     * Passing false makes the three buttons unclickable and shows the overlay. Taps on the overlay
     * then report NOT_SELECTED instead of a choice.
     */
    fun updateOptionsSelectability(areOptionsSelectable: Boolean) {
        binding.buttonAvailabilityGoing.isClickable = areOptionsSelectable
        binding.buttonAvailabilityMaybe.isClickable = areOptionsSelectable
        binding.buttonAvailabilityNo.isClickable = areOptionsSelectable
        // The overlay view is shown only while the options can't be selected
        binding.view.setVisibleOrGone(!areOptionsSelectable)
    }

    /**
     * Only changes the buttons' look and never notifies the listener. For example, MAYBE styles
     * the maybe button as selected and the other two as unselected, while NOT_SELECTED styles all
     * three as unselected.
     */
    fun setOptionSelected(availOption: AvailabilityOption) {
        when (availOption) {
            AvailabilityOption.GOING -> {
                setActiveInactive(
                    binding.buttonAvailabilityGoing,
                    binding.buttonAvailabilityMaybe,
                    binding.buttonAvailabilityNo
                )
            }
            AvailabilityOption.MAYBE -> {
                setActiveInactive(
                    binding.buttonAvailabilityMaybe,
                    binding.buttonAvailabilityGoing,
                    binding.buttonAvailabilityNo
                )
            }
            AvailabilityOption.NOT_GOING -> {
                setActiveInactive(
                    binding.buttonAvailabilityNo,
                    binding.buttonAvailabilityGoing,
                    binding.buttonAvailabilityMaybe
                )
            }
            AvailabilityOption.NOT_SELECTED -> {
                setAsUnSelectedOption(binding.buttonAvailabilityGoing)
                setAsUnSelectedOption(binding.buttonAvailabilityMaybe)
                setAsUnSelectedOption(binding.buttonAvailabilityNo)
            }
        }
    }

    /**
     * Gives all three buttons the selected state and white text, the same styling a single chosen
     * option gets.
     */
    fun setAllOptionsAsSelectable() {
        setAsSelectedOption(binding.buttonAvailabilityGoing)
        setAsSelectedOption(binding.buttonAvailabilityMaybe)
        setAsSelectedOption(binding.buttonAvailabilityNo)
    }

    private fun onAvailCutOffSelected() {
        onAvailOptionSelected(AvailabilityOption.NOT_SELECTED)
    }

    private fun onAvailNoSelected() {
        onAvailOptionSelected(AvailabilityOption.NOT_GOING)
    }

    private fun onAvailMaybeSelected() {
        onAvailOptionSelected(AvailabilityOption.MAYBE)
    }

    private fun onAvailGoingSelected() {
        onAvailOptionSelected(AvailabilityOption.GOING)
    }

    /**
     * The view updates its own highlight before notifying the listener, so the listener sees the
     * buttons already in their new state.
     */
    private fun onAvailOptionSelected(availOption: AvailabilityOption) {
        setOptionSelected(availOption)
        listener?.onAvailabilityOptionSelected(availOption)
    }

    /**
     * A null activeView leaves no button highlighted and only styles the inactive ones as
     * unselected.
     */
    private fun setActiveInactive(activeView: TextView?, vararg inactiveViews: TextView) {
        activeView?.apply {
            setAsSelectedOption(this)
        }

        inactiveViews.forEach {
            setAsUnSelectedOption(it)
        }
    }

    private fun setAsSelectedOption(textView: TextView) {
        textView.isSelected = true
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
    }

    private fun setAsUnSelectedOption(textView: TextView) {
        textView.isSelected = false
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.icon_secondary))
    }

    interface Listener {
        fun onAvailabilityOptionSelected(availabilityOption: AvailabilityOption)
    }

    private lateinit var binding: ViewAvailabilityOptionsBinding
    /**
     * When null, taps still update the highlight but are reported to no one.
     */
    private var listener: Listener? = null
}
