package com.norleria.carosello.ads.business.repositories.workers

import com.norleria.core.errors.RecordNotFound

/**
 * Worker in charge of delete unused images from DB and storage
 */
internal interface DeleteUnusedImages {

    /**
     * Fetches the not used images and delete them along with the DB
     *
     * @return [RecordNotFound] in case there was an error with the operation. Null for success
     */
    suspend fun submit() : RecordNotFound?
}
