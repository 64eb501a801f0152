/*
 * On every resume, sends the selected index and image list from the arguments to the screen.
 * Closing navigates back.
 */
package com.norleria.business.logic.generic

import com.norleria.business.actions.generic.PhotoActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.generic.PhotoData
import com.norleria.business.screens.generic.PhotoScreen

class PhotoViewModel : AbsViewModel<PhotoScreen>(), PhotoActions {

    /**
     * Assigned by the screen. The default ignores calls made before it is set.
     */
    var photosChanged: (Int, List<PhotoData>) -> Unit = { _, _ -> }

    override fun resumed() {
        super.resumed()
        arguments?.also {
            photosChanged(it.selected, it.images)
        }
    }

    override fun close() = back()
}
