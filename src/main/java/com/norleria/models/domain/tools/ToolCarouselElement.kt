/*
 * Titled group of tools; shaped like ToolListElement, but a distinct type.
 */
package com.norleria.models.domain.tools

import com.norleria.models.enums.Tool

data class ToolCarouselElement(val title: String, val tools: List<Tool>) : ToolElement()
