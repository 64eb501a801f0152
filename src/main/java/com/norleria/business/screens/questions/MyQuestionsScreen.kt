/*
 * Marks the my-questions screen for alligator navigation and carries no data.
 */
package com.norleria.business.screens.questions

import me.aartikov.alligator.Screen
import java.io.Serializable

class MyQuestionsScreen : Screen, Serializable
