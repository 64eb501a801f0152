/*
 * Navigation key with no fields, sent as Serializable, carrying no state.
 */
package com.norleria.business.screens.starter

import java.io.Serializable

import me.aartikov.alligator.Screen

class ConsensusScreen() : Screen, Serializable
