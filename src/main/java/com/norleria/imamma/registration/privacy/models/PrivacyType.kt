/*
 * Orders the privacy consent steps; next() moves forward one step, and Complete maps to itself.
 */
package com.norleria.imamma.registration.privacy.models

enum class PrivacyType {
    Updates, Content, Partners, Complete;

    internal fun next(): PrivacyType = when (this) {
        Updates -> Content
        Content -> Partners
        Partners, Complete -> Complete
    }
}
