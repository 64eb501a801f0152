/*
 * Holds the per-tooth tables that the arch view reads by tooth index 0 to 9, plus the choice of
 * arch and one bit flag per tooth. All arrays share that index, so each one must keep
 * ARCH_TEETH_AMOUNT entries in the same tooth order.
 */
package com.norleria.ibidentalarch

object Constants {
    const val ARCH_TEETH_AMOUNT = 10

    /**
     * These are matched as exact uppercase #RRGGBB strings against the touched mask pixel, and the
     * position of the match is the tooth index.
     */
    val TEETH_MASK_COLORS = arrayOf("#000000", "#111111", "#222222", "#333333", "#444444", "#555555", "#666666", "#777777", "#888888", "#999999")

    val TEETH_NAMES = arrayOf(R.string.ToothName_0, R.string.ToothName_1, R.string.ToothName_2, R.string.ToothName_3, R.string.ToothName_4, R.string.ToothName_5, R.string.ToothName_6, R.string.ToothName_7, R.string.ToothName_8, R.string.ToothName_9)
    val TEETH_SUP_AGES = arrayOf(R.string.ToothAge_Superior_0, R.string.ToothAge_Superior_1, R.string.ToothAge_Superior_2, R.string.ToothAge_Superior_3, R.string.ToothAge_Superior_4, R.string.ToothAge_Superior_5, R.string.ToothAge_Superior_6, R.string.ToothAge_Superior_7, R.string.ToothAge_Superior_8, R.string.ToothAge_Superior_9)
    val TEETH_INF_AGES = arrayOf(R.string.ToothAge_Inferior_0, R.string.ToothAge_Inferior_1, R.string.ToothAge_Inferior_2, R.string.ToothAge_Inferior_3, R.string.ToothAge_Inferior_4, R.string.ToothAge_Inferior_5, R.string.ToothAge_Inferior_6, R.string.ToothAge_Inferior_7, R.string.ToothAge_Inferior_8, R.string.ToothAge_Inferior_9)

    enum class Arch {
        SUPERIOR,
        INFERIOR
    }

    /**
     * Tooth n maps to bit n, so teeth 0 and 3 pack to 1 + 8 = 9.
     */
    enum class TeethFlags(val value: Int) {
        TOOTH_0(1 shl 0),
        TOOTH_1(1 shl 1),
        TOOTH_2(1 shl 2),
        TOOTH_3(1 shl 3),
        TOOTH_4(1 shl 4),
        TOOTH_5(1 shl 5),
        TOOTH_6(1 shl 6),
        TOOTH_7(1 shl 7),
        TOOTH_8(1 shl 8),
        TOOTH_9(1 shl 9),
    }
}
