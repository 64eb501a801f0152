/*
 * Tool list entry that carries an ad space name to show.
 */
package com.norleria.models.domain.tools

data class AdElement(val spaceName: String) : ToolElement()
