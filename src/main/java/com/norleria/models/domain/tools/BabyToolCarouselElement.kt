/*
 * Tool list entry with no data, so one singleton serves everywhere.
 */
package com.norleria.models.domain.tools

object BabyToolCarouselElement : ToolElement()
