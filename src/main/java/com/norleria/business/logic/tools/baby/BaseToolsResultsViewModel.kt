/*
 * Flattens tool records into one list in which a record's date-time precedes it whenever the day
 * changes, and publishes that list as LiveData; null input publishes null.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import com.norleria.business.format
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import kotlinx.datetime.LocalDateTime

open class BaseToolsResultsViewModel<T : BaseTool> : BaseToolsViewModel() {

    /**
     * Dates and items
     */
    var results: MutableLiveData<List<Any>?> = MutableLiveData()

    protected open fun buildTreeMap(items: List<T>?, datePattern: String = "yyyyMMdd") {

        if (items == null) {
            results.value = null
            return
        }

        val output = mutableListOf<Any>()
        var lastDate: LocalDateTime? = null

        for (item in items) {
            // Formatted dates are compared, so with the default pattern items at 3 May 08:00 and
            // 21:00 give [date, item, item]. A 4 May item adds another header. Only neighbours are
            // compared, so unsorted input can repeat a day's header.
            if (lastDate == null || item.dateTime.format(datePattern) != lastDate.format(datePattern)) {
                output.add(item.dateTime)
                lastDate = item.dateTime
            }
            output.add(item)
        }

        results.value = output
    }

}
