/*
 * Accepts any value of any type by always returning an empty string.
 */
package com.norleria.ui.validation.impls

import com.norleria.ui.validation.Validator

class PassThroughValidator<T> : Validator<T> {

    override suspend fun validate(value: T): String {
        return ""
    }

}
