/*
 * Shrinks, fades and pulls ViewPager2 pages toward the centre as they move away from it, measured
 * in pixels from the pager's centre rather than from the position argument.
 */
package com.norleria.ui.utils.pregnancy

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norleria.commons.dpToPx

class FetusPageTransformer : ViewPager2.PageTransformer {

    private val maxTranslateOffsetX = dpToPx(180)

    private var viewPager: ViewPager2? = null

    override fun transformPage(view: View, position: Float) {

        if (viewPager == null) {
            viewPager = view.parent.parent as ViewPager2
        }

        // Pixel distance from the page's centre to the pager's visible centre; it is 0 for the
        // centred page and positive to the right.
        val currPagePos =
            (view.left - viewPager!!.scrollX + view.measuredWidth / 2 - viewPager!!.measuredWidth / 2)

        val rTr = 0.38f * currPagePos / viewPager!!.measuredWidth
        val rSc = 0.75f * currPagePos / viewPager!!.measuredWidth
        val translateXCur = maxTranslateOffsetX * rTr
        val rescaleXCur = 1 - Math.abs(rTr)
        val rescaleYCur = 1 - Math.abs(rTr)
        val alphaCur = 1 - Math.abs(rSc)
        // A page one pager-width to the right gets rTr 0.38, scale 0.62 and a shift of 68.4 dp to
        // the left, and rSc 0.75 gives alpha 0.25; beyond about 1.33 widths the alpha is left
        // unchanged.
        if (rescaleXCur > 0) {
            view.scaleX = rescaleXCur
            view.scaleY = rescaleYCur
            view.translationX = -translateXCur
        }

        if (alphaCur > 0) {
            view.alpha = alphaCur
        }
    }
}
