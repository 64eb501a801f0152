/*
 * Lets a value report its own validation result as an implementer-chosen type.
 */
package com.norleria.imamma.validation

interface Validator<Validation> {
    fun validate(): Validation
}
