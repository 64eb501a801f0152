/*
 * Wraps a list of IDS pairs that link local and server identifiers.
 */
package com.norleria.imamma.sync.models

data class EntityStateBinding (val ids: List<IDS>)
