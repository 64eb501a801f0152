/*
 * Pushes user targeting values into the ads globals and then initializes AdsManager. execute
 * derives a pregnancy month from the current UserStatus, and a user id and name from
 * UserRepository. It sets them once and registers change callbacks that set them again later, all
 * on Dispatchers.Main.
 */
package com.norleria.business.tasks

import com.norleria.ads.core.AdsManager
import com.norleria.ads.globalPregnancyMonth
import com.norleria.ads.globalUserId
import com.norleria.ads.globalUsername
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserRepository
import com.norleria.data.UserState
import com.norleria.models.enums.UserStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SetupAdvTask : Task(), KoinComponent {
    val fertilityRepository: FertilityRepository = get()

    override suspend fun execute(tasks: Tasks): Boolean = withContext(Dispatchers.Main) {
        val pregnancyRepository: PregnancyRepository = get()
        val userRepository: UserRepository = get()

        globalPregnancyMonth =
            when (UserState.get()) {
                UserStatus.Fertility -> fertilityMonth
                // Clamped to 1..9, so a computed 0 becomes 1 and 12 becomes 9.
                UserStatus.Pregnancy -> pregnancyRepository.monthsInPregnancy.coerceIn(1..9)
                UserStatus.PostPartum -> 99
            }
        // Repeats the same mapping on each pregnancy change so the global month follows it.
        pregnancyRepository.currentPregnancyObservable.observe(this) {
            globalPregnancyMonth =
                when (UserState.get()) {
                    UserStatus.Fertility -> fertilityMonth
                    UserStatus.Pregnancy -> pregnancyRepository.monthsInPregnancy.coerceIn(1..9)
                    UserStatus.PostPartum -> 99
                }
        }

        userRepository.user?.let {
            globalUserId = it.id
            globalUsername = it.userName
        }
        userRepository.userChanged(this) { user ->
            globalUserId = user?.id ?: 0L
            globalUsername = user?.userName ?: ""
        }

        // Runs only after every global above has its first value.
        AdsManager().init()

        true
    }

    /**
     * -1 when no periods are recorded yet, otherwise 0.
     */
    private val fertilityMonth: Int
        get() = if (fertilityRepository.periods.isEmpty()) {
            -1 // no periods yet
        } else {
            0
        }
}
