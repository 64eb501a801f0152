/*
 * Drives baby tools through the started app. The first test adds a child in a main-scope coroutine
 * and sets child mode, then waits until the app reports a current child. It opens the tools tab,
 * clicks the bath row, adds a bath through the sheet and its date picker, and waits for the
 * results list to show a row. Screens are followed with next, which reads the intent the current
 * activity started and builds that activity with it, so every step depends on the previous one
 * having started the next screen. The second test checks which repository class
 * Tool.toolRepository returns for sleep and diaper.
 */
package com.norleria.ui.fragments.tools.baby

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.AppHostRunner
import com.norleria.business.toolRepository
import com.norleria.imamma.IMC
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.repositories.DiapersRepository
import com.norleria.imamma.tools.repositories.SleepsRepository
import com.norleria.models.enums.Tool
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.activities.main.startToFirstScreen
import com.norleria.ui.allViews
import com.norleria.ui.views.common.radio.LayoutRadioButton
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A user with a child (added and selected as the baby-creation flow does) opens the bath tool from the tools tab,
 * adds a bath through its sheet (whose date field opens its picker) and lands on the bath results, which list it.
 */
@RunWith(AppHostRunner::class)
class BabyToolResultsStartTest : AppStart() {
    @Test
    fun aSavedBathIsListedOnTheBathResults() {
        // Only the activity in the returned pair is used here.
        val main = startToFirstScreen(appStatus = 2).first
        val koin = GlobalContext.get()
        val manager = koin.get<AppInteractorManager>()
        // The coroutine runs on the main dispatcher, so it makes progress only as the main looper
        // is driven. The wait on currentChild below is what observes its end.
        MainScope().launch {
            val child = koin.get<IMC>().tools().childrenRepository().addList(listOf(
                BusinessModelProvider.child("Luca", LocalDateTime(2026, 1, 10, 0, 0), GenderType.Male, null, null)))
            // The first child returned by addList is the one made current.
            manager.setAppMode(AppMode.Child(child.first()))
        }
        idleUntil("child mode") { manager.currentChild() != null }

        // layout!! throws if the radio button has no inner layout. The click goes to that layout,
        // not to the radio button itself.
        main.findViewById<LayoutRadioButton>(R.id.element2).layout!!.performClick()
        val bathName = main.getString(R.string.im_tools_baby_bath)
        // Matches by exact text and visibility, so a hidden copy of the label is skipped.
        fun bathRow() = main.window.decorView.allViews().firstOrNull { it is TextView && it.text == bathName && it.isShown }
        idleUntil("the bath tool in the tools tab") { bathRow() != null }
        var row: View = bathRow()!!
        // The label itself has no click listener, so the loop climbs to the nearest ancestor that
        // has one and clicks that row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()

        // The cast fails if the tap started any activity other than the bath screen.
        val bath = next(main) as BathActivity
        // Add is clicked on its inner card, where the button's tap lands.
        bath.findViewById<View>(R.id.add_button).findViewById<View>(R.id.main_cardview).performClick()
        // Half a second of looper time lets the sheet open before its fields are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val sheet = bath.findViewById<View>(R.id.inc_bottomsheet)
        sheet.findViewById<View>(R.id.manual_date_ibitextfield).findViewById<View>(R.id.base_layout).performClick()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue("the date field opens its picker", picker is DatePickerDialog && picker.isShowing)
        (picker as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the picker with its positive button leaves the date set before save is
        // clicked.
        sheet.findViewById<View>(R.id.bottomsheet_save_button).findViewById<View>(R.id.main_cardview).performClick()

        val results = next(bath) as BathResultsActivity
        val list = results.findViewById<RecyclerView>(R.id.items_recyclerview)
        // Any row whose type text is non-empty counts as the saved bath.
        idleUntil("the saved bath listed") { list.allViews().any { it.id == R.id.type_textview && (it as TextView).text.isNotEmpty() } }
    }

    /** Tool.toolRepository gives each baby tool its own store, not the baths'. */
    @Test
    fun eachBabyToolIsGivenItsOwnRepository() {
        // Starting the app is what registers IMC in the Koin context.
        startToFirstScreen(appStatus = 2)
        val imc = GlobalContext.get().get<IMC>()
        assertTrue("sleep", Tool.Sleep.toolRepository(imc) is SleepsRepository)
        assertTrue("diaper", Tool.Diaper.toolRepository(imc) is DiapersRepository)
    }
}

/** Opens the activity that [from] started, as the system does, once it has started one. */
internal fun next(from: Activity): Activity {
    // Polls until the activity has recorded a started intent.
    idleUntil("the next screen") { shadowOf(from).peekNextStartedActivity() != null }
    // peekNextStartedActivity only reads the class name, while nextStartedActivity consumes the
    // intent. A later call to next on the same activity therefore sees the following one. Passing
    // the intent keeps its extras, and setup takes the activity through to resumed.
    return Robolectric.buildActivity(Class.forName(shadowOf(from).peekNextStartedActivity().component!!.className) as Class<Activity>,
        shadowOf(from).nextStartedActivity).setup().get()
}
