/*
 * Argument-free navigation key for the calendar, passed by Java serialization.
 */
package com.norleria.business.screens.calendar

import java.io.Serializable

import me.aartikov.alligator.Screen

class CalendarScreen : Screen, Serializable
