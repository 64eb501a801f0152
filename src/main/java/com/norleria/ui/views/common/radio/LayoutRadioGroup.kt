/*
 * Keeps the LayoutRadioButton children of a ConstraintLayout in either radio (single) or
 * multi-select state. Each child added gets the group's click and checked-change callbacks. A
 * click or a call to check() runs one selection pass that updates the children's checked states
 * and records checkedId or checkedIds. Checked-change events from children are passed on to
 * checkedChangeAction.
 */
package com.norleria.ui.views.common.radio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

class LayoutRadioGroup(context: Context, val attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var multiSelection = false
    /**
     * Id of the single selected child; it is set to 0 whenever multiSelection is on.
     */
    var checkedId: Int = 0
    var checkedIds: MutableList<Int> = mutableListOf()

    var checkedChangeAction: (LayoutRadioButton, Boolean) -> Unit =  { layoutRadioButton, checked ->}

    /**
     * Manipulates checked state of child views
     */
    private val childClickAction: (LayoutRadioButton, Boolean) -> Unit = { selectedButton, _ ->
        checkedId = if (multiSelection) 0 else selectedButton.id

        checkedIds.clear()
        selectedButton.isChecked = !multiSelection || !selectedButton.isChecked
        this.children.forEach{ view ->
            if(view is LayoutRadioButton) {
                // In multi mode the list is rebuilt from every child that is checked; in single
                // mode every other child is unchecked, so only the clicked button stays on.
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

    fun check(id: Int) {
        val view = findViewById<LayoutRadioButton>(id)
        if (multiSelection && view.isChecked) return
        childClickAction.invoke(view, true)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if(child is LayoutRadioButton) {
            child.clickAction = childClickAction
            child.checkedChangeAction = childCheckedChangeAction
        }
    }
}
