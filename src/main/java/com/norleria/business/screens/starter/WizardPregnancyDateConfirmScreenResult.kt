/*
 * Screen result with no fields; the fact that it arrives is all it reports.
 */
package com.norleria.business.screens.starter

import java.io.Serializable

import me.aartikov.alligator.ScreenResult

class WizardPregnancyDateConfirmScreenResult() : ScreenResult, Serializable
