/*
 * Runs a full cloud sync: when the token provider gives a non-empty token, it submits the children
 * worker and then the tools worker, and then uploads all pictures. Construction also starts a
 * Timer whose callback launches sync() in a Default-dispatcher scope, so timed syncs run in the
 * background and their returned errors are not used.
 */
package com.norleria.imamma.business.repositories.sync.impls

import com.norleria.core.auth.TokenProvider
import com.norleria.core.errors.KTError
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.time.milliseconds
import com.norleria.core.utils.timer.Timer
import com.norleria.imamma.business.repositories.sync.SyncRepository
import com.norleria.imamma.business.repositories.sync.workers.Sync
import com.norleria.imamma.tools.repositories.ChildrenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncRepositoryImpl(
    internal val childrenSync: Sync,
    internal val toolsSync: Sync,
    private val childrenRepository: ChildrenRepository,
    private val tokenProvider: TokenProvider,
    private val logger: Logger? = null
): SyncRepository {
    init {
        val coroutineScope = CoroutineScope(Dispatchers.Default)

        Timer(90L.milliseconds()) {
            logger?.log("Launching automatic cloud synchronization")
            coroutineScope.launch { sync() }
            true
        }.start()
    }

    // Synchronize resources (data, pictures) with remote storage
    override suspend fun sync(): List<KTError> {
        val token = tokenProvider.token()
        // With an empty token nothing is submitted and no errors are reported.
        if (token.isNotEmpty()) {
            val errors = mutableListOf<KTError>()
            // Children are submitted before tools, and the errors of both are collected together.
            errors += childrenSync.submit()
            errors += toolsSync.submit()
            childrenRepository.uploadAllPictures()

            return errors
        } else return emptyList()
    }
}
