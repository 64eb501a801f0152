/*
 * Three video card sizes, from smallest to largest.
 */
package com.norleria.ui.videos

enum class VideoCardSize {
    Small,
    Medium,
    Large
}
