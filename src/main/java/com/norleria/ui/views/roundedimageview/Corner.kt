/*
 * Int constants naming the four corners clockwise from top left, checked by lint; source retention
 * keeps the annotation out of compiled code.
 */
package com.norleria.ui.views.roundedimageview

import androidx.annotation.IntDef

@IntDef(value = [Corner.TOP_LEFT, Corner.TOP_RIGHT, Corner.BOTTOM_RIGHT, Corner.BOTTOM_LEFT])
@Retention(AnnotationRetention.SOURCE)
annotation class Corner {
    companion object {
        const val TOP_LEFT = 0
        const val TOP_RIGHT = 1
        const val BOTTOM_RIGHT = 2
        const val BOTTOM_LEFT = 3
    }
}
