/*
 * Titled tool list footer that pairs each item label with its action.
 */
package com.norleria.models.domain.tools

data class FooterElement(
    val title: String,
    val items: List<Pair<String, () -> Unit>>
) : ToolElement()
