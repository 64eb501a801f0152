/*
 * Serializable navigation key with no arguments; no state is stored beyond the class itself.
 */
package com.norleria.business.screens.pregnancy

import java.io.Serializable

import me.aartikov.alligator.Screen

class PregnancyHistoryScreen : Screen, Serializable
