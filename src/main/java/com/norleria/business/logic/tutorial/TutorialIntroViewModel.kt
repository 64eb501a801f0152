/*
 * View model for the tutorial intro screen; next only calls the inherited advanceState and keeps
 * no state.
 */
package com.norleria.business.logic.tutorial

import com.norleria.business.actions.tutorial.TutorialIntroActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.tutorial.TutorialIntroScreen

class TutorialIntroViewModel : AbsViewModel<TutorialIntroScreen>(), TutorialIntroActions{

	override fun next() {
		advanceState()
	}
}
