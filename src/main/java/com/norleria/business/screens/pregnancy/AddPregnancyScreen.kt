/*
 * Navigation key with no arguments; it is Serializable, so it can be carried in Intent or Bundle
 * extras.
 */
package com.norleria.business.screens.pregnancy

import java.io.Serializable

import me.aartikov.alligator.Screen

class AddPregnancyScreen : Screen, Serializable
