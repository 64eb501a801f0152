/*
 * Supplies a ViewPager2 with exactly nine FetusFragment pages, one per pregnancy month, all
 * sharing the same clickAction. Each page receives the current month, its own month number and the
 * twins flag as fragment arguments.
 */
package com.norleria.ui.adapters.pregnancy

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norleria.ui.fragments.pregnancy.FetusFragment

class PregnancyAdapter(
    private val currentMonth: Int,
    private val twins: Boolean,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val clickAction: () -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Создание фрагмента для страницы
     * @param position - позиция в списке страниц
     * @return Fragment - возвращаемый фрагмент в пейджере
     */
    override fun createFragment(position: Int): Fragment {
        return FetusFragment(clickAction).apply {
            arguments = Bundle(3).apply {
                putInt("current_month", currentMonth)
                // Zero-based positions become months 1 to 9, so the first page gets month 1 and
                // position 8 gets month 9.
                putInt("month", position + 1)
                putBoolean("twins", twins)
            }
        }
    }

    /**
     * Получение кол-во элементов
     * @return Int - количество элементов
     */
    override fun getItemCount(): Int {
        return 9
    }

}
