/*
 * Navigation screen for requesting a password reset; it takes no arguments and is serializable.
 */
package com.norleria.business.screens.profile

import java.io.Serializable

import me.aartikov.alligator.Screen

class ForgotPasswordScreen : Screen, Serializable
