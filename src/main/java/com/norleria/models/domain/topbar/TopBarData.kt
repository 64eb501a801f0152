/*
 * Top bar message with its display duration, color and slide animation time, plus one shared empty
 * instance.
 */
package com.norleria.models.domain.topbar

data class TopBarData(
    val message: String,
    val duration: Long,
    val color: Int,
    val durationSlideAnimation: Long = 250L
) {

    companion object {

        const val DURATION_INDEFINITELY = 0L

        /**
         * Built once on first access; its zero duration equals DURATION_INDEFINITELY.
         */
        val EmptyTopBarData: TopBarData by lazy { TopBarData(message = "",
                                                             duration = 0L,
                                                             color = 0,
                                                             durationSlideAnimation = 0L) }
    }
}
