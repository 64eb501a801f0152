/*
 * A callback for lists of info text categories; it ignores the list entirely.
 */
package com.norleria.business.logic.dashboard

import com.norleria.models.domain.status.InfoTextCategory

internal object InfoTextCategoryListAction : (List<InfoTextCategory>) -> Unit {
	override fun invoke(categories: List<InfoTextCategory>) {
		//does nothing
	}
}
