/*
 * A Male or Female constant, declared Serializable for Java serialization.
 */
package com.norleria.models.enums

import java.io.Serializable

enum class Sex : Serializable {
    Male,
    Female
}
