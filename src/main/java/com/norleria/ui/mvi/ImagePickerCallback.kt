/*
 * Forwards picked image bytes to the fragment's current component as a picture-setting intent.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.baby.create_baby.CreateBabyWrapper
import com.norleria.imamma.baby.create_baby.models.CreateBaby

class ImagePickerCallback(
    private val fragment: MVIFragment
) : (ByteArray) -> Unit {
    /**
     * The safe cast makes this drop the bytes without effect whenever the current wrapper is not a
     * CreateBabyWrapper.
     */
    override operator fun invoke(imageByteArray: ByteArray) {
        (fragment.vm.componentWrapper as? CreateBabyWrapper)?.dispatch(
            CreateBaby.Intent.SetPicture(imageByteArray)
        )
    }
}
