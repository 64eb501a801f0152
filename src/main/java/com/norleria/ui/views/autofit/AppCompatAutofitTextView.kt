/*
 * AppCompat text view whose text size shrinks to fit its width. The served me.grantland
 * autofittextview library does the fitting through its AutofitHelper.
 */
package com.norleria.ui.views.autofit

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import me.grantland.widget.AutofitHelper

open class AppCompatAutofitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val autofitHelper = AutofitHelper.create(this, attrs, defStyleAttr)

    /**
     * Smallest text size, in pixels, the fitting may shrink to.
     */
    fun setMinTextSize(minSize: Float) {
        autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
    }
}
