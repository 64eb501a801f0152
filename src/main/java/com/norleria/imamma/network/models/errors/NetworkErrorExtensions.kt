/*
 * Renders errors as text: messages joined by " | ", details by newlines, errors by "\n#".
 */
package com.norleria.imamma.network.models.errors

import com.norleria.core.network.models.errors.NetworkError

fun NetworkError.string(): String = details.joinToString("\n") {
    it.messages.joinToString(" | ")
}

fun List<NetworkError>.string(): String = joinToString("\n#") { it.string() }
