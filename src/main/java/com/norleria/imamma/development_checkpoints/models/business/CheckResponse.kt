/*
 * Holds two id lists, one for processed checkpoints and one for failed ones.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class CheckResponse(val processed: List<Long>, val failed: List<Long>)
