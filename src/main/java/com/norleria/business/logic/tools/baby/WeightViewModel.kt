/*
 * Records a child's weight from text fields. updateLastMeasurement stores the first loaded weight
 * as lastMeasurement. prepareDataSave prefills the amount and date from it. saveInstrumentInstance
 * builds a Weight from the fields, adds or edits it, then clears the fields through resetInstance.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.repositories.WeightsRepository
import org.threeten.bp.LocalDateTime

class WeightViewModel : BaseToolsViewModel() {
    val repository: WeightsRepository = imc.tools().weightsRepository()
    var instance: Weight? = null

    val fieldAmount = MutableLiveData("")
    val lastMeasurement = MutableLiveData<Weight?>(null)

    fun updateLastMeasurement() {
        currentBaby.value?.apply {
            repository.get(this) { weights ->
                val dbWeight = weights.firstOrNull()
                // firstOrNull gives null on an empty list, which clears both lastMeasurement and
                // instance.
                lastMeasurement.value = dbWeight
                this@WeightViewModel.instance = dbWeight?.run {
                    instance?.copy(amount = dbWeight.amount)
                }
            }
        }
    }

    fun prepareDataSave() {
        // A last amount of 4.2 prefills "4.2", and the field stays empty when no weight is stored.
        fieldAmount.value = lastMeasurement.value?.amount?.toString() ?: ""
        fieldDateStart.value = LocalDateTime.now()
        // Setting LiveData to its own value still notifies observers, so views bound to the date
        // refresh.
        fieldDateManager.value = fieldDateManager.value
    }

    fun saveInstrumentInstance(): Boolean {
        // A field of "3.5" gives 3.5f and a null, empty or non-numeric field gives 0f.
        instance = instance?.copy(
            dateTime = fieldDateStart.value!!.toKotlinxLocalDateTime(),
            amount = fieldAmount.value?.toFloatOrNull() ?: 0f,
            notes = fieldNotes.value ?: ""
        ) ?: BusinessModelProvider.weight(
            fieldDateStart.value!!.toKotlinxLocalDateTime(),
            fieldAmount.value?.toFloatOrNull() ?: 0f,
            fieldNotes.value ?: ""
        )

        return instance?.run {
            // A localID of 0 marks a weight not yet stored, so it is added to the current child,
            // while any other value edits the stored one.
            if (localID == 0L) {
                repository.add(instance!!, currentBaby.value as Child) {}
            } else {
                repository.edit(instance!!)
            }
            resetInstance()
            true
        } ?: false
    }

    fun resetInstance() {
        instance = null
        fieldAmount.value = ""
        // fieldDateStart is force-unwrapped on save, so it must be set again, for example by
        // prepareDataSave, before the next save.
        fieldDateStart.value = null
        fieldNotes.value = null
    }
}
