/*
 * Single-value check contract; the implementations here return an empty string on success,
 * otherwise a message.
 */
package com.norleria.ui.validation

interface Validator<INPUT> {
    suspend fun validate(value: INPUT): String
}
