/*
 * Carries an error as an optional numeric id or message string, plus arguments.
 */
package com.norleria.models.utils

data class UiError(
    val messageRes: Int? = null,
    val message: String? = null,
    val args: List<Any> = emptyList(),
)
