package com.norleria.imamma.business.repositories.sync

import com.norleria.core.errors.KTError

// Synchronizes local database with remote storage
interface SyncRepository {
    // Synchronize resources (data, pictures) with remote storage
    suspend fun sync(): List<KTError>
}
