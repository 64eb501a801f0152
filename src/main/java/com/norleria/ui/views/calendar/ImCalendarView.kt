/*
 * Draws one month as a grid of seven-column day cells and reports taps on a cell as its date. Each
 * cell shows a border bitmap chosen by the day's fertility or pregnancy type, small status icons
 * and the day number. initCalendar must be called first: it stores the year and month and builds
 * the day list off the main thread in generateCalendar from the injected repositories and
 * preferences. It then creates an empty touch rectangle per day, enables drawing and fires
 * loadedAction. onMeasure and onDraw both derive the row count from calendarList, and onDraw
 * writes each cell's bounds into touchAreasMap, which onTouchEvent hit-tests when a touch ends.
 */
package com.norleria.ui.views.calendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.norleria.business.between
import com.norleria.commons.daysBetweenDates
import com.norleria.commons.dpToPxF
import com.norleria.commons.isInDay
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.FertilityRepository
import com.norleria.data.MoodsRepository
import com.norleria.data.NotesRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.SexualRelationsRepository
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.ui.R
import com.norleria.ui.enums.CalendarDayType
import com.norleria.ui.models.calendar.CalendarDay
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.Year
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Custom view that also pulls its repositories from Koin; drawing stays disabled until
 * initCalendar has loaded a month, so a layout pass before that measures an empty grid.
 */
class ImCalendarView : View, KoinComponent {

    /**
     * Called from onTouchEvent with the date of every cell whose last drawn bounds contain the
     * point where a touch ended.
     */
    var calendarActions: (LocalDate) -> Unit = {}
    /**
     * Called on the main thread once initCalendar has stored the new day list and requested a
     * redraw, with this view as argument.
     */
    var loadedAction: (ImCalendarView) -> Unit = {}

    /**
     * When true, onDraw prints a row of weekday abbreviations, Monday first, above the grid and
     * shifts all cells down by its height plus a row margin.
     */
    var showDays = false
    /**
     * Set only by initCalendar and read by generateCalendar; lateinit, so both must be assigned
     * before the list is generated.
     */
    private lateinit var year: Year
    private lateinit var month: Month

    /**
     * Resolved lazily from Koin the first time generateCalendar reads them, which happens on the
     * IO dispatcher.
     */
    private val fertilityRepository by inject<FertilityRepository>()
    private val pregnancyRepository by inject<PregnancyRepository>()
    private val moodsRepository by inject<MoodsRepository>()
    private val sexualRelationsRepository by inject<SexualRelationsRepository>()
    private val calendarEventsRepository by inject<CalendarEventsRepository>()
    private val notesRepository by inject<NotesRepository>()
    private val preferences by inject<Preferences>()

    /**
     * Drawables rasterized once in the constructor; each is null if its resource yields no
     * drawable, and every draw site skips a null bitmap.
     */
    private val menstrualDayTinyBitmap: Bitmap?
    private val ovulationTinyBitmap: Bitmap?
    private val ovulationDayTinyBitmap: Bitmap?
    private val dueDateTinyBitmap: Bitmap?
    private val calendarBorderDottedBitmap: Bitmap?
    private val calendarBorderStrokeBitmap: Bitmap?
    private val calendarBorderFullBitmap: Bitmap?
    private val calendarEventTinyBitmap: Bitmap?
    private val sexualRelationTinyBitmap: Bitmap?
    private val moodTinyBitmap: Bitmap?
    private val moodWhiteTinyBitmap: Bitmap?
    private val noteTinyBitmap: Bitmap?

    private val currentDayBlue: Int
    private val darkGray: Int
    private val ovulationEmerald: Int
    private val menstruationRed: Int
    private val pregnancyPink: Int

    private val borderPaint: Paint
    private val cachePaint: Paint
    private val normalPaint: Paint
    private val textPaint: Paint

    private val tempRect: Rect
    private val tempRect2: RectF
    private val whiteFilter: PorterDuffColorFilter

