/*
 * The page dots of a ViewPager: a tab layout below the pager with one tab per page, the selected page's tab
 * marked, kept in step with the pager in both directions.
 */
package com.norleria.viewpagerdots

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.norleria.viewpagerdots.databinding.ViewpagerdotsLayoutBinding

class ViewPagerDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewpagerdotsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupWithViewPager(viewPager: ViewPager) {
        binding.masterTablayout.setupWithViewPager(viewPager, true)
    }
}
