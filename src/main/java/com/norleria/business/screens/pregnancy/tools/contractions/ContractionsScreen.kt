/*
 * Navigation key with no arguments; it is Serializable, so it can travel inside Intent or Bundle
 * extras.
 */
package com.norleria.business.screens.pregnancy.tools.contractions

import java.io.Serializable

import me.aartikov.alligator.Screen

class ContractionsScreen : Screen, Serializable
