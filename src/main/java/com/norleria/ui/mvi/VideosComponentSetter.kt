/*
 * Function object that hands each videos wrapper to the fragment's view model through
 * setComponentWrapper.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.videos.mvi.VideosWrapper

class VideosComponentSetter(private val fragment: MVIFragment): (VideosWrapper)->Unit {
    override fun invoke(wrapper: VideosWrapper) {
        fragment.vm.componentWrapper = wrapper
    }
}
