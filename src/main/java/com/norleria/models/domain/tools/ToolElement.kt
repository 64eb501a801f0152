/*
 * Sealed root of tool list entries, so a when over it must cover every kind.
 */
package com.norleria.models.domain.tools

sealed class ToolElement
