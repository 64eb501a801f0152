/*
 * Builds the pregnancy history screen: a scaffold with a back-enabled toolbar whose body is either
 * an empty-state message or a lazy list of cards. Each entry of the state's pregnancies pairs a
 * pregnancy with its list of children. Birth entries become Birth cards with names and baby info
 * derived from the children, and every other entry becomes an Abortion card. Card clicks and edits
 * call back into the state's handlers with the pregnancy's localId.
 */
package com.norleria.ui.pregnancy_history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.business.extensions.getAllNames
import com.norleria.business.logic.pregnancy.PregnancyHistoryState
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.data.isTwins
import com.norleria.design_system.generic_message.ListBottomMessage
import com.norleria.design_system.lunarColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.imageAttachment
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.R
import org.threeten.bp.LocalDate

@Composable
fun PregnancyHistoryMain(
    model: PregnancyHistoryState
) {

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            Toolbar(title = { Text(text = stringResource(R.string.im_pregnancy_history_my)) }, backAction = model.onBack)
        },
        backgroundColor = lunarColor(),
    ) {
        // The empty check decides between a centered empty message and the list, so the list is
        // never shown with zero items.
        if (model.pregnancies.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize()) {
                EmptyContent(Modifier.align(Alignment.Center))
            }
        } else {
            ContentLoaded(model)
        }
    }
}

@Composable
private fun ContentLoaded(
    model: PregnancyHistoryState,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(lunarColor())
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With spacedBy(30.dp) the gap applies only between items, so this empty leading item,
        // like the trailing one, adds a 30dp margin at the top of the list.
        item { Spacer(modifier = Modifier.padding(0.dp)) }

        // toList() turns the entries into (pregnancy, children) pairs for the lazy items builder.
        items(model.pregnancies.toList()) { item ->
            val it = item.first
            val child = item.second

            // Only Birth leads to a Birth card; any other end reason shows the Abortion variant,
            // which has no child names, baby info or edit action.
            if (it.endReason == PregnancyEndReason.Birth) {
                PregnancyHistoryCard(
                    pregnancyHistoryItem = PregnancyHistoryItem.Birth(
                        pregnancyType = it.pregnancyType ?: PregnancyType.Single,
                        startDate = it.startDate,
                        endDate = it.endDate ?: LocalDate.now(),
                        names = getChildNames(it, child),
                        babyInfo = getBabyInfo(it, child),
                    ),
                    clickAction = { model.onPregnancyClicked(it.localId) },
                    createBabyAction = { model.onCreateBaby(it.localId) },
                )
            } else {
                PregnancyHistoryCard(
                    pregnancyHistoryItem = PregnancyHistoryItem.Abortion(
                        pregnancyType = it.pregnancyType ?: PregnancyType.Single,
                        startDate = it.startDate,
                        endDate = it.endDate ?: LocalDate.now(),
                    ),
                    clickAction = { model.onPregnancyClicked(it.localId) },
                )
            }
        }

        item { Spacer(modifier = Modifier.padding(0.dp)) }
    }
}

@Composable
private fun EmptyContent(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ListBottomMessage(
            stringResource(R.string.im_pregnancy_history_no_pregnancy_title),
            stringResource(R.string.im_pregnancy_history_no_pregnancy_description),
            R.raw.anim_telescope,
            false
        )
    }
}

/**
 * Recorded children take priority: their names are joined by passing " e " to getAllNames; with no
 * children, the names stored on the pregnancy are used.
 */
private fun getChildNames(pregnancy: Pregnancy, child: List<Child>): String {
    return if (child.isNotEmpty()) child.getAllNames(" e ") else pregnancy.getAllNames()
}

/**
 * With children, the age comes from the first child's birth date alone, while images are collected
 * from every child. Either way the twins flag comes from the pregnancy. With no children, only the
 * Add variant carrying that flag is returned.
 */
private fun getBabyInfo(pregnancy: Pregnancy, child: List<Child>): BabyInfo {
    return if (child.isNotEmpty()) {
        BabyInfo.Age(
            birthDate = child.first().birthDateTime.toThreetenLocalDateTime(),
            childrenImages = child.map { item: Child -> item.imageAttachment() },
            twins = pregnancy.isTwins()
        )
    } else BabyInfo.Add(
        twins = pregnancy.isTwins()
    )
}

/**
 * Previews the empty state on its own, without needing a PregnancyHistoryState.
 */
@Preview
@Composable
fun EmptyContentPreview() {
    EmptyContent()
}
