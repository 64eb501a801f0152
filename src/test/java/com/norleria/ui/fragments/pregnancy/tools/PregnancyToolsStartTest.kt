package com.norleria.ui.fragments.pregnancy.tools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.norleria.AppHostRunner
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserRepository
import com.norleria.network.api.BirthListApi
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.activities.main.pregnantStart
import com.norleria.ui.activities.main.touch
import com.norleria.ui.activities.main.type
import com.norleria.ui.allViews
import com.norleria.ui.picture
import java.nio.file.Path
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit

/**
 * A pregnant user opens the contractions tool from the tools tab by touches: its start button, timer checkbox and
 * empty history read their words, and its info opens a dialog as wide as a dialog, on a plain background, its title
 * above its description on one line.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContractionsInfoStartTest : AppStart() {
    @Test
    fun theStartButtonReadsAndTheInfoDialogReadsTitleFirst() {
        val main = openTool(R.string.im_contractions)
        idleUntil("the contractions") { main.findViewById<View>(R.id.bt_contractions_begin)?.isShown == true }
        val empty = main.findViewById<View>(R.id.ev_contractions)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.window.decorView.picture("contractions-empty.png")
        assertEquals(main.getString(R.string.im_contractions_empty), empty.findViewById<TextView>(R.id.tv_empty_list_message).text.toString())
        assertEquals(main.getString(R.string.im_contractions_timer), main.findViewById<TextView>(R.id.cb_contractions_timer).text.toString())
        main.touch(main.findViewById(R.id.iv_info))
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        val title = root.findViewById<TextView>(R.id.tv_info_title)
        val description = root.findViewById<TextView>(R.id.tv_info_description)
        idleUntil("the info dialog") { title.isShown && title.width > 0 }
        val picture = BitmapFactory.decodeFile(root.picture("contractions-info.png").path)
        assertEquals(main.getString(R.string.im_contractions_info_title), title.text.toString())
        assertTrue("the title (${title.lineCount} lines, ${title.width} px) and the description read on one line each", title.lineCount == 1 && description.lineCount == 1)
        assertTrue("the title above the description", title.bottom <= description.top)
        assertEquals("the screen shows through beside the words", 255, Color.alpha(picture.getPixel(picture.width - 1, picture.height - 1)))
        assertEquals(main.getString(R.string.im_contractions_begin), main.findViewById<TextView>(R.id.bt_contractions_begin).text.toString())
    }
}

/**
 * A pregnant user opens the suitcase from the tools tab and adds one from a preset by touches: Create, touched before
 * a name is typed, makes no suitcase; once a name is typed it makes one, whose items show a buy link that opens a page
 * the stand-in answers. An item's row is its main view, so a finger on it reaches the list, and its delete waits past
 * the row's end for a sideways drag, which reveals it 48 dp wide or more over the word Delete; a finger on it removes
 * the item.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SuitcaseAddStartTest : AppStart() {
    @Test
    fun createWaitsForANameAndTheItemsShowTheirBuyLink() {
        val main = openTool(R.string.im_suitcase)
        main.touch(shown(main, R.string.im_suitcase_add))
        idleUntil("the presets") { main.findViewById<View>(R.id.rv_add_suitcase)?.let { it.isShown && (it as ViewGroup).childCount > 0 } == true }
        touch(main.findViewById<ViewGroup>(R.id.rv_add_suitcase).getChildAt(0))
        idleUntil("the create dialog laid out") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bt_add_suitcase)?.let { it.width > 0 } == true }
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        val create = root.findViewById<View>(R.id.bt_add_suitcase)
        root.picture("suitcase-add-empty.png")
        touch(create)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val repository = GlobalContext.get().get<PregnancyRepository>()
        assertTrue("no suitcase made: ${repository.suitcases.map { "'${it.name}'" }}", dialog.isShowing && repository.suitcases.isEmpty())

        val name = root.findViewById<EditText>(R.id.et_add_suitcase_name)
        touch(name)
        // A keyboard types the name into the touched field.
        name.onCreateInputConnection(EditorInfo())!!.commitText("Mine", 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(create.isEnabled)
        root.picture("suitcase-add-named.png")
        touch(create)
        idleUntil("the suitcase's items") { main.window.decorView.allViews().any { it.id == R.id.tv_suitcase_detail_name && it.isShown } }
        fun buy() = main.window.decorView.allViews().firstOrNull { it.id == R.id.iv_suitcase_detail_buy && it.isShown }
        idleUntil("an item's buy link") { buy() != null }
        main.window.decorView.picture("suitcase-items.png")
        val row = generateSequence(buy()!!) { it.parent as View }.first { it.id == R.id.swipe_container }
        assertTrue("the item's main view fills its row, its delete waits past the row's end", row.findViewById<View>(R.id.foregroundContainer).height == row.height && row.findViewById<View>(R.id.backgroundContainer).left >= row.width)
        main.touch(buy()!!)
        val page = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(page.data.toString()).build()).execute().use { it.code })

        // A finger's leftward drag on the row reveals its delete: a picture 48 dp wide or more over the word Delete; a finger on the word removes the item.
        val list = main.findViewById<RecyclerView>(R.id.rv_suitcase_detail)
        val (count, item) = list.adapter!!.itemCount to row.findViewById<TextView>(R.id.tv_suitcase_detail_name).text.toString()
        val place = IntArray(2).also { row.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        listOf(0.9f, 0.7f, 0.5f, 0.3f, 0.1f).mapIndexed { i, at -> MotionEvent.obtain(t, t + 16L * i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, place[0] + row.width * at, place[1] + row.height / 2f, 0) }
            .plus(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, place[0] + row.width * 0.1f, place[1] + row.height / 2f, 0))
            .forEach { main.dispatchTouchEvent(it); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.window.decorView.picture("suitcase-item-delete.png")
        val delete = row.findViewById<View>(R.id.iv_delete)
        val seen = Rect().also { delete.getGlobalVisibleRect(it) }
        val word = row.allViews().filter { it is TextView && it.text.toString() == main.getString(R.string.im_delete) && it.getGlobalVisibleRect(Rect()) }
        assertTrue("the revealed delete ${seen.width()} px wide (48 dp is ${48 * main.resources.displayMetrics.density} px), its word shown: ${word.size}", seen.width() >= 48 * main.resources.displayMetrics.density && word.isNotEmpty())
        touch(word.first())
        idleUntil("'$item' gone") { list.adapter!!.itemCount == count - 1 && list.allViews().none { it.id == R.id.tv_suitcase_detail_name && (it as TextView).text.toString() == item } }
    }
}

/**
 * A pregnant user makes the two-names postcard from the tools tab by touches, a name typed into each field: the
 * postcard shows as a postcard (855 by 1140, as Postcards' coordinates are written for) and draws both names, in
 * black, above their baselines (y 590 and 827). The form reads top to bottom (Background colour, the colours, The
 * two names, the fields, Create) and opens with the first colour checked, and the postcard, no colour touched, has
 * that colour.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PollPostcardStartTest : AppStart() {
    @Test
    fun aPostcardMadeWithTwoNamesDrawsThem() {
        val main = openPostcard(R.string.im_postcards_poll_title)
        idleUntil("the form") { main.findViewById<View>(R.id.bt_postcard_poll_create)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.window.decorView.picture("postcard-poll-form.png")
        val order = listOf(R.id.tv_postcard_background, R.id.rg_postcard_colors, R.id.tv_postcard_poll, R.id.ef_postcard_poll_option_1, R.id.ef_postcard_poll_option_2, R.id.bt_postcard_poll_create)
            .map { id -> main.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationOnScreen(it) }[1].let { it..it + v.height } } }
        assertTrue("top to bottom: Background colour, colours, The two names, two names, Create: $order", order.zipWithNext().all { (a, b) -> a.last <= b.first })
        assertTrue("the first colour checked as the form opens", main.findViewById<RadioButton>(R.id.rb_postcard_color_1).isChecked)
        listOf(R.id.ef_postcard_poll_option_1 to "Anna", R.id.ef_postcard_poll_option_2 to "Maria").forEach { (id, name) ->
            idleUntil("the names' fields") { main.findViewById<View>(id)?.isShown == true }
            main.type(main.findViewById<View>(id).findViewById(R.id.et_field), name)
        }
        main.touch(main.findViewById(R.id.bt_postcard_poll_create))
        val card = drawnPostcard(main, "poll")
        listOf(590, 827).forEach { baseline ->
            val rows = (card.height * (baseline - 60) / 1140) until card.height * baseline / 1140
            val black = rows.sumOf { y -> (0 until card.width).count { x -> Color.red(card.getPixel(x, y)) < 0x40 } }
            assertTrue("$black black pixels of the name above y $baseline", black > 100)
        }
        val first = BitmapFactory.decodeResource(main.resources, R.drawable.dw_postcard_poll_1).getPixel(0, 0)
        val background = card.getPixel(card.width / 10, card.height / 10)
        assertTrue("the untouched colour is the first: %06x, not %06x".format(background and 0xffffff, first and 0xffffff),
            listOf(16, 8, 0).all { Math.abs((background shr it and 0xff) - (first shr it and 0xff)) <= 4 })
    }
}

/**
 * A pregnant user makes the baby's name postcard from the tools tab by touches: Male is ringed as the form opens, a
 * finger on Male keeps the ring on it, not Female, and a finger on Female moves the ring there; a name typed and Create
 * show the postcard drawn on the female picture, plainly apart from the male one, under the name postcard's title.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NamePostcardStartTest : AppStart() {
    @Test
    fun theChosenSexIsRingedAndTheNameMakesAPostcard() {
        val main = openPostcard(R.string.im_postcards_name_title)
        idleUntil("the sexes") { main.findViewById<View>(R.id.rb_postcard_child_name_male)?.let { it.isShown && it.width > 0 } == true }
        val (female, male) = listOf(R.id.rb_postcard_child_name_female, R.id.rb_postcard_child_name_male).map { main.findViewById<View>(it).findViewById<View>(R.id.lav_child) }
        fun ringed(name: String) = BitmapFactory.decodeFile(main.window.decorView.picture(name).path).let { shot ->
            listOf(female, male).map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { shot.getPixel(it[0] + v.width / 2, it[1] + 2) }.let { maxOf(Color.red(it), Color.green(it), Color.blue(it)) < 0x60 } }
        }
        idleUntil("the sexes' pictures") { listOf(female, male).all { it.height > it.paddingTop + it.paddingBottom } }
        assertEquals("Male ringed as the form opens (Female, Male)", listOf(false, true), ringed("postcard-name-open.png"))
        main.touch(male)
        assertEquals("a ring on Male only (Female, Male)", listOf(false, true), ringed("postcard-name-male.png"))
        main.touch(female)
        assertEquals("the ring moved to Female (Female, Male)", listOf(true, false), ringed("postcard-name-female.png"))
        main.type(main.findViewById<View>(R.id.ef_postcard_child_name).findViewById(R.id.et_field), "Anna")
        main.touch(main.findViewById(R.id.bt_postcard_child_name_create))
        val card = drawnPostcard(main, "name")
        assertEquals("the name postcard's screen title", main.getString(R.string.im_postcards_name_title), main.findViewById<TextView>(R.id.tv_postcard).text.toString())
        val (her, his) = listOf(R.drawable.dw_postcard_name_female, R.drawable.dw_postcard_name_male).map { BitmapFactory.decodeResource(main.resources, it).getPixel(0, 0) }
        fun apart(a: Int, b: Int) = listOf(Color.red(a) - Color.red(b), Color.green(a) - Color.green(b), Color.blue(a) - Color.blue(b)).sumOf { Math.abs(it) }
        val back = card.getPixel(card.width / 2, card.height / 4)
        assertTrue("the card %x is the female picture's %x".format(back, her), apart(back, her) < 0x18)
        assertTrue("the female picture %x and the male picture %x plainly differ".format(her, his), apart(her, his) > 0x80)
    }
}

/**
 * A pregnant user makes the progress postcard from the tools tab by touches (Create opens it, no form): its
 * background gives the white numbers a contrast of 4.5:1 or more, and Save and Share stand beside their circles.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProgressPostcardStartTest : AppStart() {
    @Test
    fun whiteNumbersReadAndTheWordsStandBesideTheirCircles() {
        val main = openPostcard(R.string.im_postcards_progress_title)
        val card = drawnPostcard(main, "progress")
        val back = card.getPixel(card.width / 2, card.height / 4)
        // WCAG: white's relative luminance is 1, the background's is from its linearised channels.
        val contrast = listOf(Color.red(back), Color.green(back), Color.blue(back)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 1.05 / (0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] + 0.05) }
        assertTrue("white on %06x reads at %.2f:1, under 4.5:1".format(back and 0xffffff, contrast), contrast >= 4.5)
        fun box(id: Int) = main.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        listOf(R.id.tv_postcard_save to R.id.iv_postcard_save, R.id.tv_postcard_share to R.id.iv_postcard_share).forEach { (word, circle) ->
            val (w, c) = box(word) to box(circle)
            assertTrue("'${main.findViewById<TextView>(word).text}' at $w beside its circle at $c", w.left >= c.right && w.left - c.right <= 16 * main.resources.displayMetrics.density && w.centerY() in c.top..c.bottom)
        }
    }
}

/**
 * A pregnant user makes her birth page from the tools tab by touches: the birth list row opens the create screen,
 * where Create makes no page before the consent is ticked, and a link, a theme and the consent make it; the code the
 * stand-in sends confirms it, and the manage screen saves a new link that the stand-in then holds. The consent box,
 * the switches and the link's change read their words.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BirthListStartTest : AppStart() {
    @Test
    fun theBirthListRowMakesAConfirmedPageWhoseLinkChanges() {
        val main = openTool(R.string.im_tools_birth_list_title)
        fun shown(id: Int) = main.findViewById<View>(id)?.isShown == true
        fun field(id: Int) = main.findViewById<View>(id).findViewById<EditText>(R.id.et_field)
        idleUntil("the create screen") { shown(R.id.bt_birth_list_create_page) }
        main.type(field(R.id.ef_birth_list_create_link), "https://shop.example/list/1")
        main.touch(main.findViewById(R.id.rb_birth_list_create_theme_green))
        val api = GlobalContext.get().get<Retrofit>().create(BirthListApi::class.java)
        val token = GlobalContext.get().get<Preferences>().get("im_prefs_auth_token", "")
        main.touch(main.findViewById(R.id.bt_birth_list_create_page))
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals("no page before the consent is ticked", 404, api.getPage(token, null).execute().code())
        val consent = main.findViewById<TextView>(R.id.cb_birth_list_create_consensus)
        main.touch(consent)
        main.window.decorView.picture("birth-list-create.png")
        assertTrue("the consent reads '${consent.text}'", consent.text.isNotBlank())
        main.touch(main.findViewById(R.id.bt_birth_list_create_page))

        idleUntil("the code screen") { shown(R.id.ov_birth_list_otp) }
        val sent = "Share page OTP for ${GlobalContext.get().get<UserRepository>().user!!.email}: "
        val otp = Path.of(System.getProperty("stub.servers.dir"), "stub-servers.log").toFile().readLines().last { sent in it }.substringAfter(sent)
        main.type(field(R.id.ov_birth_list_otp), otp)
        main.window.decorView.picture("birth-list-otp.png")
        main.touch(main.findViewById(R.id.bt_birth_list_otp))

        idleUntil("the manage screen") { shown(R.id.sw_birth_list_manage_online) }
        val words = listOf(R.id.sw_birth_list_manage_online, R.id.sw_birth_list_manage_thanks, R.id.tv_birth_list_manage_change)
            .map { main.findViewById<TextView>(it).text.toString() }
        main.window.decorView.picture("birth-list-manage.png")
        assertTrue("the switches and the change read $words", words.all { it.isNotBlank() })
        val change = main.findViewById<View>(R.id.tv_birth_list_manage_change)
        main.touch(change)
        val link = field(R.id.ef_birth_list_manage_link)
        main.touch(link)
        // The keyboard selects the link shown and types the new one in its place.
        link.onCreateInputConnection(EditorInfo())!!.run { performContextMenuAction(android.R.id.selectAll); commitText("https://shop.example/list/2", 1) }
        main.touch(change)
        assertEquals("https://shop.example/list/2", api.getPage(token, null).execute().body()!!.birthListUrl)
    }
}

/**
 * A pregnant user opens the weights from the tools tab by touches and writes her weight with a decimal comma, 65,5:
 * Save leaves the app running, on the weight's screen, with a message.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WeightAddStartTest : AppStart() {
    @Test
    fun aWeightWithACommaGetsAMessage() {
        val main = openTool(R.string.im_weights)
        idleUntil("the weights") { main.findViewById<View>(R.id.bt_weights)?.isShown == true }
        main.touch(main.findViewById(R.id.bt_weights))
        idleUntil("the weight's screen") { main.findViewById<View>(R.id.et_add_weight_value)?.isShown == true }
        main.type(main.findViewById(R.id.et_add_weight_value), "65,5")
        main.touch(main.findViewById(R.id.bt_add_weight_save))
        // The message is laid out and fades in over the frames that follow.
        idleUntil("a message") { main.window.decorView.allViews().any { it is Snackbar.SnackbarLayout && it.isShown && it.alpha == 1f } }
        main.window.decorView.picture("weight-add-comma.png")
        assertTrue("the weight's screen", main.findViewById<View>(R.id.et_add_weight_value)?.isShown == true)
    }
}

/** A pregnant user opens My dates from the tools tab by touches: it shows weeks, and Weeks is ticked. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyDatesStartTest : AppStart() {
    @Test
    fun myDatesOpensWithWeeksTicked() {
        val main = openTool(R.string.im_my_dates)
        idleUntil("My dates") { main.findViewById<View>(R.id.rb_my_dates_weeks)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.window.decorView.picture("my-dates.png")
        assertTrue(main.findViewById<RadioButton>(R.id.rb_my_dates_weeks).isChecked)
    }
}

/**
 * A pregnant user opens Fitness from the tools tab by touches, then her quarter's course, and touches its download:
 * the course's exercise videos download and its button turns to run.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FitnessCourseStartTest : AppStart() {
    @Test
    fun aCourseDownloadEndsReadyToRun() {
        val main = openTool(R.string.im_fitness)
        fun course() = main.findViewById<RecyclerView>(R.id.rv_fitness_courses)?.getChildAt(0)?.findViewById<View>(R.id.tv_fitness_circuit_name)
        // A touch while the warm-up download runs is ignored, so the user touches the course again until it opens.
        idleUntil("the course") { main.findViewById<View>(R.id.iv_fitness_course_cta)?.isShown == true || false.also { course()?.let { main.touch(it) } } }
        main.touch(main.findViewById(R.id.iv_fitness_course_cta))
        idleUntil("the run button", Duration.ofSeconds(20)) { main.findViewById<View>(R.id.tv_fitness_course_cta_run)?.isShown == true }
        main.window.decorView.picture("fitness-course-ready.png")
    }
}

/** Opens the postcard titled [title] from the tools tab's Postcards by a finger on its Create. */
internal fun openPostcard(title: Int): Activity = openTool(R.string.im_postcards).also { main ->
    val row = generateSequence(shown(main, title)) { it.parent as View }.first { it.parent is RecyclerView }
    main.touch(row.findViewById(R.id.bt_postcard_create))
}

