/*
 * Backs a breast pump entry form. prepareDataSave records the amount and side and stamps the start
 * time as now. saveInstrumentInstance then merges these fields into the edited Breastpump, or
 * creates a new one, and adds or edits it in the repository. Afterward resetInstance returns the
 * form to its defaults.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Breastpump
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.repositories.BreastpumpsRepository

class BreastPumpViewModel : BaseToolsViewModel() {
    val repository: BreastpumpsRepository = imc.tools().breastpumpsRepository()
    var instance: Breastpump? = null

    var fieldBreast: MutableLiveData<BreastType> = MutableLiveData(BreastType.Left)
    var fieldAmount: MutableLiveData<Long> = MutableLiveData(0L)

    fun prepareDataSave(amount: Long, breast: BreastType) {
        fieldAmount.value = amount
        fieldBreast.value = breast
        fieldDateStart.value = org.threeten.bp.LocalDateTime.now()
        // Re-assigning the value to itself makes observers receive it again.
        fieldDateManager.value = fieldDateManager.value
    }

    fun saveInstrumentInstance(): Boolean {
        // fieldAmount and fieldDateStart go through !!, and resetInstance nulls both, so
        // prepareDataSave must run before each save.
        instance = instance?.copy(
            dateTime = fieldDateStart.value!!.toKotlinxLocalDateTime(),
            notes = fieldNotes.value ?: "",
            amount = fieldAmount.value!!,
            breast = fieldBreast.value ?: BreastType.Left // non può mai arrivare nullo
        )

            ?: BusinessModelProvider.breastpump(
                dateTime = fieldDateStart.value!!.toKotlinxLocalDateTime(),
                amount = fieldAmount.value!!,
                breastType = fieldBreast.value ?: BreastType.Left,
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
        // Left is the default side, matching the fallback used when saving.
        fieldBreast.value = BreastType.Left
        fieldDateStart.value = null
        fieldNotes.value = null
    }
}
