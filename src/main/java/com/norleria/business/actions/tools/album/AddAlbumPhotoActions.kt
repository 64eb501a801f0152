/*
 * A single argument-free proceed callback; implementers decide the next step.
 */
package com.norleria.business.actions.tools.album

interface AddAlbumPhotoActions {
  fun proceed()
}
