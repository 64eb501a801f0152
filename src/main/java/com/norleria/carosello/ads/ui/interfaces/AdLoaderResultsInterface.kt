/*
 * Callbacks an AdLoader uses to deliver image paths, failures and the end of loading.
 */
package com.norleria.carosello.ads.ui.interfaces

import com.norleria.core.errors.KTError

interface AdLoaderResultsInterface {
    fun refresh(imagePath: String, bubbleImagePath: String?)
    fun errors(errors: List<KTError>)
    fun loadingCompleted()
}
