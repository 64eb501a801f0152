/*
 * Colours of the contest screens, one for each kind of extraction: the instant win, the super
 * prize and the final super prize.
 */
package com.norleria.ui.contest

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.norleria.ui.R

@Composable
fun instantWinColor(): Color = colorResource(R.color.im_contest_instant_win)

@Composable
fun superPrizeColor(): Color = colorResource(R.color.im_contest_super_prize)

@Composable
fun finalSuperPrizeColor(): Color = colorResource(R.color.im_contest_final_super_prize)
