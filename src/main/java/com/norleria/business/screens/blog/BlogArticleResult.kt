/*
 * Parcelable Alligator screen result that hands an item position back to the screen receiving it.
 */
package com.norleria.business.screens.blog

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.ScreenResult

@Parcelize
data class BlogArticleResult(
    val itemPosition: Int
) : ScreenResult, Parcelable
