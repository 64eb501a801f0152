/*
 * Shows the time since its adapter's startMillis as HH:MM:SS in a single TextView; it refreshes on
 * resume unless startMillis is 0.
 */
package com.norleria.ibitimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class TimeFragment: Fragment {
    private var adapter: PagerAdapter? = null

    /**
     * The framework uses this constructor when it recreates the fragment; adapter is then null, so
     * setTime measures from now and shows 00:00:00.
     */
    constructor(): super()

    constructor(adapter: PagerAdapter) : this() {
        this.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstaceAtState: Bundle?): View? {
        return inflater.inflate(R.layout.row_time, container, false)
    }

    override fun onResume() {
        super.onResume()

        val startMillis = adapter?.startMillis
        // A null adapter also causes a refresh; only a startMillis of exactly 0 skips it.
        if(startMillis == null || startMillis != 0L)
            setTime()
    }

    fun setTime() {
        // Before onCreateView or after the view is destroyed there is no TextView to update.
        if(view == null)
            return

        val now = System.currentTimeMillis()
        val startMillis = adapter?.startMillis ?: System.currentTimeMillis()

        val milliseconds = now - startMillis
        val totalTime = (milliseconds / 1000).toInt()

        val h = (totalTime / 3600)
        // min holds the whole hours in seconds and seg holds the whole minutes of the remainder in
        // seconds: 3725 gives h 1, m 2 and dif 5.
        val min = (totalTime / 3600) * 3600
        val m = (totalTime - min)  / 60
        val seg = ((totalTime - min)  / 60)*60
        val dif = totalTime-seg-min

        (view as TextView).text = String.format("%02d:%02d:%02d", h, m, dif)
    }
}
