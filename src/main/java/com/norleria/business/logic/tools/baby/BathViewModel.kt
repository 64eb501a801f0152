/*
 * Backs a bath entry form whose values sit in LiveData fields, some inherited, and turns them into
 * a Bath that is either added for the current baby or edited in place. Callers run
 * prepareDataSave, then saveInstrumentInstance, which clears the form through resetInstance.
 * updateTodayAmounts separately publishes today's bath count and one of today's records.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import com.norleria.business.isToday
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Bath
import com.norleria.imamma.tools.models.business.enums.BathType
import com.norleria.imamma.tools.repositories.BathsRepository

class BathViewModel : BaseToolsViewModel() {
    val repository: BathsRepository = imc.tools().bathsRepository()
    /**
     * Record being edited; null means the next save builds a new Bath.
     */
    var instance: Bath? = null

    val fieldType: MutableLiveData<BathType> = MutableLiveData(BathType.Bath)

    val todayCount = MutableLiveData(0)
    val lastBath = MutableLiveData<Bath>()

    /**
     * Legge in local Database la lista dei bagnetti
     * ed elimino da List tutti i dati che non sono stati inseriti
     * nella giornata odierna.
     * Indico il totale e il dato più recente
     */
    fun updateTodayAmounts() {
        currentBaby.value?.let {
            repository.get(it) { dataList ->
                if (dataList.isNotEmpty()) {
                    // Only records whose dateTime falls today are kept, so lastBath gets the first
                    // of them in repository order, or null when none is from today.
                    val todayList = dataList.filter { tool ->
                        tool.dateTime.isToday()
                    }
                    lastBath.postValue(todayList.firstOrNull())
                    todayCount.postValue(todayList.size)
                } else {
                    lastBath.postValue(null)
                    todayCount.postValue(0)
                }
            }
        }
    }

    fun prepareDataSave() {
        fieldDateStart.value = org.threeten.bp.LocalDateTime.now()
        // Assigning the value to itself makes LiveData notify its observers again without changing
        // the value.
        fieldDateManager.value = fieldDateManager.value
    }

    fun saveInstrumentInstance(): Boolean {
        // fieldDateStart and fieldType must be non-null or the !! throws; resetInstance nulls the
        // date, so prepareDataSave must run before each save.
        instance = instance?.copy(
            dateTime = fieldDateStart.value!!.toKotlinxLocalDateTime(),
            notes = fieldNotes.value ?: "",
            type = fieldType.value!!
        )

            ?: BusinessModelProvider.bath(
                dateTime = fieldDateStart.value!!.toKotlinxLocalDateTime(),
                type = fieldType.value!!,
                notes = fieldNotes.value ?: ""
            )

        return instance?.let { input ->
            if (input.localID == 0L) {
                repository.add(instance!!, currentBaby.value!!) {}
            } else {
                repository.edit(instance!!)
            }
            resetInstance()
            true
        } ?: false
    }

    fun resetInstance() {
        instance = null
        fieldType.value = BathType.Bath
        fieldDateStart.value = null
        fieldNotes.value = null
    }
}
