/*
 * Values for email confirmation; the defaults are an empty email, confirm enabled and not loading.
 */
package com.norleria.business.contest.logic

data class ConfirmEmailState(
    val confirmLoading: Boolean = false,
    val confirmEnabled: Boolean = true,
    val email: String = ""
)
