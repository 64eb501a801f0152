/*
 * Navigation screen key carrying an OTP string, Serializable for storing in navigation state.
 */
package com.norleria.business.contest.screen

import me.aartikov.alligator.Screen
import java.io.Serializable

data class InsertOtpScreen(
    val otp: String,
) : Screen, Serializable
