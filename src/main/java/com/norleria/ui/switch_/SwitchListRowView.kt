/*
 * Renders one selectable row of the switch list: a round thumbnail, the name and a check icon. The
 * row is tinted and the check is shown as on only when the model's isSelected flag is true. A tap
 * calls onUserSelected with the row's index first, and only then hands onSwitchClicked(true) to
 * delayMillis with 150 ms. Two private helpers turn the selected flag into a painter and a
 * background colour.
 */
package com.norleria.ui.switch_

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norleria.commons.delayMillis
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.lunarColor
import com.norleria.imamma.app_mode_switch.models.SwitchModel
import com.norleria.ui.R
import com.norleria.ui.getData
import com.norleria.ui.getPlaceholderThumbnail

@Composable
fun SwitchListRowView(
    item: SwitchModel,
    index: Int,
    onUserSelected: (Int) -> Unit,
    onSwitchClicked: (Boolean) -> Unit
) {
    // Modifier order matters here. The top padding sits outside the clip, so the gap between rows
    // stays uncoloured. The clip comes before the background, so the tint gets rounded corners.
    // Clickable comes before the inner 10 dp padding, so the whole tinted area responds to taps.
    Row(
        Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(getBackgroundColor(selected = item.isSelected))
            .clickable {
                onUserSelected(index)
                delayMillis(150L) { onSwitchClicked(true) }
            }
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When getData returns null for the thumbnail, the child or adult placeholder becomes the
        // model itself. The same placeholder also shows while the image loads.
        IMImage(
            data = getData(item.thumbnail) ?: getPlaceholderThumbnail(item.isChild),
            contentDescription = "Icona utente",
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape),
            previewPlaceholder = getPlaceholderThumbnail(item.isChild)
        )
        Spacer(Modifier.width(15.dp))
        // weight(1f) gives the name all the width left after the 50 dp image, the two 15 dp
        // spacers and the 26 dp check, which pushes the check to the right edge.
        Text(
            text = item.name,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = IMammaFontStyle.Body1.textStyle
        )
        Spacer(Modifier.width(15.dp))
        Image(
            painter = getCheckboxResource(selected = item.isSelected),
            contentDescription = "Checkbox utente",
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
        )
    }
}

@Composable
private fun getCheckboxResource(selected: Boolean) =
    if (selected)
        painterResource(id = R.drawable.ic_check_on)
    else
        painterResource(id = R.drawable.ic_check_off)

@Composable
private fun getBackgroundColor(selected: Boolean) =
    if (selected)
        lunarColor()
    else
        Color.Transparent
