/*
 * Turns a stored path string back into a path, returning it unchanged.
 */
package com.norleria.core.io

fun pathForDeserialization(path: String): String = path
