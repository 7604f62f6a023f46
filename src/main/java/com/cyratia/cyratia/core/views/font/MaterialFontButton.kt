/*
 * A MaterialButton that, outside the layout editor, passes its context, XML attributes and itself
 * to FontUtil.init when constructed; as a FontViewI it exposes the FontButton styleable array and
 * attribute index 0 through its overrides.
 */
package com.cyratia.cyratia.core.views.font

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.utils.FontUtil

class MaterialFontButton : MaterialButton, FontViewI {
    constructor(context: Context) : super(context) {

        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        init(context, attrs)
    }

    override fun init(context: Context, attrs: AttributeSet?) {
        // isInEditMode is true in the IDE layout preview, where FontUtil is skipped.
        if (!isInEditMode) {
            FontUtil.init(context, attrs, this)
        }
    }

    override fun getAttributeDeclarations(): IntArray {
        return R.styleable.FontButton
    }

    override fun getTypefaceAttributeIndex(): Int {
        return 0
    }
}
