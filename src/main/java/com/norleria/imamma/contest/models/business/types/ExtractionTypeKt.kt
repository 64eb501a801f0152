/*
 * Gives each ExtractionType its string, the inverse of fromValue.
 */
@file:JvmName("ExtractionTypeKt")

package com.norleria.imamma.contest.models.business.types

/**
 * The when is exhaustive, so any new entry must be mapped here.
 */
fun ExtractionType.value() = when (this) {
    ExtractionType.InstantPrize -> "instant"
    ExtractionType.SuperPrize -> "super"
    ExtractionType.FinalPrize -> "final"
}
