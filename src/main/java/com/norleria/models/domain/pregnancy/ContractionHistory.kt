/*
 * Sealed row type covering date headers and contraction entries in a history list.
 */
package com.norleria.models.domain.pregnancy

sealed interface ContractionHistory
