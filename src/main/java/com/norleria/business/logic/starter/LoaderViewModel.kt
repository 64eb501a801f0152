/*
 * Backs a loader screen whose back navigation is always refused, since beforeBack returns false.
 */
package com.norleria.business.logic.starter

import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.starter.LoaderScreen

class LoaderViewModel : AbsViewModel<LoaderScreen>() {

    override suspend fun beforeBack(): Boolean {
        return false
    }

}
