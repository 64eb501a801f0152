/*
 * Navigation key with no arguments, made Serializable so the navigator can store it in a Bundle.
 */
package com.norleria.business.screens.pregnancy

import java.io.Serializable

import me.aartikov.alligator.Screen

class FetusWeeksScreen : Screen, Serializable
