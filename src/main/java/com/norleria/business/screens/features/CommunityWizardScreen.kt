/*
 * Stateless navigation key with no fields, passed via Java serialization.
 */
package com.norleria.business.screens.features

import java.io.Serializable
import me.aartikov.alligator.Screen

class CommunityWizardScreen: Screen, Serializable
