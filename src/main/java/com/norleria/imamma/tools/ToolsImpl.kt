/*
 * Implements Tools by assembling every tool repository on demand. Each accessor calls
 * repository<T>(), which runs repositories() to obtain all DAOs from the injected DaoProvider. It
 * wraps each DAO in its last-used helper, wires those helpers and the timer objects into the
 * concrete repositories, and fetches the children, weights and heights repositories from Koin. It
 * then returns the first element of the requested type. Nothing is cached, so every accessor call
 * repeats the whole construction.
 */
package com.norleria.imamma.tools

import com.norleria.imamma.tools.dao.BathDao
import com.norleria.imamma.tools.dao.BiberonDao
import com.norleria.imamma.tools.dao.BreastfeedingDao
import com.norleria.imamma.tools.dao.BreastpumpDao
import com.norleria.imamma.tools.dao.DiaperDao
import com.norleria.imamma.tools.dao.MealDao
import com.norleria.imamma.tools.dao.SleepDao
import com.norleria.imamma.tools.dao.ToothDao
import com.norleria.imamma.tools.providers.DaoProvider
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
import com.norleria.imamma.tools.repositories.impls.BathsRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.BiberonsRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.BreastfeedingsRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.BreastpumpsRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.DiapersRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.GenericToolsRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.MealsRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.SleepsRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.TeethRepositoryImpl
import com.norleria.imamma.tools.repositories.workers.impls.BreastfeedingDurationCalculatorImpl
import com.norleria.imamma.tools.repositories.workers.impls.BreastfeedingTimer
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedBathsImpl
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedBiberonsImpl
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedBreastfeedingsImpl
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedBreastpumpsImpl
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedDiapersImpl
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedMealsImpl
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedSleepsImpl
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedTeethImpl
import com.norleria.imamma.tools.repositories.workers.impls.SleepDurationCalculatorImpl
import com.norleria.imamma.tools.repositories.workers.impls.SleepTimer

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Holds only the DaoProvider. KoinComponent supplies get() for the repositories that are not built
 * here.
 */
