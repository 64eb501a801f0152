/*
 * Pairs an otp string with an email address in one value.
 */
package com.norleria.imamma.contest.models.business

data class ContestOtp(val otp: String, val email: String)
