/*
 * Ways RetryHandler can grow its interval between attempts.
 */
package com.norleria.core.utils.retry

enum class RetryPolicy {
    Exponential
}
