/*
 * Top-level helpers returning a fixed key prefix and a fetch interval.
 */
package com.norleria.abba.feature_flags.models

fun firebaseKeyPrefix() = "ff__"

fun fetchTogglesInterval() = 3_600L
