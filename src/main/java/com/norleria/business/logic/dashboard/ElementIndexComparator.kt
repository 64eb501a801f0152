/*
 * Orders dashboard elements by index, giving any element that is not DashboardElementIndexable the
 * index 0.
 */
package com.norleria.business.logic.dashboard

import com.norleria.models.domain.dashboardV2.DashboardElementIndexable
import com.norleria.models.domain.dashboardV2.DashboardV2Element

import java.util.Comparator

import kotlin.comparisons.compareValues

class ElementIndexComparator<T> : Comparator<T> {

	override fun compare(first: T, second: T): Int {
		val element1 = first as DashboardV2Element
		// An element without an index ties with index 0, so it sorts after negative indices and
		// before positive ones.
		val index1 = if (element1 is DashboardElementIndexable) element1.index else 0
		val element2 = second as DashboardV2Element
		val index2 = if (element2 is DashboardElementIndexable) element2.index else 0
		return compareValues(index1, index2)
	}
}
