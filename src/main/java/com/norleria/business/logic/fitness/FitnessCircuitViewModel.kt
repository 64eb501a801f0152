/*
 * Builds an ordered list of circuit elements from the screen arguments and hands it to the screen
 * through circuitChanged, together with the quarter and fitness type. The list is built on the
 * first resume that has arguments and kept for later resumes. Its order is fixed: a begin marker,
 * an optional warm-up exercise, the quarter's exercises repeated, then an end marker. Closing goes
 * back one screen, and the course action returns to FitnessScreen.
 */
package com.norleria.business.logic.fitness

import android.content.res.Resources

import com.norleria.business.R
import com.norleria.business.actions.fitness.FitnessCircuitActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.fitness.FitnessCircuitScreen
import com.norleria.business.screens.fitness.FitnessScreen
import com.norleria.models.domain.fitness.Exercise
import com.norleria.models.domain.fitness.FitnessCircuitBeginElement
import com.norleria.models.domain.fitness.FitnessCircuitElement
import com.norleria.models.domain.fitness.FitnessCircuitEndElement
import com.norleria.models.domain.fitness.FitnessCircuitExerciseElement
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.domain.fitness.WarmUp
import com.norleria.models.enums.ExerciseType
import com.norleria.models.enums.FitnessType

import org.koin.core.component.get

class FitnessCircuitViewModel : AbsViewModel<FitnessCircuitScreen>(), FitnessCircuitActions {

    /**
     * Assigned by the screen. The default ignores calls, so a circuit built before the screen
     * assigns this is never shown.
     */
    var circuitChanged: (List<FitnessCircuitElement>, Quarter, FitnessType) -> Unit = { _, _, _ -> }

    /**
     * Kept across resumes. A non-empty list means the circuit is already built.
     */
    private var circuit: MutableList<FitnessCircuitElement> = arrayListOf()

    override fun resumed() {
        arguments?.also {
            // With null arguments nothing is built or sent.
            createCircuit(it.quarter, it.warmUp, it.fitnessType)
        }
    }

    fun close() = back()

    override fun returnToFitnessCourse() = backTo(FitnessScreen::class)

    private fun createCircuit(quarter: Quarter, warmUp: WarmUp?, fitnessType: FitnessType) {
        // Stops later resumes from appending a second copy. It also means circuitChanged fires
        // only once, on the first build.
        if (circuit.isEmpty()) {
            circuit.apply {
                add(FitnessCircuitBeginElement)
                // PostPartum circuits never get a warm-up, even when one is supplied.
                if (FitnessType.PostPartum != fitnessType) {
                    optionalWarmUp(warmUp, this)
                }
                // The count equals repeats, or 0 when repeats is zero or negative. With 3 repeats
                // of 4 exercises this adds 12 elements, so the list has 14 elements, or 15 with a
                // warm-up.
                repeat((0 until quarter.repeats).count()) {
                    addAll(quarter.exercises.map { FitnessCircuitExerciseElement(it) })
                }
                add(FitnessCircuitEndElement)
            }

            circuitChanged(circuit, quarter, fitnessType)
        }
    }


    /**
     * Adds nothing when warmUp is null. Otherwise it wraps the warm-up as an exercise with a
     * localized title, taking its description, url and durationMins from the warm-up.
     */
    private fun optionalWarmUp(warmUp: WarmUp?, list: MutableList<FitnessCircuitElement>) {
        val r = get<Resources>()
        warmUp?.also {
            list.add(
                FitnessCircuitExerciseElement(
                    Exercise(
                        -100,
                        ExerciseType.Exercise,
                        r.getString(R.string.im_fitness_course_heat),
                        0,
                        it.description,
                        "",
                        null,
                        2,
                        it.url,
                        0,
                        0,
                        it.durationMins
                    )
                )
            )
        }
    }
}
