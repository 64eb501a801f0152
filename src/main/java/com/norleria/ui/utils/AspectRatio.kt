package com.norleria.ui.utils

/**
 * Pairs the horizontal and vertical integer parts of an aspect ratio.
 */
data class AspectRatio(val aspectRatioX: Int, val aspectRatioY: Int)
