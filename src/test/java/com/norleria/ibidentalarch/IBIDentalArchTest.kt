/*
 * Hosts the arch in a set-up AppCompat activity. It sets and reads the teeth mask through the
 * binding adapters, builds a mask from indices, and switches the arch while counting
 * selected-tooth notifications.
 */
package com.norleria.ibidentalarch

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dental arch: the active teeth travel as a bit mask of tooth indices, and an arch change asks the binding for the selected tooth again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IBIDentalArchTest {
    @Test
    fun teethAreABitMaskAndTheArchFlipsTellTheBinding() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val arch = IBIDentalArch(activity, Robolectric.buildAttributeSet().build())
        var changes = 0
        IBIDentalArch.BindingAdapters.setSelectedToothListener(arch) { changes++ }

        // 9 is binary 1001, so bits 0 and 3 are set and the active teeth are 0 and 3.
        IBIDentalArch.BindingAdapters.setTeeth(arch, 9)
        assertEquals(listOf(0, 3), arch.activeTeeth.value!!.toList())
        assertEquals(9, IBIDentalArch.BindingAdapters.getTeeth(arch))
        // Tooth 9 adds 2^9 = 512 to the 1 + 8 of teeth 0 and 3.
        assertEquals(9 + 512, IBIDentalArch.buildTeethFlags(arrayOf(0, 3, 9)))

        // Arch 1 maps to the inferior arch, and the switch fires the selected-tooth listener
        // exactly once.
        IBIDentalArch.BindingAdapters.setArch(arch, 1)
        assertEquals(Constants.Arch.INFERIOR, arch.selectedArch.value)
        assertEquals(1, changes)
    }
}
