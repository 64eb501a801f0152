/*
 * Relative endpoint paths for contest calls, appended to a base URL.
 */
package com.norleria.imamma.contest

const val ENDPOINT_CONTEST_SEND_OTP = "/v2/contest/otp"
const val ENDPOINT_CONTEST = "/v2/contest"
