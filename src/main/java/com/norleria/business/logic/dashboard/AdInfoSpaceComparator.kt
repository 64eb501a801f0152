/*
 * Orders ads by the number after the last hyphen in their space name, so a name ending in -2 sorts
 * before one ending in -10.
 */
package com.norleria.business.logic.dashboard

import com.norleria.ads.persistence.database.models.AdInfo

import java.util.Comparator

import kotlin.comparisons.compareValues

class AdInfoSpaceComparator<T> : Comparator<T> {

	override fun compare(first: T, second: T): Int {
		// A non-numeric suffix gives null, which compareValues places before every number.
		val ad1 = (first as AdInfo).ad.spaceName.split(*charArrayOf('-')).lastOrNull()?.toIntOrNull()
		val ad2 = (second as AdInfo).ad.spaceName.split(*charArrayOf('-')).lastOrNull()?.toIntOrNull()
		return compareValues(ad1, ad2)
	}
}
