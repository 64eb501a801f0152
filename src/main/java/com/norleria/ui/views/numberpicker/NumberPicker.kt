/*
 * Wheel number picker. The served io.github.ShawnLin013 number-picker library does the work; this
 * class keeps the name the layouts and bindings use.
 */
package com.norleria.ui.views.numberpicker

import android.content.Context
import android.util.AttributeSet

open class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.shawnlin.numberpicker.NumberPicker(context, attrs, defStyleAttr)
