/*
 * Flags for the OTP entry screen: which controls are enabled and whether confirmation is loading.
 */
package com.norleria.business.contest.logic

data class InsertOtpState(
    val sendNewOtpEnabled: Boolean = false,
    val confirmEnabled: Boolean = false,
    val editingEnabled: Boolean = true,
    val confirmLoading: Boolean = false,
    val backEnabled: Boolean = false,
)
