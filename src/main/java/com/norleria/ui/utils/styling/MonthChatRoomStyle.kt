/*
 * Maps each calendar month to a colour resource, and turns a month number into its entry.
 */
package com.norleria.ui.utils.styling

import androidx.annotation.ColorRes
import com.norleria.ui.R

enum class MonthChatRoomStyle(@ColorRes val colorRes: Int) {

    January(R.color.im_january),
    February(R.color.im_february),
    March(R.color.im_march),
    April(R.color.im_april),
    May(R.color.im_may),
    June(R.color.im_june),
    July(R.color.im_july),
    August(R.color.im_august),
    September(R.color.im_september),
    October(R.color.im_october),
    November(R.color.im_november),
    December(R.color.im_december);

    companion object {

        /**
         * Expects 1 for January through 12 for December. Any other value, including 0 or 13, falls
         * back to January, so a 0-based month would shift every colour by one.
         */
        fun fromMonth(month: Int): MonthChatRoomStyle {

            return when(month) {
                1 -> January
                2 -> February
                3 -> March
                4 -> April
                5 -> May
                6 -> June
                7 -> July
                8 -> August
                9 -> September
                10 -> October
                11 -> November
                12 -> December
                else -> January
            }
        }
    }
}
