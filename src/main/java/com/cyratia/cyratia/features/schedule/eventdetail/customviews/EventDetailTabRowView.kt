/*
 * Builds a configurable row with an icon, a title, an optional second title, a subtitle, a click
 * arrow and a bottom divider. When the view is built it inflates its layout and, if XML attributes
 * are present, reads the icon, title, subtitle, arrow flag and title line limit from them.
 * Attributes that are missing leave the layout's own content unchanged. After that, the public
 * setters change single parts at runtime. setTitle can also turn web URLs into links and make the
 * title copy itself to the clipboard on a long press.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.customviews

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyratia.cyratia.R

@SuppressLint("RestrictedApi")
class EventDetailTabRowView : LinearLayout {
    companion object {
        /**
         * Title line limit used when the attribute is missing. In XML, a value of zero or less
         * removes the limit.
         */
        private const val DEFAULT_MAX_TITLE_LINES = 2
    }

    constructor(context: Context) : super(context) {
        viewInit(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewInit(context, attrs, -1)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        viewInit(context, attrs, defStyle)
    }

    /**
     * attrs is null only on the one-argument path. The resource ids then stay 0, which means "not
     * set", and are skipped below.
     */
    private fun viewInit(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val rootView = inflate(context, R.layout.view_event_detail_tab_row_item, this)

        @DrawableRes var iconResId = 0
        @StringRes var titleResId = 0
        @StringRes var subTitleResId = 0
        var showClickArrow: Boolean = false
        var maxTitleLines = DEFAULT_MAX_TITLE_LINES

        if (attrs != null) {
            // Indexes into R.styleable.EventDetailTabRowView
            with(context.obtainStyledAttributes(attrs, R.styleable.EventDetailTabRowView)) {
                // These indexes are positional, so a change in the styleable's attribute order
                // would make each read return a different attribute.
                iconResId = getResourceId(1, 0)
                titleResId = getResourceId(3, 0)
                subTitleResId = getResourceId(2, 0)
                showClickArrow = getBoolean(0, false)
                maxTitleLines = getInteger(4, DEFAULT_MAX_TITLE_LINES)

                // Returns the TypedArray to the system, so it must come after the last read.
                recycle()
            }
        }

        // A value of 0 is getResourceId's default when the attribute is absent, so unset
        // attributes keep the layout's content.
        if (titleResId != 0) {
            rootView.findViewById<TextView>(R.id.view_row_item_title)
                    .text = context.getString(titleResId)
        }
        if (subTitleResId != 0) {
            rootView.findViewById<TextView>(R.id.view_row_item_sub_title)
                    .text = context.getString(subTitleResId)
        }
        if (iconResId != 0) {
            rootView.findViewById<ImageView>(R.id.view_row_item_icon)
                    .setImageResource(iconResId)
        }

        rootView.findViewById<View>(R.id.view_row_item_click_arrow).visibility =
                if (showClickArrow) View.VISIBLE else View.GONE

        // For example, 0 or -1 becomes Int.MAX_VALUE, which means no limit, while 3 stays 3 lines.
        findViewById<TextView>(R.id.view_row_item_title).maxLines =
                if (maxTitleLines <= 0) Int.MAX_VALUE else maxTitleLines
    }

    fun setTitle(title: String, linkify: Boolean = false, copyable: Boolean = false) {
        with(findViewById<TextView>(R.id.view_row_item_title)) {
            text = title
            // Linkify scans the text the view already holds, so it has to run after the text is
            // set.
            if (linkify) {
                // Only web URLs become links; other patterns are left as plain text.
                Linkify.addLinks(this, Linkify.WEB_URLS)
            }

            if (copyable) {
                setOnLongClickListener {
                    // Copies the title passed to this call, not whatever text the view shows
                    // later. Returning true consumes the long press.
                    copyToClipboard(title)
                    true
                }
            } else {
                // Clearing both the listener and the flag undoes an earlier copyable call on the
                // same view.
                setOnLongClickListener(null)
                isLongClickable = false
            }
        }
    }

    fun showAndSetSecondTitle(secondTitle: String) {
        findViewById<TextView>(R.id.view_row_item_title_2).run {
            visibility = View.VISIBLE
            text = secondTitle
        }
    }

    fun hideSecondTitle() {
        // Hides the second title but keeps its text.
        findViewById<TextView>(R.id.view_row_item_title_2).visibility = View.GONE
    }

    fun setSubTitle(sub: String) {
        findViewById<TextView>(R.id.view_row_item_sub_title).text = sub
    }

    fun showClickArrow(showClickArrow: Boolean) {
        findViewById<View>(R.id.view_row_item_click_arrow).visibility =
                if (showClickArrow) View.VISIBLE else View.GONE
    }

    fun hideBottomDividerLine() {
        // INVISIBLE keeps the divider's space, unlike GONE, so the row's height does not change.
        findViewById<View>(R.id.view_row_item_bottom_divider).visibility = View.INVISIBLE
    }

    private fun copyToClipboard(content: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label comes from a string resource, and the content is the plain title text.
        val clip = ClipData.newPlainText(context.getString(R.string.copied_from_cyratia), content)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }
}
