/*
 * Wraps the fragment's showNewPhotoPicker call as a no-argument function value.
 */
package com.norleria.ui.mvi

internal class ShowNewPhotoPickerAction(
  private val fragment: MVIFragment
) : () -> Unit {

  override fun invoke() {
    fragment.showNewPhotoPicker()
  }
}
