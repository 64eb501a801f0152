/*
 * Holds the form state for logging a nappy change and a summary of today's entries.
 * updateTodayAmounts reads the baby's diapers, keeps those dated today, and publishes the first of
 * them and their count. The save flow matches the other tool models: it copies or creates a Diaper
 * from the fields, adds or edits it, then resets the type to Clean.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import com.norleria.business.isToday
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Diaper
import com.norleria.imamma.tools.models.business.enums.DiaperType
import com.norleria.imamma.tools.repositories.DiapersRepository
import org.threeten.bp.LocalDateTime

class NappyViewModel: BaseToolsViewModel() {
    val repository: DiapersRepository = imc.tools().diapersRepository()
    var instance: Diaper? = null
    var fieldNappyType: MutableLiveData<DiaperType> = MutableLiveData(DiaperType.Clean)
    val todayCount: MutableLiveData<Int> = MutableLiveData(0)
    val lastNappy: MutableLiveData<Diaper?> = MutableLiveData()

    /**
     * Does nothing when no baby is selected, so the previous summary stays in place.
     */
    fun updateTodayAmounts() {
        if (currentBaby.value != null) {
            // postValue lets this callback run off the main thread; observers receive the update
            // later on the main thread.
            repository.get(currentBaby.value!!) { results ->
                if (results.isNotEmpty()) {
                    val remap = results.filter { result ->
                        result.dateTime.isToday()
                    }

                    // Takes the first of today's entries in the repository's order, or null when
                    // none are from today; for example, five records with two from today give a
                    // count of 2.
                    lastNappy.postValue(remap.firstOrNull())
                    todayCount.postValue(remap.size)
                } else {
                    lastNappy.postValue(null)
                    todayCount.postValue(0)
                }
            }
        }
    }

    fun prepareDataSave() {
        fieldDateStart.value = LocalDateTime.now()
        // Re-emit so observers refresh
        fieldDateManager.value = fieldDateManager.value
    }

    fun saveInstrumentInstance(): Boolean {
        instance = if (instance != null) {
            instance!!.copy(
                    instance!!.localID,
                    fieldDateStart.value!!.toKotlinxLocalDateTime(),
                    fieldNotes.value ?: "",
                    fieldNappyType.value!!
            )
        } else {
            BusinessModelProvider.diaper(
                    fieldDateStart.value!!.toKotlinxLocalDateTime(),
                    fieldNappyType.value!!,
                    fieldNotes.value ?: ""
            )
        }

        return if (instance != null) {
            if (instance!!.localID == 0L) {
                repository.add(instance!!, currentBaby.value!!) { }
            } else{
                repository.edit(instance!!)
            }
            resetInstance()
            true
        } else {
            false
        }
    }

    fun resetInstance() {
        instance = null
        fieldNappyType.value = DiaperType.Clean
        fieldDateStart.value = null
        fieldNotes.value = null
    }
}