/**
 * Waits for the postcard made on [main], checks it is drawn in a postcard's shape, not black (its brightest channel
 * above 0x40), and returns its picture.
 */
internal fun drawnPostcard(main: Activity, name: String): Bitmap {
    fun postcard() = main.findViewById<View>(R.id.pv_postcard)
    idleUntil("the postcard's picture") { (postcard() as? ImageView)?.drawable != null }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    main.window.decorView.picture("postcard-$name-screen.png")
    val card = BitmapFactory.decodeFile(postcard().picture("postcard-$name.png").path)
    assertEquals("a postcard's shape", card.width * 1140 / 855f, card.height.toFloat(), 1f)
    assertTrue("the picture shows, not black", card.getPixel(card.width / 2, card.height / 4).let { maxOf(Color.red(it), Color.green(it), Color.blue(it)) } > 0x40)
    return card
}

/** A pregnant user's start, where touches open the tools tab and the tool named [tool]; gives the activity. */
internal fun openTool(tool: Int): Activity {
    val main = pregnantStart()
    main.touch(main.findViewById(R.id.element2))
    main.touch(shown(main, tool))
    return main
}

/** The text view on screen that reads [words], once it shows. */
internal fun shown(activity: Activity, words: Int): View {
    val text = activity.getString(words)
    fun find() = activity.window.decorView.allViews().firstOrNull { it is TextView && it.text.toString() == text && it.isShown && it.width > 0 }
    idleUntil("'$text' on screen") { find() != null }
    return find()!!
}

/**
 * A finger down and up at the middle of [view] (or [at] its height), in its own window (a dialog's too), once it is
 * laid out on screen.
 */
internal fun touch(view: View, at: Float = 0.5f) {
    idleUntil("${view.javaClass.simpleName} on screen") { view.isShown && view.width > 0 && view.height > 0 }
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val (x, y) = IntArray(2).also { view.getLocationInWindow(it) }.let { it[0] + view.width / 2f to it[1] + view.height * at }
    val t = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
