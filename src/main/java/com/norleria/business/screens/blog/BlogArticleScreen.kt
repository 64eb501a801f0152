/*
 * Alligator screen opening one blog article, with its list position and the item and title
 * rectangles.
 */
package com.norleria.business.screens.blog

import android.graphics.Rect
import android.os.Parcelable

import com.norleria.models.domain.dashboard.BlogArticle

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

/**
 * Android's Rect is Parcelable, so Parcelize can write both rectangles along with the article.
 */
@Parcelize
data class BlogArticleScreen(
    val itemPosition: Int,
    val blogArticle: BlogArticle,
    val itemRect: Rect,
    val titleRect: Rect
) : Screen, Parcelable
