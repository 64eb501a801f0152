/*
 * Navigation key for confirming a pregnancy date of a given type. It can also name the screen to
 * show next and the screen class to go back to, and both are null by default.
 */
package com.norleria.business.screens.starter

import com.norleria.models.enums.PregnancyDateType

import java.io.Serializable

import me.aartikov.alligator.Screen

import org.threeten.bp.LocalDate

data class WizardPregnancyDateConfirmScreen(
    val type: PregnancyDateType,
    val date: LocalDate,
    val nextScreen: Screen? = null,
    val backTo: Class<out Screen>? = null,
) : Screen, Serializable
