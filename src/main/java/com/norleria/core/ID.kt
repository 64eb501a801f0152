/*
 * Server-side id of a synced record, as the sync parsers and network model providers take it.
 */
package com.norleria.core

typealias ID = Long
