/*
 * Shows one fetus picture for a given month as a page item, sized with setupFetusSizeByMonth and
 * dimmed unless it is the current month. Tapping it runs the clickAction passed to the
 * constructor. The month data is read from the arguments bundle in onCreate and applied in
 * onStart.
 */
package com.norleria.ui.fragments.pregnancy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.norleria.ui.R
import com.norleria.ui.setupFetusSizeByMonth

class FetusFragment(val clickAction: () -> Unit) : Fragment() {

    // Used by the system when it re-creates the fragment; taps then do nothing.
    constructor() : this({})

    private var currentMonth: Int? = null
    private var month: Int? = null
    private var twins: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as 0 or false, so any bundle makes all three fields non-null. They
        // stay null only when there are no arguments, and then onStart sets nothing up.
        arguments?.let {
            currentMonth = it.getInt("current_month")
            month = it.getInt("month")
            twins = it.getBoolean("twins")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_pregnancy_child, container, false)
    }

    override fun onStart() {
        super.onStart()
        val currentMonth = currentMonth
        val month = month
        val twins = twins
        if (currentMonth != null && month != null && twins != null) {
            requireView().findViewById<ImageView>(R.id.iv_child).setupFetusSizeByMonth(month, twins)
            // Months other than the current one are dimmed
            val currentM = currentMonth.coerceIn(1, 9)
            if (currentM != month.coerceIn(1, 9))
                requireView().findViewById<AppCompatImageView>(R.id.iv_child).alpha = 0.5f
            else
                requireView().findViewById<AppCompatImageView>(R.id.iv_child).alpha = 1.0f
            view?.findViewById<AppCompatImageView>(R.id.iv_child)?.setOnClickListener {
                clickAction.invoke()
            }
        }
    }
}
