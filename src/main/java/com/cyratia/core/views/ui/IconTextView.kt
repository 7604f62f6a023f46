/*
 * A composite row, inflated from a layout, with a left icon glyph, main text, label, right icon
 * and divider. Initial values come from XML attributes, falling back to defaults, and are applied
 * through the same public setters callers use later. Each text or icon setter shows its view for a
 * non-empty value and hides it otherwise. The two color fields start as color resource ids and
 * only become resolved color ints partway through init.
 */
package com.cyratia.core.views.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.cyratia.core.R
import com.cyratia.core.views.font.FontTextView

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
        val rootView = View.inflate(context, R.layout.include_icon_text_view, this)

        // These hold resource ids, not colors, so they can serve as fallbacks for getResourceId
        // below.
        leftIconColor = R.color.icon_primary
        rightIconColor = R.color.icon_secondary

        leftIcon = rootView.findViewById<View>(R.id.icon_text_view_left_icon) as FontTextView
        rightIcon = rootView.findViewById<View>(R.id.icon_text_view_right_icon) as FontTextView
        text = rootView.findViewById<View>(R.id.icon_text_view_text) as FontTextView
        label = rootView.findViewById<View>(R.id.icon_text_view_label) as FontTextView
        divider = rootView.findViewById(R.id.icon_text_view_divider)

        var leftIcon: String? = null
        var rightIcon: String? = null
        var label: String? = null
        var text: String? = null
        var hasDivider = true
        if (attrs != null) {
            // The styled attributes are read from the application context and recycled once every
            // value has been copied out.
            val typedArray = this.context.applicationContext.obtainStyledAttributes(attrs, R.styleable.IconTextView)
            leftIcon = typedArray.getString(R.styleable.IconTextView_leftIcon)
            rightIcon = typedArray.getString(R.styleable.IconTextView_rightIcon)
            leftIconColor = typedArray.getResourceId(R.styleable.IconTextView_leftIconColor, leftIconColor)
            rightIconColor = typedArray.getResourceId(R.styleable.IconTextView_rightIconColor, rightIconColor)
            label = typedArray.getString(R.styleable.IconTextView_label)
            text = typedArray.getString(R.styleable.IconTextView_text)
            // The divider is shown unless the attribute explicitly turns it off.
            hasDivider = typedArray.getBoolean(R.styleable.IconTextView_hasDivider, true)
            typedArray.recycle()
        }

        // From here on the fields hold color ints. setLeftIconColor and setRightIconColor expect
        // colors, not resource ids.
        leftIconColor = ContextCompat.getColor(context, leftIconColor)
        rightIconColor = ContextCompat.getColor(context, rightIconColor)

        setLeftIcon(leftIcon)
        setRightIcon(rightIcon)
        setLeftIconColor(leftIconColor)
        setRightIconColor(rightIconColor)

        // This duplicates setText's visibility logic but installs no long-press handler, so
        // XML-supplied text is not copyable until setText is called.
        if (text != null && !TextUtils.isEmpty(text)) {
            this.text?.text = text
            this.text?.visibility = View.VISIBLE
        } else {
            this.text?.text = ""
            this.text?.visibility = View.GONE
        }

        setLabel(label)
        setHasDivider(hasDivider)
    }

    fun setTextColor(textColor: Int) {
        this.text?.setTextColor(textColor)
    }

    fun setText(text: String?) {
        setText(text, true)
    }

    /**
     * A null or empty value clears and hides the text view. copyable true installs long-press
     * copying, and false removes any earlier handler.
     */
    fun setText(text: String?, copyable: Boolean) {
        if (text != null && !TextUtils.isEmpty(text)) {
            this.text?.text = text
            this.text?.visibility = View.VISIBLE
        } else {
            this.text?.text = ""
            this.text?.visibility = View.GONE
        }
        if (copyable) setTextCopyable() else {
            this.isLongClickable = false
            setOnLongClickListener(null)
        }
    }

    /**
     * The long-press handler sits on the whole row and reads the text at press time, so later
     * setText calls are reflected. It copies the text under a labelled clip, shows a toast and
     * returns true to consume the event.
     */
    private fun setTextCopyable() {
        this.isLongClickable = true
        setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(p0: View?): Boolean {
                val clipboard = (this@IconTextView.context.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
                val clip = ClipData.newPlainText(this@IconTextView.context.getString(R.string.copied_from_cyratia), this@IconTextView.text?.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@IconTextView.context, this@IconTextView.context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                return true
            }

        })
    }

    /**
     * Unlike setText, hiding does not clear the old label text, so it reappears unchanged only if
     * set again.
     */
    fun setLabel(label: String?) {
        if (label != null && !TextUtils.isEmpty(label)) {
            this.label?.text = label
            this.label?.visibility = View.VISIBLE
        } else {
            this.label?.visibility = View.GONE
        }
    }

    /**
     * This has the same rules as the String overload but keeps any spans on the label.
     */
    fun setLabel(label: Spannable?) {
        if (label != null && !TextUtils.isEmpty(label)) {
            this.label?.text = label
            this.label?.visibility = View.VISIBLE
        } else {
            this.label?.visibility = View.GONE
        }
    }

    fun setLeftIcon(leftIcon: String?) {
        if (leftIcon != null && !leftIcon.isEmpty()) {
            this.leftIcon?.text = leftIcon
            this.leftIcon?.visibility = View.VISIBLE
        } else {
            this.leftIcon?.visibility = View.GONE
        }
    }

    /**
     * The single-argument setTextSize uses scaled sp units. The size is applied even when the icon
     * ends up hidden.
     */
    fun setRightIcon(rightIcon: String?, rightIconSizeSp: Float) {
        this.rightIcon?.setTextSize(rightIconSizeSp)
        setRightIcon(rightIcon)
    }

    fun setRightIcon(rightIcon: String?) {
        if (rightIcon != null && !rightIcon.isEmpty()) {
            this.rightIcon?.text = rightIcon
            this.rightIcon?.visibility = View.VISIBLE
        } else {
            this.rightIcon?.visibility = View.GONE
        }
    }

    fun setLeftIconColor(color: Int) {
        leftIconColor = color
        this.leftIcon?.setTextColor(leftIconColor)
    }

    fun setRightIconColor(color: Int) {
        rightIconColor = color
        this.rightIcon?.setTextColor(rightIconColor)
    }

    fun setHasDivider(hasDivider: Boolean) {
        if (hasDivider) this.divider?.visibility = View.VISIBLE
        else this.divider?.visibility = View.GONE
    }

    /**
     * The unit is stated explicitly here, whereas setRightIcon relies on the default unit.
     */
    fun setLeftIconSize(size: Float) {
        this.leftIcon?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setRightClickListener(listener: View.OnClickListener?) {
        // The listener is attached only if the right icon is visible at call time. Calling this
        // before setRightIcon, or with an empty icon, does nothing.
        if (this.rightIcon?.visibility == View.VISIBLE)
            this.rightIcon?.setOnClickListener(listener)
    }
}
