/*
 * A MaterialButton that applies a custom typeface through FontUtil. It supplies the FontButton
 * styleable array and the font attribute index that FontUtil reads from attrs.
 */
package com.cyratia.core.views.font

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.cyratia.core.R
import com.cyratia.core.utils.FontUtil

class MaterialFontButton: MaterialButton, FontViewI {
    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    override fun init(context: Context, attrs: AttributeSet?) {
        // This is skipped in the layout editor preview.
        if (!isInEditMode) {
            FontUtil.init(context, attrs, this)
        }
    }

    override fun getAttributeDeclarations(): IntArray = R.styleable.FontButton

    override fun getTypefaceAttributeIndex(): Int = R.styleable.FontButton_ts_font
}
