/*
 * Shifts every pager page up by 4.3% of the given height, whatever its scroll position, and caches
 * the ViewPager2 found as the first page's grandparent.
 */
package com.norleria.ui.utils.other

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class FitnessCircuitTransformer(height: Float) : ViewPager2.PageTransformer {

    private val translationY = height * 0.043F

    private var viewPager: ViewPager2? = null

    override fun transformPage(page: View, position: Float) {

        if (viewPager == null) {
            viewPager = page.parent.parent as ViewPager2
        }

        page.translationY = -translationY
    }
}
