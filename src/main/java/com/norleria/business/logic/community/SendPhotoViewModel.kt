/*
 * Edits a photo message before it is sent. On resume it loads the body and image URI from the
 * screen arguments and pushes both to the UI callbacks. send returns a SendPhotoResult and close
 * returns null; both then clear the state and navigate back.
 */
package com.norleria.business.logic.community

import android.net.Uri

import com.norleria.business.actions.community.SendPhotoActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.community.SendPhotoResult
import com.norleria.business.screens.community.SendPhotoScreen

class SendPhotoViewModel : AbsViewModel<SendPhotoScreen>(), SendPhotoActions {

    var currentMessageBody = ""
    private var imageUri: Uri? = null

    var messageBodyChanged: (String) -> Unit = {}
    var imageUriChanged: (Uri?) -> Unit = {}

    override fun resumed() {
        super.resumed()
        arguments?.let {
            val messageBody = it.messageBody
            val imageUri = it.imageUri
            this.imageUri = imageUri
            currentMessageBody = messageBody
            messageBodyChanged(messageBody)
            imageUriChanged(imageUri)
        }
    }

    override fun send() {
        // Without an image, send does nothing and the screen stays open.
        val imageUri = imageUri ?: return
        results = SendPhotoResult(currentMessageBody, imageUri)
        // Clearing runs after setResults, so the result already holds the current body.
        clear()
        back()
    }

    override fun close() {
        results = null
        clear()
        back()
    }

    private fun clear() {
        currentMessageBody = ""
        imageUri = null
        messageBodyChanged("")
        imageUriChanged(null)
    }
}
