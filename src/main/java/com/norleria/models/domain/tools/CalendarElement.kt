/*
 * Stateless singleton tool list entry; every use shares this one object.
 */
package com.norleria.models.domain.tools

object CalendarElement : ToolElement()