    /**
     * Two dp in pixels, used as the horizontal gap between columns and the vertical gap between
     * rows.
     */
    private val margin: Float
    /**
     * Main-thread scope used by initCalendar, so UI state is only updated from it after the IO
     * work returns.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var loadJob: Job? = null

    /**
     * Every day of the visible weeks in display order, Monday to Sunday per row, so once loaded
     * its size is a multiple of seven.
     */
    private var calendarList: List<CalendarDay> = emptyList()
    /**
     * Maps each listed day to the rectangle it occupied in the last onDraw; entries are created in
     * initCalendar and only resized while drawing, never added there.
     */
    private var touchAreasMap: MutableMap<CalendarDay, RectF> = mutableMapOf()

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Loads all bitmaps, colors, paints and reusable rectangles up front so that onDraw allocates
     * little per cell.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        menstrualDayTinyBitmap = context.getDrawable(R.drawable.ic_menstrual_day_tiny)?.toBitmap()
        ovulationTinyBitmap = context.getDrawable(R.drawable.ic_ovulation_period_tiny)?.toBitmap()
        ovulationDayTinyBitmap = context.getDrawable(R.drawable.ic_ovulation_day_tiny)?.toBitmap()
        dueDateTinyBitmap = context.getDrawable(R.drawable.ic_due_date_tiny)?.toBitmap()
        calendarBorderDottedBitmap = context.getDrawable(R.drawable.ic_calendar_border_dotted)?.toBitmap()
        calendarBorderStrokeBitmap = context.getDrawable(R.drawable.ic_calendar_border_stroke)?.toBitmap()
        calendarBorderFullBitmap = context.getDrawable(R.drawable.ic_calendar_border_full)?.toBitmap()
        calendarEventTinyBitmap = context.getDrawable(R.drawable.ic_calendar_event_tiny)?.toBitmap()
        sexualRelationTinyBitmap = context.getDrawable(R.drawable.ic_heart_tiny)?.toBitmap()
        moodTinyBitmap = context.getDrawable(R.drawable.ic_mood_tiny)?.toBitmap()
        moodWhiteTinyBitmap = context.getDrawable(R.drawable.ic_mood_white_tiny)?.toBitmap()
        noteTinyBitmap = context.getDrawable(R.drawable.ic_note_tiny)?.toBitmap()

        // Resolved once here; onDraw wraps them in PorterDuff filters to tint the single-color
        // border bitmaps per day type.
        currentDayBlue = context.getColor(R.color.im_normal_current_day_blue)
        darkGray = context.getColor(R.color.im_gray_40)
        ovulationEmerald = context.getColor(R.color.im_ovulation_emerald)
        menstruationRed = context.getColor(R.color.im_menstruation_red)
        pregnancyPink = context.getColor(R.color.im_carissma_pink)

