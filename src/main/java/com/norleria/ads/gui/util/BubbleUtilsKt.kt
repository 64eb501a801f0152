/*
 * Stiffness values for bubble spring animations, exposed to Java through BubbleUtilsKt.
 */
@file:JvmName("BubbleUtilsKt")

package com.norleria.ads.gui.util

const val BUBBLE_ANIMATION_STIFFNESS = 175f
const val ALPHA_ANIMATION_STIFFNESS = 40f
const val BUBBLE_DRAG_ANIMATION_STIFFNESS = 12000f
