/*
 * Draws a tappable "add baby" block: a 1dp divider, then a row with an icon and a label, then a
 * 10dp spacer. A tap anywhere on the block calls onAddBabySelected first and then
 * onSwitchClicked(true). The block reports its measured height through onHeightChanged whenever
 * its size changes.
 */
package com.norleria.ui.switch_

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.lunarColor
import com.norleria.design_system.whiteColor
import com.norleria.ui.R

@Composable
fun SwitchAddBabyRowView(
    onAddBabySelected: () -> Unit,
    onSwitchClicked: (Boolean) -> Unit,
    onHeightChanged: (height: Int) -> Unit,
) {
    // The modifiers are on the Column, so the divider, row and spacer all respond to taps. The
    // reported height also includes the divider and the spacer.
    Column(
        modifier = Modifier.clickable {
            onAddBabySelected()
            onSwitchClicked(true)
        }.onSizeChanged {
            // it.height is given in pixels. It is reported on the first layout and again after
            // each resize.
            onHeightChanged(it.height)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            thickness = 1.dp,
            color = lunarColor()
        )
        // The aspect ratio sets the row's height to its width divided by 5.28. For example, a row
        // 360dp wide is about 68dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(5.28f)
                .background(whiteColor()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The modifier order matters. An 8dp start margin sits outside a 48dp box, and the
            // 15dp inner padding leaves an 18dp area for the drawable (48 − 2×15).
            Image(
                painter = painterResource(id = R.drawable.ic_add_baby),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(48.dp)
                    .padding(15.dp)
            )
            // weight(1f) gives the label all the width left after the icon.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.im_switch_add_baby),
                textAlign = TextAlign.Start,
                style = IMammaFontStyle.CallOut1.textStyle
            )
        }
        // This adds 10dp below the row, and that height is included in the height sent to
        // onHeightChanged.
        Spacer(
            modifier = Modifier
                .height(10.dp)
                .background(whiteColor())
        )
    }
}
