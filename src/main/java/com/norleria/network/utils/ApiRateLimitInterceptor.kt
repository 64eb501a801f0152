/*
 * Throttles outgoing OkHttp requests: each call blocks on the interceptor's Guava limiter, about
 * two permits per second, before proceeding.
 */
package com.norleria.network.utils

import com.google.common.util.concurrent.RateLimiter
import okhttp3.Interceptor
import okhttp3.Response

internal class ApiRateLimitInterceptor: Interceptor {

    private val rateLimiter = RateLimiter.create(2.0)

    override fun intercept(chain: Interceptor.Chain): Response {
        rateLimiter.acquire()
        return chain.proceed(chain.request())
    }
}