        // Paint for border bitmaps; its color filter and alpha are rewritten for every cell in
        // onDraw, so settings from the previous cell do not carry over.
        borderPaint = Paint().apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            isAntiAlias = true
            style = Paint.Style.STROKE
            isFilterBitmap = true
        }
        cachePaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
        normalPaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
        // The text size set here is overwritten in onDraw relative to the cell width, both for the
        // weekday labels and for the day numbers.
        textPaint = Paint().apply {
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(context, R.font.circular_std_medium)
            textSize = dpToPxF(14f)
            textAlign = Paint.Align.CENTER
        }
        // Scratch rectangles shared by all icon draws: tempRect holds a bitmap's source bounds or
        // text bounds, tempRect2 the destination inside a cell.
        tempRect = Rect()
        tempRect2 = RectF()
        // SRC_ATOP keeps each icon's alpha shape but paints it solid white, used to turn icons
        // white on the filled current-day cell.
        whiteFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

        margin = dpToPxF(2f)

        // No drawing happens until initCalendar re-enables it after the day list is ready.
        setWillNotDraw(true)
        // Renders into a hardware layer composited with cachePaint, so the many bitmap draws are
        // reused until the view is invalidated.
        setLayerType(LAYER_TYPE_HARDWARE, cachePaint)
    }

    /**
     * Derives the height from the width, since cells are 1.363661 times taller than wide. Example
     * with a 700 px width and a 4 px margin: singleDay is 700 / 7 - 4 = 96, desiredWidth is 96 * 7
     * + 4 * 7 = 700, and five rows give 1.363661 * 96 * 5 + 4 * 6 ≈ 679 px, plus the weekday
     * header's height when showDays is on.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Zero before initCalendar finishes, so an unloaded view asks only for the margin term of
        // the height and the header.
        val totalRows = calendarList.size.div(7)
        // Both expressions evaluate to margin; onDraw computes them the same way, and the two must
        // agree or drawn cells would not match the measured size.
        val singleMargin = margin * 8 / 8f
        val rowMargin = (margin * (totalRows + 1) / (totalRows + 1f))

        val singleDay = (widthSize.toFloat() / 7) - singleMargin
        val desiredWidth = ((singleDay * 7) + (singleMargin * 7)).roundToInt()
        var labelHeight = 0
        if (showDays) {
            textPaint.textSize = (singleDay * 0.279955f)
            textPaint.getTextBounds("WWW", 0, 3, tempRect)
            labelHeight = (tempRect.height() + rowMargin).roundToInt()
        }
        val desiredHeight = ((1.363661f * singleDay * totalRows) + (rowMargin * 6) + labelHeight).roundToInt()

        // EXACTLY keeps the given size, AT_MOST caps the desired size by it, and UNSPECIFIED takes
        // the desired size.
        widthSize = when (widthMode) {
            MeasureSpec.EXACTLY -> {
                widthSize
            }
            MeasureSpec.AT_MOST -> {
                Math.min(desiredWidth, widthSize)
            }
            else -> {
                desiredWidth
            }
        }

        heightSize = when (heightMode) {
            MeasureSpec.EXACTLY -> {
                heightSize
            }
            MeasureSpec.AT_MOST -> {
                Math.min(desiredHeight, heightSize)
            }
            else -> {
                desiredHeight
            }
        }
        setMeasuredDimension(if (widthSize < 0) 0 else widthSize, if (heightSize < 0) 0 else heightSize)
    }

    /**
     * Lays out a cell per day from the live width and draws its border, type icon, event, heart,
     * mood and note icons and number, while storing each cell's bounds for touch handling. Days
     * outside the month are drawn with all paints at alpha 51 out of 255, about a fifth.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val totalRows = calendarList.size.div(7)
        val singleMargin = margin * 8 / 8f
        val rowMargin = (margin * (totalRows + 1) / (totalRows + 1f))
        val singleDay = (width.toFloat() / 7) - singleMargin
        // Same 1.363661 aspect ratio as onMeasure, so with singleDay 96 a cell is about 131 px
        // tall before the row margin is removed.
        val singleDayHeight = (singleDay * 1.363661f)

        // In the layout editor only a rectangle the size of the view is drawn, with no day data.
        if (isInEditMode) {
            canvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), normalPaint)
        } else {

            if (canvas != null) {

                // Height of the weekday header in pixels, zero when showDays is off; added to
                // every cell's top below.
                var labelHeight = 0

                if (showDays) {
                    textPaint.textSize = (singleDay * 0.279955f)
                    textPaint.color = darkGray
                    // The bounds of one fixed three-letter sample give a single label height for
                    // all seven labels, so they share a baseline.
                    textPaint.getTextBounds("WWW", 0, 3, tempRect)
                    labelHeight = tempRect.height()
                    // The x expression is the midpoint of column 0's left and right edges, the
                    // same cell math as in the loop; the following lines repeat it for columns 1
                    // to 6. With singleDay 96 and margin 4 it is (4 + 96) / 2 = 50.
                    canvas.drawText("LUN", ((singleMargin + singleDay) * 0f + singleMargin + ((singleMargin + singleDay) * 0 + singleMargin + singleDay - singleMargin)) * 0.5f, labelHeight.toFloat(), textPaint)
                    canvas.drawText("MAR", ((singleMargin + singleDay) * 1f + singleMargin + ((singleMargin + singleDay) * 1 + singleMargin + singleDay - singleMargin)) * 0.5f, labelHeight.toFloat(), textPaint)
                    canvas.drawText("MER", ((singleMargin + singleDay) * 2f + singleMargin + ((singleMargin + singleDay) * 2 + singleMargin + singleDay - singleMargin)) * 0.5f, labelHeight.toFloat(), textPaint)
                    canvas.drawText("GIO", ((singleMargin + singleDay) * 3f + singleMargin + ((singleMargin + singleDay) * 3 + singleMargin + singleDay - singleMargin)) * 0.5f, labelHeight.toFloat(), textPaint)
                    canvas.drawText("VEN", ((singleMargin + singleDay) * 4f + singleMargin + ((singleMargin + singleDay) * 4 + singleMargin + singleDay - singleMargin)) * 0.5f, labelHeight.toFloat(), textPaint)
                    canvas.drawText("SAB", ((singleMargin + singleDay) * 5f + singleMargin + ((singleMargin + singleDay) * 5 + singleMargin + singleDay - singleMargin)) * 0.5f, labelHeight.toFloat(), textPaint)
                    canvas.drawText("DOM", ((singleMargin + singleDay) * 6f + singleMargin + ((singleMargin + singleDay) * 6 + singleMargin + singleDay - singleMargin)) * 0.5f, labelHeight.toFloat(), textPaint)
                    // Becomes the header's full height, including the gap before the first row.
                    labelHeight = (labelHeight + rowMargin).roundToInt()
                }

                // Day numbers use about 39 percent of the cell width as text size.
                textPaint.textSize = (singleDay * 0.391937f)

                // Declared outside the loops; every branch of the type switch assigns it, so each
                // cell draws its own border.
                var bitmap: Bitmap? = null
                for (row in 0 until totalRows) {
                    for (weekDay in 0 until 7) {

                        // Row-major indexing that relies on calendarList holding exactly totalRows
                        // * 7 days.
                        val calendarDay = calendarList[row * 7 + weekDay]

                        // Example with singleDay 96 and margin 4: column 0 spans 4 to 96 and
                        // column 1 spans 104 to 196, leaving an 8 px gap between cells.
                        val left = (singleMargin + singleDay) * weekDay + singleMargin
                        val right = left + singleDay - singleMargin
                        // The row gap is added above each row, and labelHeight pushes the whole
                        // grid below the weekday header.
                        val top = (rowMargin + singleDayHeight) * row + rowMargin + labelHeight
                        val bottom = top + singleDayHeight - rowMargin

                        // Only updates a rectangle created by initCalendar; a day missing from the
                        // map gets no touch area.
                        touchAreasMap[calendarDay]?.set(left, top, right, bottom)

                        val today = calendarDay.current

                        // The current day gets the filled border with white text; other days get a
                        // stroke border when normal, or a dotted border and text in the type's
                        // color.
                        when(calendarDay.type) {
                            CalendarDayType.Normal -> {
                                // Normal days are untinted, except today, which is filled in the
                                // current-day blue.
                                if (today){
                                    textPaint.color = Color.WHITE
                                    bitmap = calendarBorderFullBitmap
                                    borderPaint.colorFilter = PorterDuffColorFilter(currentDayBlue, PorterDuff.Mode.SRC_ATOP)
                                } else {
                                    textPaint.color = Color.BLACK
                                    bitmap = calendarBorderStrokeBitmap
                                    borderPaint.colorFilter = null
                                }
                            }
                            CalendarDayType.Fertile -> {
                                borderPaint.colorFilter = PorterDuffColorFilter(ovulationEmerald, PorterDuff.Mode.SRC_ATOP)
                                if (today){
                                    textPaint.color = Color.WHITE
                                    bitmap = calendarBorderFullBitmap
                                } else {
                                    textPaint.color = ovulationEmerald
                                    bitmap = calendarBorderDottedBitmap
                                }
                            }
                            CalendarDayType.Ovulation -> {
                                borderPaint.colorFilter = PorterDuffColorFilter(ovulationEmerald, PorterDuff.Mode.SRC_ATOP)
                                if (today){
                                    textPaint.color = Color.WHITE
                                    bitmap = calendarBorderFullBitmap
                                } else {
                                    textPaint.color = ovulationEmerald
                                    bitmap = calendarBorderDottedBitmap
                                }
                            }
                            CalendarDayType.Menstruation -> {
                                borderPaint.colorFilter = PorterDuffColorFilter(menstruationRed, PorterDuff.Mode.SRC_ATOP)
                                if (today){
                                    textPaint.color = Color.WHITE
                                    bitmap = calendarBorderFullBitmap
                                } else {
                                    textPaint.color = menstruationRed
                                    bitmap = calendarBorderDottedBitmap
                                }
                            }
                            CalendarDayType.DueDate -> {
                                borderPaint.colorFilter = PorterDuffColorFilter(pregnancyPink, PorterDuff.Mode.SRC_ATOP)
                                if (today){
                                    textPaint.color = Color.WHITE
                                    bitmap = calendarBorderFullBitmap
                                } else {
                                    textPaint.color = pregnancyPink
                                    bitmap = calendarBorderDottedBitmap
                                }
                            }
                        }

                        // On the current day every small icon is painted white so it stays visible
                        // on the filled border.
                        if (today) {
                            normalPaint.colorFilter = whiteFilter
                        } else {
                            normalPaint.colorFilter = null
                        }

                        val sexualRelations = calendarDay.sexualRelations
                        val moods = calendarDay.moods
                        val calendarEvents = calendarDay.calendarEvents

                        // A heart is shown only when at least one of the four flags is set, and
                        // generateCalendar already attaches the record only in that case.
                        val sex = sexualRelations != null && (sexualRelations.condom || sexualRelations.unprotected || sexualRelations.masturbation || sexualRelations.desire)
                        // True only when a mood record exists and its list is non-empty.
                        val mood = !moods?.moods.isNullOrEmpty()
                        val note = calendarDay.notes

                        // Days from the adjoining months in the first and last rows are faded on
                        // every paint.
                        if (calendarDay.currentMonth) {
                            borderPaint.alpha = 255
                            textPaint.alpha = 255
                            normalPaint.alpha = 255
                        } else {
                            borderPaint.alpha = 51
                            textPaint.alpha = 51
                            normalPaint.alpha = 51
                        }

                        // The border bitmap is stretched over the whole cell rectangle; the RectF
                        // here is allocated per cell.
                        if (bitmap != null) {
                            canvas.drawBitmap(bitmap, null, RectF(left, top, right, bottom), borderPaint)
                        }
                        // The type icon sits in the cell's top-left corner, positioned and sized
                        // as fractions of the cell width so it scales with the view; only one of
                        // these four blocks can match a cell.
                        if (calendarDay.type == CalendarDayType.Menstruation) {
                            menstrualDayTinyBitmap?.let {
                                val left = left + (singleDay * 0.12038f)
                                val top = top + (singleDay * 0.106382f)
                                tempRect.set(0, 0, it.width, it.height)
                                // Example with singleDay 96: the icon is about 18.9 by 24.6 px,
                                // placed about 11.6 px right of and 10.2 px below the cell corner.
                                tempRect2.set(left, top, left + (singleDay * 0.196808f), top + (singleDay * 0.256718f))
                                canvas.drawBitmap(it, tempRect, tempRect2, normalPaint)
                            }
                        }
                        if (calendarDay.type == CalendarDayType.Fertile) {
                            ovulationTinyBitmap?.let {
                                val left = left + (singleDay * 0.134378f)
                                val top = top + (singleDay * 0.109182f)
                                tempRect.set(0, 0, it.width, it.height)
                                tempRect2.set(left, top, left + (singleDay * 0.255319f), top + (singleDay * 0.279395f))
                                canvas.drawBitmap(it, tempRect, tempRect2, normalPaint)
                            }
                        }
                        // This icon is drawn square, its computed width used for both sides.
                        if (calendarDay.type == CalendarDayType.Ovulation) {
                            ovulationDayTinyBitmap?.let {
                                val left = left + (singleDay * 0.111982f)
                                val top = top + (singleDay * 0.089585f)
                                val width = (singleDay * 0.273516f)
                                tempRect.set(0, 0, it.width, it.height)
                                tempRect2.set(left, top, left + width, top + width)
                                canvas.drawBitmap(it, tempRect, tempRect2, normalPaint)
                            }
                        }
                        if (calendarDay.type == CalendarDayType.DueDate) {
                            dueDateTinyBitmap?.let {
                                val left = left + (singleDay * 0.086786f)
                                val top = top + (singleDay * 0.092385f)
                                tempRect.set(0, 0, it.width, it.height)
                                tempRect2.set(left, top, left + (singleDay * 0.222284f), top + (singleDay * 0.260638f))
                                canvas.drawBitmap(it, tempRect, tempRect2, normalPaint)
                            }
                        }
                        // The event icon is anchored to the right: its right side is inset from
                        // the cell's right edge and it extends width pixels leftwards.
                        if (calendarEvents) {
                            calendarEventTinyBitmap?.let {
                                val width = (singleDay * 0.204647f)
                                val left = right - (singleDay * 0.114781f)
                                val top = top + (singleDay * 0.131578f)
                                tempRect.set(0, 0, it.width, it.height)
                                tempRect2.set(left - width, top, left, top + width)
                                canvas.drawBitmap(it, tempRect, tempRect2, normalPaint)
                            }
                        }

                        // Icon sizes as fractions of the cell width; noteMargin is the gap between
                        // neighbouring icons, half of 0.044792 of the width.
                        val sexHeight = (singleDay * 0.227883f)
                        val sexWidth = (singleDay * 0.189529f)
                        val moodHeight = (singleDay * 0.209966f)
                        val moodTop = (singleDay * 0.210526f)
                        val noteHeight = (singleDay * 0.213325f)
                        val noteMargin = (singleDay * 0.044792f * 0.5f)

                        // each icon centred in the cell
                        var sexLeft = (left + singleDay * 0.5f) - sexHeight * 0.5f
                        var sexRight = (left + singleDay * 0.5f) + sexHeight * 0.5f
                        var moodLeft = (left + singleDay * 0.5f) - moodHeight * 0.5f
                        var moodRight = (left + singleDay * 0.5f) + moodHeight * 0.5f
                        var noteLeft = (left + singleDay * 0.5f) - noteHeight * 0.5f
                        var noteRight = (left + singleDay * 0.5f) + noteHeight * 0.5f

                        // spread the icons apart when more than one is shown
                        if (sex && mood && note) {
                            // With all three icons the mood icon stays centred, the heart ends
                            // noteMargin before the mood's left edge and the note starts
                            // noteMargin after its right edge.
                            sexLeft = moodLeft - sexHeight - noteMargin
                            sexRight = sexLeft + sexHeight
                            noteLeft = moodRight + noteMargin
                            noteRight = noteLeft + noteHeight
                        } else if (sex && !mood && note) {
                            // With two icons each moves away from the centre: here the heart
                            // shifts left by half the note width minus the gap and the note shifts
                            // right by half the heart width plus the gap; the other pairs follow
                            // the same pattern.
                            sexLeft = sexLeft - (noteHeight * 0.5f - noteMargin)
                            sexRight = sexLeft + sexHeight
                            noteLeft = noteLeft + (sexHeight * 0.5f + noteMargin)
                            noteRight = noteLeft + noteHeight
                        } else if (sex && mood && !note) {
                            sexLeft = sexLeft - (moodHeight * 0.5f - noteMargin)
                            sexRight = sexLeft + sexHeight
                            moodLeft = moodLeft + (sexHeight * 0.5f + noteMargin)
                            moodRight = moodLeft + moodHeight
                        } else if (!sex && mood && note) {
                            moodLeft = moodLeft - (noteHeight * 0.5f - noteMargin)
                            moodRight = moodLeft + moodHeight
                            noteLeft = noteLeft + (moodHeight * 0.5f + noteMargin)
                            noteRight = noteLeft + noteHeight
                        }

                        // Every bottom-row icon is lifted this far above the cell's bottom edge.
                        val icoHeight = singleDay * 0.12318f

                        if (sex) {
                            sexualRelationTinyBitmap?.let {
                                // The heart rectangle is sexHeight wide and sexWidth tall, with
                                // its bottom edge icoHeight above the cell bottom.
                                val ic_top = bottom - sexWidth - icoHeight
                                tempRect.set(0, 0, it.width, it.height)
                                tempRect2.set(sexLeft, ic_top, sexRight, ic_top + sexWidth)
                                canvas.drawBitmap(it, tempRect, tempRect2, normalPaint)
                            }
                        }
                        if (mood) {
                            // On the current day the white mood bitmap is used, on top of the
                            // white filter already set on normalPaint.
                            val image = if (today) moodWhiteTinyBitmap else moodTinyBitmap
                            image?.let {
                                // moodTop serves as the mood icon's height, so its bottom lines up
                                // with those of the heart and the note.
                                val ic_top = bottom - moodTop - icoHeight
                                tempRect.set(0, 0, it.width, it.height)
                                tempRect2.set(moodLeft, ic_top, moodRight, ic_top + moodTop)
                                canvas.drawBitmap(it, tempRect, tempRect2, normalPaint)
                            }
                        }
                        if (note) {
                            noteTinyBitmap?.let {
                                // The note reuses the heart's height, sexWidth, with its own width
                                // from noteLeft to noteRight.
                                val ic_top = bottom - sexWidth - icoHeight
                                tempRect.set(0, 0, it.width, it.height)
                                tempRect2.set(noteLeft, ic_top, noteRight, ic_top + sexWidth)
                                canvas.drawBitmap(it, tempRect, tempRect2, normalPaint)
                            }
                        }

                        // Centre of the cell; with textAlign CENTER the x value is the text's
                        // horizontal centre.
                        val textX = (left + singleDay * 0.5f).roundToInt()
                        val textY = (top + singleDayHeight * 0.5f).roundToInt()

                        val text = calendarDay.number.toString()

                        textPaint.getTextBounds(text, 0, text.length, tempRect)
                        // The bounds are moved so their top lies half a text height below the cell
                        // centre, and that top is then used as the baseline, which places the
                        // digits roughly centred vertically.
                        tempRect.offsetTo(textX, textY + tempRect.height() / 2)

                        canvas.drawText(text, tempRect.left.toFloat(), tempRect.top.toFloat(), textPaint)
                    }
                }
            }
        }
    }

    /**
     * Consumes every event so the view keeps receiving the gesture until release; only ACTION_UP
     * triggers callbacks. Before the first draw all rectangles are empty and RectF.contains
     * returns false for them, so taps do nothing.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            // Every matching day is reported, so overlapping rectangles would produce more than
            // one callback for a single tap.
            val filter = touchAreasMap.filter { it.value.contains(event.x, event.y) }
            filter.forEach {
                calendarActions(it.key.date)
            }
        }
        return true
    }

    /**
     * Loads a month and must run before the view can draw or respond to taps. The coroutine
     * resumes on the main thread, so calendarList and touchAreasMap are only replaced there.
     */
    fun initCalendar(year: Year, month: Month) {
        this.year = year
        this.month = month
        loadJob?.cancel()
        loadJob = scope.launch {
            // Suspends while the list is built on the IO dispatcher; the grid starts on a Monday,
            // matching the header labels.
            calendarList = generateCalendar(DayOfWeek.MONDAY)

            // one touch area per day, filled in while drawing
            touchAreasMap.clear()
            calendarList.forEach { day ->
                touchAreasMap[day] = RectF()
            }
            // Drawing is enabled only now that rows exist; onDraw was skipped until this point.
            setWillNotDraw(false)
            // Requests the relayout for the new row count and the redraw that fills in the touch
            // rectangles.
            requestLayout()
            postInvalidate()
            loadedAction(this@ImCalendarView)
        }
    }

    /**
     * Walks day by day from the Monday on or before the 1st and classifies each date with the
     * fertility repository. Pregnancy rules then override that result, and whole weeks are
     * collected until a week ends in the following month. For each day it also looks up events,
     * moods, sexual relations and notes. Runs on Dispatchers.IO and reads the year and month set
     * by initCalendar.
     */
    private suspend fun generateCalendar(dayOfWeek: DayOfWeek): List<CalendarDay> = withContext(Dispatchers.IO) {
        val list = mutableListOf<CalendarDay>()
        val firstDay = LocalDate.of(year.value, month, 1)
        // Days from the Monday on or before the 1st up to the 1st; for a month starting on a
        // Wednesday it is 2, so the grid begins two days earlier.
        val firstStartWeek = daysBetweenDates(firstDay.with(TemporalAdjusters.previousOrSame(dayOfWeek)), firstDay)

        var startDate = firstDay
        // Zero when the month starts on a Monday, leaving the start at the 1st.
        if (firstStartWeek > 0) startDate = firstDay.minusDays(firstStartWeek.toLong())

        // First day of the following month: the exclusive end for currentMonth and, through its
        // month, the stop condition.
        val endDate = firstDay.with(TemporalAdjusters.firstDayOfNextMonth())
        val lastMonth = endDate.month
        // Holds one week at a time; days move into list only when seven are present, so list grows
        // by whole rows.
        val weekTemp = mutableListOf<CalendarDay>()

        // Pregnancies ended by abortion are dropped; each remaining one maps to its start and an
        // end taken from endDate, else fixedDeliveryDate, else assumedDeliveryDate.
        val pregnancies = pregnancyRepository.pregnancies
            .filter { it.endReason != PregnancyEndReason.Abortion }
            .associate { pregnancy ->
                val startPregnancy = pregnancy.startDate
                val endPregnancy = pregnancy.endDate
                    ?: pregnancy.fixedDeliveryDate
                        ?: pregnancy.assumedDeliveryDate
                pregnancy to (startPregnancy to endPregnancy)
            }

        // Each pregnancy gets a span from its end to the date of the first fertility period, in
        // repository order, after that end, or to one year after the end when none follows; days
        // in it are later forced to Normal. A null end gives a span with both sides null.
        val gaps = mutableListOf<Pair<LocalDate?, LocalDate?>>()
        pregnancies.values.forEach {
            val pregnancyDueDate = it.second
            val nextFertilityPeriodStartDate = fertilityRepository.periods.firstOrNull {
                pregnancyDueDate?.let { startDate -> it.date.isAfter(startDate) } ?: false
            }?.date
                ?: pregnancyDueDate?.plusYears(1)
            gaps.add(pregnancyDueDate to nextFertilityPeriodStartDate)
        }

        // Ends only through the break below, after a completed week whose last day lies in the
        // next month.
        while (true) {
            val day = fertilityRepository.dayType(startDate)

            // Maps the repository's detailed day types to the display types; every menstrual day
            // becomes Menstruation and every fecund variant Fertile.
            var mark = when (day) {
                FecundDayType.Menstrual1,
                FecundDayType.Menstrual2,
                FecundDayType.Menstrual3,
                FecundDayType.Menstrual4,
                FecundDayType.Menstrual5,
                FecundDayType.Menstrual6,
                FecundDayType.Menstrual7,
                FecundDayType.Menstrual8,
                FecundDayType.Menstrual9,
                FecundDayType.Menstrual10 -> CalendarDayType.Menstruation

                FecundDayType.FecundStrongerMale,
                FecundDayType.FecundStrongMale,
                FecundDayType.FecundWeakMale,
                FecundDayType.FecundWeakerMale,
                FecundDayType.FecundStrongFemale,
                FecundDayType.FecundStrongerFemale,
                FecundDayType.FecundWeakFemale,
                FecundDayType.FecundWeakerFemale -> CalendarDayType.Fertile

                FecundDayType.Follicular -> CalendarDayType.Normal
                FecundDayType.Ovulation -> CalendarDayType.Ovulation
                FecundDayType.Luteal -> CalendarDayType.Normal
                FecundDayType.Neutral -> CalendarDayType.Normal
                FecundDayType.Nil -> CalendarDayType.Normal
                FecundDayType.Pregnant -> CalendarDayType.Normal

                // A DueDate day type is kept only if the date lies within a pregnancy with neither
                // endDate nor fixedDeliveryDate set, whose end therefore came from
                // assumedDeliveryDate; otherwise the day is Normal.
                FecundDayType.DueDate -> {
                    var markTemp = CalendarDayType.Normal
                    pregnancies.forEach { (it, values) ->
                        val startPregnancy = values.first
                        val endPregnancy = values.second
                        if (startDate.between(startPregnancy, endPregnancy) && it.endDate == null && it.fixedDeliveryDate == null) {
                            markTemp = CalendarDayType.DueDate
                        }
                    }
                    markTemp
                }

                FecundDayType.AbortionDay,
                FecundDayType.PostAbortion -> CalendarDayType.Normal
            }

            // Applied after the type mapping, so the post-pregnancy span overrides any menstrual
            // or fertile mark; its end is passed with endInclusive = false.
            gaps.forEach {
                if (startDate.between(it.first, it.second, endInclusive = false)) mark = CalendarDayType.Normal
            }

            // Read from preferences on every iteration of the loop, with a default of 5.
            val pregnancyDuration = preferences.get("im_prefs_fertility_menstrual_flow_duration_days", AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS).toLong()

            // Runs last, so it overrides the gap check: a date equal to a pregnancy's end becomes
            // DueDate, and dates from the start plus the configured days up to the end become
            // Normal. With the default 5, the earlier days of a pregnancy keep whatever mark they
            // had.
            pregnancies.values.forEach {
                when {
                    startDate == it.second -> mark = CalendarDayType.DueDate
                    startDate.between(it.first.plusDays(pregnancyDuration), it.second) -> mark = CalendarDayType.Normal
                    else -> Unit
                }
            }

            // Inclusive of the 1st and exclusive of endDate, so only the month's own days count as
            // current.
            val currentMonth = startDate.isAfter(firstDay.minusDays(1)) && startDate.isBefore(endDate)
            val number = startDate.dayOfMonth
            // Compared with the device's current date at the time the list is generated.
            val isToday = startDate == LocalDate.now()
            val calendarDay = CalendarDay(number, startDate, isToday, currentMonth, mark)
            // Each day scans the whole event list; only whether any event falls on that day is
            // kept.
            calendarDay.calendarEvents = calendarEventsRepository.calendarEvents.filter { with(it.dateTime) {
                isInDay(calendarDay.date)
            } }.isNotEmpty()

            // Only the first mood record for the date is considered, and it is attached only if
            // its mood list is non-empty.
            moodsRepository.moods.find { it.getDay() == calendarDay.date }?.let {
                if (it.moods.isNotEmpty()) {
                    calendarDay.moods = it
                }
            }

            // The first sexual-relation record for the day is attached only when at least one flag
            // is set, which onDraw checks again.
            sexualRelationsRepository.sexualRelations.find { it.day == calendarDay.date }?.let {
                if (it.condom || it.unprotected || it.masturbation || it.desire) {
                    calendarDay.sexualRelations = it
                }
            }

            // Any note dated that day sets the flag; the note itself is not kept.
            notesRepository.notes.find { it.dayDate == calendarDay.date }?.let {
                calendarDay.notes = true
            }

            weekTemp.add(calendarDay)
            // Example: a 30-day month starting on a Monday fills four weeks with days 1 to 28; the
            // fifth week holds the 29th, the 30th and five days of the next month, its Sunday is
            // in the next month, so the loop stops with 35 days. If a month ends on a Sunday, one
            // more week made only of next-month days is added before stopping.
            if (weekTemp.size == 7) {
                weekTemp.forEach { list.add(it)}
                weekTemp.clear()
                if (startDate.month == lastMonth) break
            }
            startDate = startDate.plusDays(1)
        }
        // The row count in onMeasure and onDraw is this list's size divided by seven.
        return@withContext list
    }
}
