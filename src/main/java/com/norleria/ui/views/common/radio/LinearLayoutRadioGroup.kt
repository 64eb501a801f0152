/*
 * Applies the same selection logic to LayoutRadioButton children laid out in a LinearLayout.
 * Children get the group's callbacks in onViewAdded, and a click runs one pass that sets checked
 * states and records checkedId or checkedIds.
 */
package com.norleria.ui.views.common.radio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

class LinearLayoutRadioGroup(context: Context, val attrs: AttributeSet) : LinearLayout(context, attrs) {

    var multiSelection = false
    var checkedId: Int = 0
    var checkedIds: MutableList<Int> = mutableListOf()

    var checkedChangeAction: (LayoutRadioButton, Boolean) -> Unit =  { layoutRadioButton: LayoutRadioButton, checked: Boolean ->}


    /**
     * Manipulates checked state of child views
     */
    private val childClickAction: (LayoutRadioButton, Boolean) -> Unit = { selectedButton, _ ->
        checkedId = if (multiSelection) 0 else selectedButton.id

        checkedIds.clear()
        selectedButton.isChecked = !multiSelection || !selectedButton.isChecked
        this.children.forEach{ view ->
            if(view is LayoutRadioButton) {
                // Single mode always forces the clicked button on, while multi mode flips it, so a
                // checked button becomes unchecked. checkedIds is cleared first and refilled only
                // in multi mode, so it stays empty in single mode.
                if (multiSelection) {
                    if (view.isChecked)
                        checkedIds.add(view.id)
                }
                else if (view.id != checkedId)
                    view.isChecked = false
            }
        }
    }

    private val childCheckedChangeAction: (LayoutRadioButton, Boolean) -> Unit = { lrb, checked ->
        checkedChangeAction.invoke(lrb, checked)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if(child is LayoutRadioButton) {
            child.clickAction = childClickAction
            child.checkedChangeAction = childCheckedChangeAction
        }
    }
}
