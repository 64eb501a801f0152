/*
 * Field-free navigation key for the splash step, passed as Serializable.
 */
package com.norleria.business.screens.starter

import java.io.Serializable

import me.aartikov.alligator.Screen

class SplashScreen() : Screen, Serializable
