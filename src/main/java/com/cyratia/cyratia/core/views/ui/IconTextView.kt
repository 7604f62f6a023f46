/*
 * Compound row view that inflates a layout with a left icon, text, label and divider, then shows
 * or hides each part depending on whether it has content. Each constructor calls init, which reads
 * the XML attributes, resolves the icon color resource IDs to colors and passes every value
 * through the public setters, so XML and code configure the view the same way. A null or empty
 * string hides its part with GONE rather than leaving blank space. setText also decides whether a
 * long press copies the text to the clipboard.
 */
package com.cyratia.cyratia.core.views.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.font.FontTextView

class IconTextView : RelativeLayout {
    private var leftIcon: FontTextView? = null
    private var rightIcon: FontTextView? = null
    private var text: FontTextView? = null
    private var label: FontTextView? = null
    private var divider: View? = null

    private var leftIconColor: Int = 0
    private var rightIconColor: Int = 0

    constructor(context: Context) : super(context) {
        init(context, null, -1)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, -1)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val view = View.inflate(context, R.layout.include_icon_text_view, this)

        // These are the defaults when an attribute is absent or attrs is null; they are resource
        // IDs, converted by the ContextCompat.getColor calls below.
        leftIconColor = R.color.icon_primary
        rightIconColor = R.color.icon_secondary

        leftIcon = view.findViewById<View>(R.id.icon_text_view_left_icon) as FontTextView
        rightIcon = view.findViewById<View>(R.id.icon_text_view_right_icon) as FontTextView
        text = view.findViewById<View>(R.id.icon_text_view_text) as FontTextView
        label = view.findViewById<View>(R.id.icon_text_view_label) as FontTextView
        divider = view.findViewById(R.id.icon_text_view_divider)

        var left: String? = null
        var right: String? = null
        var labelText: String? = null
        var tempText: String? = null
        var hasDivider = true
        if (attrs != null) {

            val a = context.applicationContext.obtainStyledAttributes(attrs, R.styleable.IconTextView)

            // Indices into R.styleable.IconTextView
            left = a.getString(2)
            right = a.getString(4)
            labelText = a.getString(1)

            leftIconColor = a.getResourceId(3, leftIconColor)
            rightIconColor = a.getResourceId(5, rightIconColor)

            tempText = a.getString(6)
            hasDivider = a.getBoolean(0, true)

            a.recycle()
        }

        // Colors are resolved here because the setters below take @ColorInt values, not resource
        // IDs.
        leftIconColor = ContextCompat.getColor(context, leftIconColor)
        rightIconColor = ContextCompat.getColor(context, rightIconColor)

        setLeftIcon(left)
        setRightIcon(right)
        setLeftIconColor(leftIconColor)
        setRightIconColor(rightIconColor)
        // Text from XML only sets content and visibility; long-press copying is attached only when
        // setText is called.
        if (tempText != null && tempText.isNotEmpty()) {
            text?.text = tempText
            text?.visibility = View.VISIBLE
        } else {
            text?.text = ""
            text?.visibility = View.GONE
        }

        setLabel(labelText)
        setHasDivider(hasDivider)

    }

    fun setTextColor(color: Int) {
        text?.setTextColor(color)
    }

    /**
     * JvmOverloads lets Java callers use setText(text), with copyable defaulting to true.
     */
    @JvmOverloads
    fun setText(text: String?, copyable: Boolean = true) {
        if (text != null && text.isNotEmpty()) {
            this.text?.text = text
            this.text?.visibility = View.VISIBLE
        } else {
            this.text?.text = ""
            this.text?.visibility = View.GONE
        }

        // One branch runs on every call, so a later setText(x, false) removes a copy listener that
        // an earlier call installed.
        if (copyable) {
            setTextCopyable()
        } else {
            isLongClickable = false
            setOnLongClickListener(null)
        }
    }

    private fun setTextCopyable() {
        isLongClickable = true
        // The listener reads text?.text when the long press happens, so it copies whatever is
        // shown then, not the value passed to setText; returning true consumes the long press.
        setOnLongClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(context.getString(R.string.copied_from_cyratia), text?.text)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            true
        }
    }

    fun setLabel(label: String?) {
        // Unlike setText, an empty label is only hidden; the previous label text stays in the
        // view.
        if (label != null && label.isNotEmpty()) {
            this.label?.text = label
            this.label?.visibility = View.VISIBLE
        } else {
            this.label?.visibility = View.GONE
        }
    }

    fun setLabel(span: Spannable?) {
        if (span != null && span.isNotEmpty()) {
            this.label?.text = span
            this.label?.visibility = View.VISIBLE
        } else {
            this.label?.visibility = View.GONE
        }
    }

    fun setLeftIcon(leftIcon: String?) {
        if (leftIcon != null && leftIcon.isNotEmpty()) {
            this.leftIcon?.text = leftIcon
            this.leftIcon?.visibility = View.VISIBLE
        } else {
            this.leftIcon?.visibility = View.GONE
        }
    }

    fun setRightIcon(rightIcon: String?, rightIconSizeSp: Float) {
        // TextView.textSize is in sp, which matches the explicit COMPLEX_UNIT_SP in
        // setLeftIconSize.
        this.rightIcon?.textSize = rightIconSizeSp
        setRightIcon(rightIcon)
    }

    fun setRightIcon(rightIcon: String?) {
        if (rightIcon != null && rightIcon.isNotEmpty()) {
            this.rightIcon?.text = rightIcon
            this.rightIcon?.visibility = View.VISIBLE
        } else {
            this.rightIcon?.visibility = View.GONE
        }
    }

    fun setLeftIconColor(@ColorInt color: Int) {
        leftIconColor = color
        leftIcon?.setTextColor(color)
    }

    fun setRightIconColor(@ColorInt color: Int) {
        rightIconColor = color
        rightIcon?.setTextColor(color)
    }

    fun setHasDivider(hasDivider: Boolean) {
        if (hasDivider) {
            divider?.visibility = View.VISIBLE
        } else {
            divider?.visibility = View.GONE
        }
    }

    fun setLeftIconSize(size: Float) {
        leftIcon?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setRightClickListener(listener: OnClickListener?) {
        // The listener is attached only if the icon is visible at this moment, so call this after
        // setRightIcon with non-empty text; otherwise it is silently dropped.
        if (rightIcon?.visibility == View.VISIBLE) {
            rightIcon?.setOnClickListener(listener)
        }
    }
}
