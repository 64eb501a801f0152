/*
 * Pairs a view model of type T with an integer layout value.
 */
package com.norleria.business.navigation

import com.norleria.business.logic.AbsViewModel

interface ViewComponent<T : AbsViewModel<*>>{
	val vm : T
	val layout : Int
}
