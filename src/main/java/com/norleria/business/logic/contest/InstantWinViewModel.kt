/*
 * Holds the instant-win screen's animation flag and extraction details, both taken from the screen
 * arguments. firstInit reads them again after initialisation, and a missing flag defaults to
 * false.
 */
package com.norleria.business.logic.contest

import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.contest.InstantWinScreen
import com.norleria.imamma.contest.mvi.ExtractionDetail

class InstantWinViewModel : AbsViewModel<InstantWinScreen>() {

    var hasAnimation = arguments?.hasAnimation ?: false
    var extractionDetails: ExtractionDetail? = arguments?.extractionDetails

    override fun firstInit() {
        super.firstInit()
        hasAnimation = arguments?.hasAnimation ?: false
        extractionDetails = arguments?.extractionDetails
    }
}
