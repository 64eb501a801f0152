/*
 * Defines an IllegalArgumentException subtype that carries only a message.
 */
package com.norleria.imamma.errors

class NoMatchingNetworkMappingException(msg: String): IllegalArgumentException(msg)
