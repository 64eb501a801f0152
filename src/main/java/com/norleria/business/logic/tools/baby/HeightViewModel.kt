/*
 * Holds the form state for recording a height and saves it through the heights repository.
 * updateLastMeasurement fetches the first stored height, so prepareDataSave can prefill the amount
 * with it. saveInstrumentInstance turns the text amount into a Float, copies or creates a Height,
 * adds or edits it, and then resets the form.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.repositories.HeightsRepository
import org.threeten.bp.LocalDateTime

class HeightViewModel: BaseToolsViewModel() {
    val repository: HeightsRepository = imc.tools().heightsRepository()
    var instance: Height? = null
    val fieldAmount: MutableLiveData<String> = MutableLiveData("")
    val lastMeasurement: MutableLiveData<Height?> = MutableLiveData(null)

    fun updateLastMeasurement() {
        if (currentBaby.value != null) {
            repository.get(currentBaby.value!!) { heights ->
                lastMeasurement.value = heights.firstOrNull()
                // If an edit is in progress, its amount is replaced by the fetched measurement's
                // amount; with no fetched height or no edit in progress, instance becomes null.
                instance = lastMeasurement.value?.let { instance?.copy(amount = it.amount) }
            }
        }
    }

    fun prepareDataSave() {
        // With no previous measurement the amount starts empty; a stored 52.5, for example, is
        // shown as "52.5".
        fieldAmount.value = lastMeasurement.value?.amount?.toString() ?: ""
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
                    fieldAmount.value?.toFloatOrNull() ?: 0f
            )
        } else {
            BusinessModelProvider.height(
                    fieldDateStart.value!!.toKotlinxLocalDateTime(),
                    fieldAmount.value?.toFloatOrNull() ?: 0f,
                    fieldNotes.value ?: ""
            )
        }

        return if (instance != null) {
            // As in the other tool models, localID 0 leads to add and any other ID leads to edit.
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
        fieldAmount.value = ""
        fieldDateStart.value = null
        fieldNotes.value = null
    }
}
