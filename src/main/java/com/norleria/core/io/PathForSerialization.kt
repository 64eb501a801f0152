/*
 * Gives the string stored for a file reference, which is its complete path.
 */
package com.norleria.core.io

fun pathForSerialization(fileRef: MPFile) = fileRef.completePath
