/*
 * Turns a moment into a phrase such as "5 minutes ago" in the device language. The served
 * com.github.marlonlom timeago library does the work.
 */
package com.norleria.ui.utils.timeago

object TimeAgo {
    fun using(time: Long): String = com.github.marlonlom.utilities.timeago.TimeAgo.using(time)
}
