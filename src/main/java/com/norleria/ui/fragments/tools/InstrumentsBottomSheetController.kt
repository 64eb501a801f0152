/*
 * Controls two bottom sheets for a tool screen: an editing sheet with cancel, save and close
 * controls, and an optional preview sheet with edit, close and a shadow area. The init block
 * creates the behaviors, then finds the child views, then wires the listeners, then hides both
 * sheets. That order matters because the listeners use the lateinit buttons. show() opens the
 * preview when one exists, and the preview's edit button collapses it and opens the editing sheet.
 * One shared callback hides whichever sheet reaches the collapsed state and hides the keyboard.
 */
package com.norleria.ui.fragments.tools

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norleria.ibibutton.IBIButton
import com.norleria.ui.R
import com.norleria.ui.collapse
import com.norleria.ui.fragments.tools.baby.BaseToolActivity
import com.norleria.ui.gone
import com.norleria.ui.invisible
import com.norleria.ui.show
import com.norleria.ui.visible

/**
 * When bPreviewSheet is null, every preview field stays null and only the editing sheet is used.
 * saveButtonClicked returns true when the editing sheet should be hidden and collapsed after a
 * save click.
 */
internal class InstrumentsBottomSheetController(
    private val context: BaseToolActivity,
    private val bSheet: RelativeLayout,
    private val bPreviewSheet: LinearLayout?,
    private val saveButtonClicked: () -> Boolean
) {

    private lateinit var mBSheetCancelButton: IBIButton
    private lateinit var mBSheetSaveButton: IBIButton
    private lateinit var mBSheetCloseImageButton: ImageButton
    private val mBSheetBehavior: BottomSheetBehavior<RelativeLayout>
    private var mBSheetPreviewEditButton: IBIButton? = null
    private var mBSheetPreviewCloseButton: ImageButton? = null
    private var mBSheetPreviewShadowLayout: FrameLayout? = null
    private var mBSheetPreviewBehavior: BottomSheetBehavior<LinearLayout>? = null

    init {
        mBSheetBehavior = BottomSheetBehavior.from(bSheet)
        bPreviewSheet?.let {
            mBSheetPreviewBehavior = BottomSheetBehavior.from(bPreviewSheet)
        }
        initComponents()
        initInteractions()
        initVisibilities()
    }

    private fun initComponents() {
        mBSheetCancelButton = bSheet.findViewById(R.id.bottomsheet_cancel_button)
        mBSheetSaveButton = bSheet.findViewById(R.id.bottomsheet_save_button)
        mBSheetCloseImageButton = bSheet.findViewById(R.id.bottomsheet_close_imagebutton)
        mBSheetPreviewEditButton = bPreviewSheet?.findViewById(R.id.bottomsheet_edit_button)
        // This uses the same id as the editing sheet's close button but searches inside
        // bPreviewSheet, so it finds the preview's own button.
        mBSheetPreviewCloseButton = bPreviewSheet?.findViewById(R.id.bottomsheet_close_imagebutton)
        mBSheetPreviewShadowLayout = bPreviewSheet?.findViewById(R.id.shadow_layout)
    }

    private fun initInteractions() {
        mBSheetCancelButton.setOnClickListener {
            mBSheetBehavior.collapse(context)
        }

        mBSheetSaveButton.setOnClickListener {
            // A false result leaves the editing sheet exactly as it is.
            if (saveButtonClicked()) {
                bSheet.gone()
                mBSheetBehavior.collapse(context)
            }
        }

        mBSheetCloseImageButton.setOnClickListener {
            mBSheetBehavior.collapse(context)
        }
        mBSheetPreviewEditButton?.setOnClickListener {
            mBSheetPreviewBehavior?.collapse(context)
            // The editing sheet must be made visible before it is shown, because initVisibilities
            // and the collapse callback leave it invisible.
            bSheet.visible()
            mBSheetBehavior.show()
        }
        mBSheetPreviewCloseButton?.setOnClickListener {
            mBSheetPreviewBehavior?.collapse(context)
        }
        mBSheetPreviewShadowLayout?.setOnClickListener {
            mBSheetPreviewBehavior?.collapse(context)
        }

        // A single callback instance is added to both behaviors, and bottomSheet tells which sheet
        // collapsed, so each sheet is hidden on its own. onSlide does nothing but must be
        // overridden because the callback class is abstract.
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // A collapsed sheet stays hidden until show() or the preview's edit button
                        // makes it visible again.
                        bottomSheet.invisible()
                        context.hideKeyboard()
                    }
                }
            }
        }.let {
            mBSheetBehavior.addBottomSheetCallback(it)
            mBSheetPreviewBehavior?.addBottomSheetCallback(it)
        }
    }

    private fun initVisibilities() {
        bSheet.invisible()
        bPreviewSheet?.invisible()
    }

    fun show(){
        if (bPreviewSheet != null){
            bPreviewSheet.visible()
        } else {
            bSheet.visible()
        }

        // The elvis falls back to the editing sheet's behavior when there is no preview behavior,
        // matching the visibility choice above.
        mBSheetPreviewBehavior?.show() ?: mBSheetBehavior.show()
    }

    fun collapseAll(){
        mBSheetBehavior.collapse(context)
        mBSheetPreviewBehavior?.collapse(context)
    }

    /**
     * Without a preview, the nullable comparison is false, so only the editing sheet's state
     * counts.
     */
    fun isExpanded() = (mBSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) || (mBSheetPreviewBehavior?.state == BottomSheetBehavior.STATE_EXPANDED)
}
