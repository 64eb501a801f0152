/*
 * Holds the form state for recording a meal and writes it to the meals repository. prepareDataSave
 * stamps the current time before the form is used. saveInstrumentInstance then builds a Meal from
 * the LiveData fields, either by copying the one being edited or by creating a new one. It hands
 * that Meal to the repository and clears the form through resetInstance. Because resetInstance
 * sets the date to null, prepareDataSave or a set date must come before every save.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Meal
import com.norleria.imamma.tools.models.business.enums.MealCategoryType
import com.norleria.imamma.tools.models.business.enums.MealType
import com.norleria.imamma.tools.repositories.MealsRepository
import org.threeten.bp.LocalDateTime

class FoodViewModel: BaseToolsViewModel() {
    val repository: MealsRepository = imc.tools().mealsRepository()
    /**
     * Set this to an existing Meal to edit it; null means the next save creates a new one.
     */
    var instance: Meal? = null
    var fieldMealType: MutableLiveData<MealType> = MutableLiveData(MealType.Meal)
    var fieldMealCategoryType: MutableLiveData<MealCategoryType?> = MutableLiveData(null)

    fun prepareDataSave() {
        fieldDateStart.value = LocalDateTime.now()
        // Re-emit so observers refresh
        fieldDateManager.value = fieldDateManager.value
    }

    fun saveInstrumentInstance(): Boolean {
        // Field values replace every property of the edited meal except localID, and empty notes
        // are stored as an empty string.
        instance = if (instance != null) {
            instance!!.copy(
                    instance!!.localID,
                    fieldDateStart.value!!.toKotlinxLocalDateTime(),
                    fieldNotes.value ?: "",
                    fieldMealType.value!!,
                    fieldMealCategoryType.value
            )
        } else {
            BusinessModelProvider.meal(
                    fieldDateStart.value!!.toKotlinxLocalDateTime(),
                    fieldMealType.value!!,
                    fieldMealCategoryType.value,
                    fieldNotes.value ?: ""
            )
        }

        return if (instance != null) {
            // A localID of 0 is treated as not yet stored, so the meal is added under the current
            // baby; any other ID is edited.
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
        fieldMealType.value = MealType.Meal
        fieldMealCategoryType.value = null
        fieldDateStart.value = null
        fieldNotes.value = null
    }
}