class ToolsImpl(
    private val daoProvider: DaoProvider
) : Tools, KoinComponent {

    /**
     * Builds the whole list in one pass, so each last-used helper created below is shared between
     * its own repository and the GenericToolsRepositoryImpl in that same list. If an element
     * matches more than one requested type, the list order decides which one repository<T>()
     * returns.
     */
    private fun repositories(): List<Any> {

        // Each slug is looked up once. The resulting DAO is reused by the repository, by its
        // last-used helper and, for sleep and breastfeeding, by its timer, so all of them work
        // through the same DAO object.
        val bathDao: BathDao = dao("bath")
        val biberonDao: BiberonDao = dao("biberon")
        val breastfeedingDao: BreastfeedingDao = dao("breastfeeding")
        val breastpumpDao: BreastpumpDao = dao("breastpump")
        val diaperDao: DiaperDao = dao("diaper")
        val mealDao: MealDao = dao("meal")
        val sleepDao: SleepDao = dao("sleep")
        val toothDao: ToothDao = dao("tooth")

        val lastUsedBaths = LastUsedBathsImpl(bathDao)
        val lastUsedBiberons = LastUsedBiberonsImpl(biberonDao)
        val lastUsedBreastfeedings = LastUsedBreastfeedingsImpl(breastfeedingDao)
        val lastUsedBreastpumps = LastUsedBreastpumpsImpl(breastpumpDao)
        val lastUsedDiapers = LastUsedDiapersImpl(diaperDao)
        val lastUsedMeals = LastUsedMealsImpl(mealDao)
        val lastUsedSleeps = LastUsedSleepsImpl(sleepDao)
        val lastUsedTeeth = LastUsedTeethImpl(toothDao)

        // Each duration calculator is created without arguments and handed to exactly one timer
        // below.
        val breastfeedingDurationCalculator = BreastfeedingDurationCalculatorImpl()
        val sleepDurationCalculator = SleepDurationCalculatorImpl()

        // Weights and heights come from Koin rather than being built here. They are kept in locals
        // because GenericToolsRepositoryImpl needs their lastUsedHeights and lastUsedWeights, and
        // these same instances are also placed in the list.
        val weightsRepository = get<WeightsRepository>()
        val heightsRepository = get<HeightsRepository>()

        // Twelve entries, one per Tools accessor. GenericToolsRepositoryImpl receives ten
        // last-used helpers: the eight built above plus the two read from the Koin-provided
        // heights and weights repositories.
        return listOf(
            get<ChildrenRepository>(),
            BathsRepositoryImpl(bathDao, lastUsedBaths),
            BiberonsRepositoryImpl(biberonDao, lastUsedBiberons),
            BreastpumpsRepositoryImpl(breastpumpDao, lastUsedBreastpumps),
            DiapersRepositoryImpl(diaperDao, lastUsedDiapers),
            heightsRepository,
            MealsRepositoryImpl(mealDao, lastUsedMeals),
            TeethRepositoryImpl(toothDao, lastUsedTeeth),
            weightsRepository,
            SleepsRepositoryImpl(sleepDao, SleepTimer(sleepDao, sleepDurationCalculator), lastUsedSleeps),
            BreastfeedingsRepositoryImpl(breastfeedingDao, BreastfeedingTimer(breastfeedingDao, breastfeedingDurationCalculator), lastUsedBreastfeedings),
            GenericToolsRepositoryImpl(lastUsedBaths, lastUsedBiberons, lastUsedBreastfeedings, lastUsedBreastpumps, lastUsedDiapers, heightsRepository.lastUsedHeights, lastUsedMeals, lastUsedSleeps, lastUsedTeeth, weightsRepository.lastUsedWeights)
        )
    }

    // Builds a fresh set of repositories and returns the first one of type T
    private inline fun <reified T> repository(): T = repositories().filterIsInstance<T>().first()

    /**
     * Resolves a DAO by slug and casts it to the declared type. Because T is reified, the cast is
     * checked at runtime, so a provider that returns another DAO class for a slug fails here with
     * ClassCastException.
     */
    private inline fun <reified T> dao(slug: String): T = daoProvider.daoFor(slug) as T

    /**
     * Every accessor below rebuilds all twelve repositories and returns the matching one.
     * Repositories constructed in this class are therefore never the same instance across two
     * calls, while the identity of the children, heights and weights repositories depends on how
     * Koin defines them.
     */
    override fun childrenRepository(): ChildrenRepository {
        return repository<ChildrenRepository>()
    }

    override fun bathsRepository(): BathsRepository {
        return repository<BathsRepository>()
    }

    override fun biberonsRepository(): BiberonsRepository {
        return repository<BiberonsRepository>()
    }

    override fun breastfeedingsRepository(): BreastfeedingsRepository {
        return repository<BreastfeedingsRepository>()
    }

    override fun breastpumpsRepository(): BreastpumpsRepository {
        return repository<BreastpumpsRepository>()
    }


    override fun diapersRepository(): DiapersRepository {
        return repository<DiapersRepository>()
    }

    override fun heightsRepository(): HeightsRepository {
        return repository<HeightsRepository>()
    }

    override fun mealsRepository(): MealsRepository {
        return repository<MealsRepository>()
    }

    override fun sleepsRepository(): SleepsRepository {
        return repository<SleepsRepository>()
    }

    override fun teethRepository(): TeethRepository {
        return repository<TeethRepository>()
    }

    override fun weightsRepository(): WeightsRepository {
        return repository<WeightsRepository>()
    }

    /**
     * The returned generic repository shares last-used helpers only with repositories from its own
     * build. It shares none with instances returned by the other accessors.
     */
    override fun genericToolsRepository(): GenericToolsRepository {
        return repository<GenericToolsRepository>()
    }

}
