/*
 * Gives a pager an almost endless number of TimeFragment pages that all read one shared
 * startMillis, where 0 means the timer is not running.
 */
package com.norleria.ibitimer

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var startMillis: Long = 0L

    override fun getItem(position: Int): TimeFragment {
        return TimeFragment(this)
    }

    override fun getCount(): Int = Int.MAX_VALUE
}
