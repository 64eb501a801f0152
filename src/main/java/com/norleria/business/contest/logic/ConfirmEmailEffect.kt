/*
 * Error outcomes of confirming an email, each a singleton without data.
 */
package com.norleria.business.contest.logic

sealed class ConfirmEmailEffect {
    object ServerError : ConfirmEmailEffect()
    object NoConnectionError : ConfirmEmailEffect()
    object InvalidTokenError : ConfirmEmailEffect()
}
