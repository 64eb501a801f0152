/*
 * Holds the JSON text of an empty object for use as a body.
 */
package com.norleria

const val DEFAULT_EMPTY_BODY = "{}"
