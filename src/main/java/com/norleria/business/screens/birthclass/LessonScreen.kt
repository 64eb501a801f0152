/*
 * Alligator screen that opens a single birth-class Lesson, passed as a parcel.
 */
package com.norleria.business.screens.birthclass

import android.os.Parcelable

import com.norleria.models.domain.birthclass.Lesson

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

/**
 * Parcelize generates the Parcelable code, so Lesson must be a type Parcelize can write.
 */
@Parcelize
data class LessonScreen(
    val lesson: Lesson
) : Screen, Parcelable
