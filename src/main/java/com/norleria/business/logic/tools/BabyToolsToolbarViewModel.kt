/*
 * Keeps one observable visibility flag per toolbar element and sets all of them from a single list
 * of requested items. A screen passes its list to setVisibleItems, which rewrites every flag on
 * each call. So an item left out of a later list turns false instead of keeping its earlier value.
 */
package com.norleria.business.logic.tools

import androidx.lifecycle.MutableLiveData
import com.norleria.business.ToolbarItems
import com.norleria.business.logic.tools.baby.BaseToolsViewModel

class BabyToolsToolbarViewModel : BaseToolsViewModel() {

    /**
     * Every flag starts false, so nothing shows until setVisibleItems first runs.
     */
    val isBabyButtonVisible = MutableLiveData(false)
    val isBackButtonVisible = MutableLiveData(false)
    val isCloseButtonVisible = MutableLiveData(false)
    val isCurrentBabyVisible = MutableLiveData(false)
    val isInstrumentCustomButtonVisible = MutableLiveData(false)
    val isInstrumentCustomButtonAlertVisible = MutableLiveData(false)

    /**
     * Writes through value, which LiveData only accepts on the main thread.
     */
    fun setVisibleItems(items: List<ToolbarItems>?) {
        // Null and an empty list both hide all six elements; a list with duplicates acts like one
        // with each item once, since only membership is checked.
        if (items.isNullOrEmpty()) {
            isBabyButtonVisible.value = false
            isBackButtonVisible.value = false
            isCloseButtonVisible.value = false
            isCurrentBabyVisible.value = false
            isInstrumentCustomButtonVisible.value = false
            isInstrumentCustomButtonAlertVisible.value = false
        } else {
            isBabyButtonVisible.value = items.contains(ToolbarItems.BABY_PICKER)
            isBackButtonVisible.value = items.contains(ToolbarItems.BACK_BUTTON)
            isCloseButtonVisible.value = items.contains(ToolbarItems.CLOSE_BUTTON)
            isCurrentBabyVisible.value = items.contains(ToolbarItems.CURRENT_BABY)
            isInstrumentCustomButtonVisible.value = items.contains(ToolbarItems.INSTRUMENT_CUSTOM_BUTTON)
            // The alert flag follows its own enum entry, not the custom button flag, so the list
            // must name both to show the alert with its button.
            isInstrumentCustomButtonAlertVisible.value = items.contains(ToolbarItems.INSTRUMENT_CUSTOM_BUTTON_ALERT)
        }
    }
}
