/*
 * Builds the data-bound toolbar shown on tool screens and wires its close and back buttons. When
 * hosted by a BaseToolActivity, it copies that activity's visible items and title into the
 * fragment's own view model, and the layout reads them from there. The public methods work on the
 * binding and view model, so they can only be called after onCreateView has run.
 */
package com.norleria.ui.fragments.tools

import android.os.Bundle
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norleria.business.logic.tools.BabyToolsToolbarViewModel
import com.norleria.ui.R
import com.norleria.ui.databinding.BabyToolsToolbarBinding
import com.norleria.ui.fragments.tools.baby.BaseToolActivity
import com.norleria.ui.instruments.Instrument

/**
 * Default Toolbar for tool screens
 */
class ToolbarFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: BabyToolsToolbarViewModel
    private lateinit var mBinding: BabyToolsToolbarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to this fragment rather than the activity, so the activity cannot share this
        // instance.
        mViewModel = ViewModelProvider(this).get(BabyToolsToolbarViewModel::class.java)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.baby_tools_toolbar, container, false)
        // Lets the layout observe the view model's LiveData, such as the title, and refresh
        // itself.
        mBinding.lifecycleOwner = this
        mBinding.viewmodel = mViewModel

        // Only a BaseToolActivity provides the visible toolbar items and the title
        if (context is BaseToolActivity) {
            // Setup toolbar items
            mViewModel.setVisibleItems((context as BaseToolActivity).getVisibleToolbarItems())
            // Set toolActivity's title
            mViewModel.title.value = (context as BaseToolActivity).getActivityTitle()
        }

        // Change StatusBar's color to background color
        activity?.window?.statusBarColor = requireContext().getColor(R.color.Toolbar_Background)

        initViewInteractions()

        return mBinding.root
    }

    /**
     * Sets required listeners for toolbar elements
     */
    private fun initViewInteractions() {

        // Close activity
        mBinding.closeImagebutton.setOnClickListener {
            // Ends the whole host activity, not just this fragment.
            activity?.finish()
        }

        // On back button, delegate to the activity's back handling
        mBinding.backImagebutton.setOnClickListener {
            // Goes through the activity's back handling, so it may pop a back-stack entry instead
            // of closing.
            activity?.onBackPressed()
        }
    }

    /**
     * Sets specified title
     */
    public fun setTitle(title: CharSequence?) {
        // A null title becomes the text "null", because Kotlin's toString on a null receiver
        // returns that.
        mViewModel.title.setValue(title.toString())
    }

    /**
     * Tints the custom button with the instrument's primary color and handles onClickListener for that button
     */
    public fun setInstrumentCustomButton(instrument: Instrument, clickListener: View.OnClickListener) {
        // SRC_IN keeps the icon's shape and alpha but paints its pixels in the primary color.
        mBinding.instrumentCustomButton.setColorFilter(PorterDuffColorFilter(instrument.getColorPalette(requireContext()).primaryColor, PorterDuff.Mode.SRC_IN))
        mBinding.instrumentCustomButton.setOnClickListener(clickListener)
    }

    /**
     * Refresh visibility of toolbar's elements
     */
    public fun updateToolbarItems() {
        // This cast is unchecked, so a host that is not a BaseToolActivity throws
        // ClassCastException here.
        mViewModel.setVisibleItems((context as BaseToolActivity).getVisibleToolbarItems())
    }
}
