/*
 * Pairs a local identifier with its server identifier, both stored as Long values.
 */
package com.norleria.imamma.sync.models

data class IDS(val localId: Long, val serverID: Long)
