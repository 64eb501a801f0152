/*
 * A callback that receives lists of fetus sizes and does no work.
 */
package com.norleria.business.logic.dashboard

import com.norleria.models.domain.pregnancy.FetusSize

internal object FetusSizeListAction : (List<FetusSize>) -> Unit {
	override fun invoke(sizes: List<FetusSize>) {
		//does nothing
	}
}
