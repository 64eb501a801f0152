/*
 * Supplies color and label resource ids for the fitness screen, chosen either from a pregnancy
 * quarter number or from a post-partum step name through the companion lookups.
 */
package com.norleria.ui.resources.fitness

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.norleria.ui.R

/**
 * This class will provide the resources associated with the fitness quarter in
 * pregnancy, or the fitness level for post-partum users.
 */
enum class FitnessQuarterResources(
    @ColorRes val colorRes: Int,
    @StringRes val textRes: Int
) {
    Q1(R.color.im_fitness_q1, R.string.im_fitness_quarter_1),
    Q2(R.color.im_fitness_q2, R.string.im_fitness_quarter_2),
    Q3(R.color.im_fitness_q3, R.string.im_fitness_quarter_3),
    /**
     * L1 to L3 share one post-partum label and differ only in color.
     */
    L1(R.color.im_fitness_l1, R.string.im_fitness_post_partum),
    L2(R.color.im_fitness_l2, R.string.im_fitness_post_partum),
    L3(R.color.im_fitness_l3, R.string.im_fitness_post_partum);

    /**
     * Neither lookup can fail: ofQuarter(5) and ofQuarter(0) both give Q3, and ofLevel compares
     * the string exactly, so "3", "01" or " 1" all give L3.
     */
    companion object {
        /**
         * This method will return the fitness quarter resources based on the current pregnancy
         * quarter; any value other than 1 or 2 maps to the third quarter.
         */
        fun ofQuarter(quarter: Int): FitnessQuarterResources = when(quarter) {
            1 -> FitnessQuarterResources.Q1
            2 -> FitnessQuarterResources.Q2
            else -> FitnessQuarterResources.Q3
        }

        /**
         * This method will return the fitness quarter resources based on the current step name
         * from the post-partum fitness levels.
         */
        fun ofLevel(stepName: String): FitnessQuarterResources =
            when (stepName) {
                "1" -> FitnessQuarterResources.L1
                "2" -> FitnessQuarterResources.L2
                else -> FitnessQuarterResources.L3
            }
    }
}
