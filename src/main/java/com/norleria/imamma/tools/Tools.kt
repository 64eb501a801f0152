/*
 * Declares the single entry point from which callers obtain each tool repository. These cover
 * children and their measurements, feeding, sleep and care records, plus one generic repository.
 * Every member is a no-argument accessor, and the interface leaves open whether the returned
 * instances are shared or rebuilt.
 */
package com.norleria.imamma.tools

import com.norleria.imamma.tools.repositories.BathsRepository
import com.norleria.imamma.tools.repositories.BiberonsRepository
import com.norleria.imamma.tools.repositories.BreastfeedingsRepository
import com.norleria.imamma.tools.repositories.BreastpumpsRepository
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.tools.repositories.DiapersRepository
import com.norleria.imamma.tools.repositories.GenericToolsRepository
import com.norleria.imamma.tools.repositories.HeightsRepository
import com.norleria.imamma.tools.repositories.MealsRepository
import com.norleria.imamma.tools.repositories.SleepsRepository
import com.norleria.imamma.tools.repositories.TeethRepository
import com.norleria.imamma.tools.repositories.WeightsRepository

/**
 * ToolsImpl builds a fresh set of repositories on every accessor call. A caller therefore keeps
 * the same repository only by holding on to the returned reference.
 */
interface Tools {

    fun childrenRepository(): ChildrenRepository
    fun bathsRepository(): BathsRepository
    fun biberonsRepository(): BiberonsRepository
    fun breastfeedingsRepository(): BreastfeedingsRepository
    fun breastpumpsRepository(): BreastpumpsRepository
    fun diapersRepository(): DiapersRepository
    fun heightsRepository(): HeightsRepository
    fun mealsRepository(): MealsRepository
    fun sleepsRepository(): SleepsRepository
    fun teethRepository(): TeethRepository
    fun weightsRepository(): WeightsRepository
    fun genericToolsRepository(): GenericToolsRepository
}
