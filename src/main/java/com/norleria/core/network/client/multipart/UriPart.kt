/*
 * String-payload multipart part, a separate class from StringPart with the same fields.
 */
package com.norleria.core.network.client.multipart

class UriPart(override val name: String, override val data: String, override val headers: Map<String, String> = emptyMap()) : Part<String>
