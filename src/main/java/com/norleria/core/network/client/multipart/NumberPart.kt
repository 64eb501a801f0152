/*
 * Multipart part carrying a numeric value, with no headers by default.
 */
package com.norleria.core.network.client.multipart

class NumberPart(override val name: String, override val data: Number, override val headers: Map<String, String> = emptyMap()) : Part<Number>
