/*
 * Backs a bottle entry form: prepareDataSave fills the amount and sets the start time to now, then
 * saveInstrumentInstance builds or updates a Biberon, stores it and clears the form.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Biberon
import com.norleria.imamma.tools.repositories.BiberonsRepository

class BottleViewModel : BaseToolsViewModel() {
    val repository: BiberonsRepository = imc.tools().biberonsRepository()
    var instance: Biberon? = null

    val fieldAmount: MutableLiveData<Long> = MutableLiveData(0L)

    fun prepareDataSave(amount: Long) {
        fieldAmount.value = amount
        fieldDateStart.value = org.threeten.bp.LocalDateTime.now()
        // Re-assigning the value to itself makes observers receive it again.
        fieldDateManager.value = fieldDateManager.value
    }

    fun saveInstrumentInstance(): Boolean {
        // fieldAmount and fieldDateStart must be non-null here; resetInstance nulls both, so
        // prepareDataSave(amount) must precede every save.
        instance = instance?.copy(
            dateTime = fieldDateStart.value!!.toKotlinxLocalDateTime(),
            amount = fieldAmount.value!!,
            notes = fieldNotes.value ?: ""
        )

            ?: BusinessModelProvider.biberon(
                dateTime = fieldDateStart.value!!.toKotlinxLocalDateTime(),
                amount = fieldAmount.value!!,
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
        fieldAmount.value = null
        fieldDateStart.value = null
        fieldNotes.value = null
    }
}
