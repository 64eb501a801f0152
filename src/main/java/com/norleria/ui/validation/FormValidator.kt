/*
 * Cross-field check contract; the implementations here return an empty string when the fields
 * pass, otherwise an error message.
 */
package com.norleria.ui.validation

import com.norleria.ui.views.fields.Field

interface FormValidator {
    suspend fun validate(value: List<Field<*>>): String
}
