/*
 * Provides a base for repositories that get Preferences, Cloud and Context from Koin lazily on
 * first access. Results are wrapped in Either, with a success value on the Left and an ObError on
 * the Right. Subclasses supply authentication state, token, registration state and an
 * ErrorProcessor. The response-based error helper passes a failed Retrofit response's error body
 * to that processor.
 */
package com.norleria.commons.repository

import android.content.Context
import android.net.ConnectivityManager

import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.errors.ErrorProcessor
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

/**
 * Base class of repository that contains [Cloud], [Preferences], and other
 * base functions that widely used in repositories.
 */
abstract class AbsRepository : KoinComponent {

    val preferences by inject<Preferences>()

    /**
     * Coroutines started in this scope run on the main thread unless they switch dispatchers.
     */
    protected val repositoryScope = CoroutineScope(Dispatchers.Main)

    abstract fun authenticated(): Boolean

    abstract fun token(): String

    abstract fun registered(): Boolean

    val cloud by inject<Cloud>()

    private val context by inject<Context>()

    /**
     * Returns the current state of the network connection.
     * @return `true` if the active network is connected.
     */
    fun connected(): Boolean {
        // A null activeNetworkInfo, meaning no active network, makes the comparison false.
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
    }

    protected abstract val errorProcessor: ErrorProcessor

    fun <T> success(value: T) = Either.Left(value)

    fun error(value: ObError) = Either.Right(value)

    private fun errorFromResponse(response: Response<*>): ObError =
        errorProcessor.parse(response.errorBody())

    protected fun error(response: Response<*>) =
        Either.Right(errorFromResponse(response))
}
