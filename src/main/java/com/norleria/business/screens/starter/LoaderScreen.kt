/*
 * Field-free navigation key; every instance carries the same empty state.
 */
package com.norleria.business.screens.starter

import java.io.Serializable

import me.aartikov.alligator.Screen

class LoaderScreen() : Screen, Serializable
