/*
 * Image view with rounded corners, an oval mode and a border. The served
 * com.makeramen:roundedimageview library does the drawing; this class keeps the name the layouts
 * and bindings use.
 */
package com.norleria.ui.views.roundedimageview

import android.content.Context
import android.util.AttributeSet

open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.makeramen.roundedimageview.RoundedImageView(context, attrs, defStyle)
