/*
 * Declares the callbacks for a birth class screen: opening an ad by its click URL, or opening a
 * lesson from a module and one of its videos.
 */
package com.norleria.business.actions.birthclass

import com.norleria.models.domain.birthclass.Module
import com.norleria.models.domain.birthclass.ModuleVideo

interface BirthClassActions{
    fun ad(clickUrl: String)
    fun lesson(module: Module, moduleVideo: ModuleVideo)
}
