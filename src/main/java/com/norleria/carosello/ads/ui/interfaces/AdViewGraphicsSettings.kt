/*
 * Styling hooks for an ad view's corner radius and border, sized in dp.
 */
package com.norleria.carosello.ads.ui.interfaces

import android.graphics.Color

interface AdViewGraphicsSettings {
    fun cornerRadius(dp: Float)
    fun borderWidth(dp: Float)
    fun borderColor(color: Color)
}
