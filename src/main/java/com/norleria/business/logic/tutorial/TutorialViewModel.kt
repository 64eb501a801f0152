/*
 * Tutorial view model whose surprise action only calls the inherited advanceState and keeps no
 * state of its own.
 */
package com.norleria.business.logic.tutorial

import com.norleria.business.actions.tutorial.TutorialActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.tutorial.TutorialScreen

class TutorialViewModel : AbsViewModel<TutorialScreen>(), TutorialActions {

	override fun surprise() {
		advanceState()
	}
}
