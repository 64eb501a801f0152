/*
 * Titled group of tools; same fields as ToolCarouselElement, only the type differs.
 */
package com.norleria.models.domain.tools

import com.norleria.models.enums.Tool

data class ToolListElement(val title: String, val tools: List<Tool>) : ToolElement()
