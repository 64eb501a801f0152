/*
 * Loads a child's stored teeth for the selected arch, shows them as a list and a flag value, and
 * records or edits one tooth at the selected arch and position. updateTeeth filters the repository
 * results and publishes activeTeethFlags. getDatabaseTooth finds the stored tooth for the current
 * arch and position, or falls back to an unsaved one built by simulateTooth.
 * saveInstrumentInstance builds instance from the fields, writes it, then refreshes dbTooth.
 * fieldArch, fieldPosition and fieldDateStart must be set before saving.
 */
package com.norleria.business.logic.tools.baby

import androidx.lifecycle.MutableLiveData
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.ibidentalarch.IBIDentalArch
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Tooth
import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.imamma.tools.models.business.enums.ToothType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.repositories.TeethRepository
import org.threeten.bp.LocalDateTime

class TeethViewModel : BaseToolsViewModel() {
    val repository: TeethRepository = imc.tools().teethRepository()
    /**
     * Holds only teeth of the arch in effect at the last updateTeeth, one per position, and
     * existsInDB reads it.
     */
    val teeth = mutableListOf<Tooth>()

    var fieldArch = MutableLiveData(ToothArchType.SuperiorArch)
    val fieldPosition = MutableLiveData<ToothType?>(null)
    val activeTeethFlags = MutableLiveData(0)

    val dbTooth = MutableLiveData<Tooth?>(null)
    var instance: Tooth? = null

    fun updateTeeth() {
        val baby = currentBaby.value ?: return
        // Results arrive in a callback, so teeth and activeTeethFlags change only once it runs.
        repository.get(baby) { results ->
            val filtered = results
                .filter { it.type == fieldArch.value }
                .distinctBy { it.position.value() }
            // distinctBy keeps the first tooth seen for each position value, so two stored teeth
            // at one position give a single entry here.
            val distinctPositions = filtered
                .map { it.position.value() }
            teeth.clear()
            teeth.addAll(filtered)
            // The flags come only from the distinct position values, so teeth of the other arch
            // never set flags.
            val teethFlags = IBIDentalArch.buildTeethFlags(
                distinctPositions.toTypedArray()
            )
            activeTeethFlags.value = teethFlags
        }
    }

    fun prepareDataSave() {
        fieldDateStart.value = LocalDateTime.now()
        fieldDateManager.value = fieldDateManager.value
    }

    /**
     * The arch is not compared here because teeth was already filtered by fieldArch in
     * updateTeeth.
     */
    fun existsInDB() = teeth.any { tooth -> tooth.position == fieldPosition.value }

    // Falls back to a not yet stored tooth for the selected arch and position
    private fun simulateTooth() {
        // With no position selected, dbTooth becomes null. Otherwise an existing dbTooth is kept
        // and only a null one is replaced by a new tooth with empty notes.
        dbTooth.value = fieldPosition.value?.let { position ->
            dbTooth.value ?: BusinessModelProvider.tooth(
                LocalDateTime.now().toKotlinxLocalDateTime(),
                fieldArch.value!!,
                position,
                ""
            )
        }
    }

    fun saveInstrumentInstance(): Boolean {
        // A copy keeps the identity of the tooth being edited, and a new tooth is built when none
        // is being edited.
        instance = instance?.copy(
            dateTime = fieldDateStart.value!!.toKotlinxLocalDateTime(),
            type = fieldArch.value!!,
            position = fieldPosition.value!!,
            notes = fieldNotes.value ?: ""

        ) ?: BusinessModelProvider.tooth(
            fieldDateStart.value!!.toKotlinxLocalDateTime(),
            fieldArch.value!!,
            fieldPosition.value!!,
            fieldNotes.value ?: ""
        )
        return instance?.run {
            // A localID of 0 marks a tooth not yet stored, so it is added to the current child,
            // while any other value edits the stored tooth.
            if (localID == 0L) repository.add(instance!!, currentBaby.value as Child) {}
            else repository.edit(instance!!)
            instance = null
            // Clearing instance first means the refreshed dbTooth comes from the repository or
            // simulateTooth, not from the saved copy.
            getDatabaseTooth()
            true
        } ?: false
    }

    fun getDatabaseTooth() {
        // dbTooth is cleared first, so simulateTooth cannot keep a stale tooth.
        if (fieldPosition.value == null) {
            dbTooth.value = null
            simulateTooth()
        } else repository.get(currentBaby.value as Child) { results ->
            dbTooth.value = results
                .firstOrNull { it.type == fieldArch.value && it.position == fieldPosition.value }
            if (dbTooth.value == null) simulateTooth()
        }
    }

    fun resetInstance() {
        instance = null
        fieldNotes.value = ""
        getDatabaseTooth()
    }
}
