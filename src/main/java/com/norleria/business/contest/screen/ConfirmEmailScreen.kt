/*
 * Navigation screen key with no arguments, Serializable so the navigator can store it.
 */
package com.norleria.business.contest.screen

import me.aartikov.alligator.Screen
import java.io.Serializable

class ConfirmEmailScreen : Screen, Serializable
