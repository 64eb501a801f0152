/*
 * Navigation key without arguments, sent as Serializable with nothing inside.
 */
package com.norleria.business.screens.starter

import java.io.Serializable

import me.aartikov.alligator.Screen

class LoginWelcomeScreen() : Screen, Serializable
