/*
 * Pairs an info text with the category it belongs to.
 */
package com.norleria.models.domain.status

data class StatusInfoText(val category: InfoTextCategory, val infoText: InfoText)
