/*
 * Plain constants for kinds of sexual relation, with no string codes.
 */
package com.norleria.models.enums

enum class SexualRelationType {
    Protected,
    Unprotected,
    Desire,
    Masturbation;
}
