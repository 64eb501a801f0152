/*
 * Wraps a contest registration result whose extraction may be null.
 */
package com.norleria.imamma.contest.models.business

data class ContestRegister(val extraction: ContestExtraction?)
