/*
 * A labelled input row for Android layouts that wraps an EditText with a caption, a suffix, an
 * optional icon pair and a character counter, and can replace the keyboard with a date, time,
 * duration or list dialog. Construction inflates the layout, reads the XML attributes, applies the
 * layout state, and only then wires the listeners and builds the one dialog that the chosen type
 * needs. Dialogs open when the EditText gains focus and clear that focus when dismissed, so each
 * new tap opens them again. Every picker writes its result through the text property, whose setter
 * refreshes the layout. The nested BindingAdapters object exposes text, suffix, length, label and
 * selection to two-way data binding.
 */
package com.norleria.ibitextfield

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

class IBITextField(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var mBaseLayout : LinearLayout
    private var mLabel : TextView
    private var mEditText : EditText

    private var mSuffixLabel : TextView

    private var mIconImageView: ImageView
    private var mCharCounterTextView: TextView

    /**
     * Choices for the list dialog, filled once from android:entries in initAttributes;
     * selectedEntry indexes into this list.
     */
    private val entries = ArrayList<CharSequence>()

    private var label: String
        get() = mLabel.text.toString()
        set(value) {
            mLabel.text = value
        }

    /**
     * Reads and writes the EditText directly; the setter calls updateLayout so the background
     * switches between its empty and filled drawables to match the new content.
     */
    var text: String
        get() = mEditText.text.toString()
        set(value) {
            mEditText.setText(value)
            updateLayout()
        }

    /**
     * An empty suffix hides the suffix view through updateSuffixLayout, and any other value shows
     * it.
     */
    var suffix: String
        get() = mSuffixLabel.text.toString()
        set(value) {
            mSuffixLabel.text = value
            updateSuffixLayout()
        }

    /**
     * When this equals DEFAULT_MAX_LENGTH, updateLayout installs no filter and no counter, so that
     * constant is the "no limit" value; any other value is applied when updateLayout next runs.
     */
    private var mMaxLength : Float = DEFAULT_MAX_LENGTH
        set(value) {
            field = value
            updateLayout()
        }

    companion object {
        const val DEFAULT_MAX_LENGTH = 7.7f
    }

    // The setter stores the format string and rebuilds the formatter
    private var dateformat = "dd/MM/yyyy"
        set(value){
            field = value
            sdformat = SimpleDateFormat(value, Locale.getDefault())
        }
    /**
     * Holds the date shown by the date dialog. It starts at the current time, is updated from the
     * text before each showing, and is written by the dialog callback.
     */
    private val mCalendar = Calendar.getInstance()

    /**
     * Declared after dateformat because its initializer reads that property; a later dateformat
     * assignment replaces this formatter.
     */
    private var sdformat = SimpleDateFormat(dateformat, Locale.getDefault())

    private var hint: String
        get() = mEditText.hint.toString()
        set(value) {mEditText.hint = value}

    /**
     * The setter copies the chosen entry into text, or clears text for null, so the value must be
     * a valid index into entries or null.
     */
    private var selectedEntry : Int? = null
        set(value) {
            field = value
            selectedEntryUpdated()

            if(value != null){
                text = entries[value].toString()
            } else {
                text = ""
            }

        }

    private fun selectedEntryUpdated() {

    }

    /**
     * Chosen by the ibi_type attribute; anything other than NONE makes focus open a dialog instead
     * of the keyboard.
     */
    private enum class SpecialPicker {
        NONE,
        DATE,
        TIME,
        DURATION,
        SPINNER
    }
    private var mSpecialPicker : SpecialPicker = SpecialPicker.NONE

    private var mDatePicker : DatePickerDialog? = null

    /**
     * Hour and minute last chosen or parsed; both start at 0, so an empty field opens the time
     * dialog at 00:00.
     */
    private var mTimeHour = 0
    private var mTimeMinute = 0
    private var mTimePicker : TimePickerDialog? = null

    private var mDurationPickerDialog: AlertDialog? = null
    private var mEntrySelectionDialog: AlertDialog? = null

    private var iconOn: Drawable? = null
        set(value) {
            field = value
            updateIcons(false)
        }
    private var iconOff: Drawable? = null
        set(value) {
            field = value
            updateIcons(false)
        }

    /**
     * Applied to the EditText only by updateLayout; TYPE_NULL keeps the keyboard from treating the
     * field as text entry, which the picker types rely on.
     */
    private var inputType = InputType.TYPE_NULL
    private var mCounterWatcherAdded = false
    private var mMaxLengthIndicator = false
        set(value) {
            field = value
            updateLayout()
        }


    /**
     * An info field is disabled, unfocusable and multi-line with no background, and updateLayout
     * stops before it applies input type or length limits.
     */
    private var isInfo = false
        set(value) {
            field = value
            updateLayout()
        }

    /**
     * The property initializers above have already run at this point, so the setters fired by
     * initAttributes find the views and fields ready.
     */
    init {
        inflate(context, R.layout.ibitextfield_layout, this)

        mBaseLayout = findViewById(R.id.base_layout)
        mLabel = findViewById(R.id.label_textview)
        mEditText = findViewById(R.id.input_textview)

        mSuffixLabel = findViewById(R.id.suffix_textview)

        mIconImageView = findViewById(R.id.icon_imageview)
        mCharCounterTextView = findViewById(R.id.charcounter_textview)

        initAttributes(attrs)

        // Runs again after every attribute is read, because the setters called during
        // initAttributes invoke updateLayout while inputType still holds its default.
        updateLayout()

        // Must follow initAttributes: the picker type and the entries list it reads are set there.
        initInteractions()
    }

    /**
     * Each attribute is applied only when present, so absent ones keep the property defaults;
     * string attributes are asserted non-null once hasValue confirms them.
     */
    private fun initAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IBITextField)

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_dateformat)) {
            // The setter also rebuilds the formatter; see the note on the dateformat setter.
            dateformat = typedArray.getString(R.styleable.IBITextField_ibi_dateformat)!!
        }

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_label)) {
            label = typedArray.getString(R.styleable.IBITextField_ibi_label)!!
        }

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_text)) {
            text = typedArray.getString(R.styleable.IBITextField_ibi_text)!!
        }

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_suffix)) {
            suffix = typedArray.getString(R.styleable.IBITextField_ibi_suffix)!!
        }

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_max_length)) {
            mMaxLength = typedArray.getFloat(R.styleable.IBITextField_ibi_max_length, DEFAULT_MAX_LENGTH)
        }

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_max_length_indicator)) {
            mMaxLengthIndicator = typedArray.getBoolean(R.styleable.IBITextField_ibi_max_length_indicator, false)
        }

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_hint)) {
            hint = typedArray.getString(R.styleable.IBITextField_ibi_hint)!!
        }

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_icon_on)) {
            iconOn = typedArray.getDrawable(R.styleable.IBITextField_ibi_icon_on)
        }
        if(typedArray.hasValue(R.styleable.IBITextField_ibi_icon_off)) {
            iconOff = typedArray.getDrawable(R.styleable.IBITextField_ibi_icon_off)
        }

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_isInfo)) {
            isInfo = typedArray.getBoolean(R.styleable.IBITextField_ibi_isInfo, false)
        }

        if(typedArray.hasValue(R.styleable.IBITextField_android_entries)) {
            // A result of 0 means the attribute did not resolve to an array resource, and the
            // block is skipped.
            val array = typedArray.getResourceId(R.styleable.IBITextField_android_entries, 0)
            if (array != 0) {
                // This local typedArray shadows the styled one; it is recycled inside this block
                // and the outer one at the end of the method.
                val typedArray = resources.obtainTypedArray(array)
                val len = typedArray.length()

                if (len > 0) {
                    for (i in 0 until len) {
                        // Each item is read as a resource id and resolved with getString, so the
                        // array's items must be references to string resources.
                        val id = typedArray.getResourceId(i, 0)
                        entries.add(context.getString(id))
                    }
                }

                typedArray.recycle()
            }
        }

        if(typedArray.hasValue(R.styleable.IBITextField_ibi_type)) {
            // The field defaults to plain text before the when, so an unknown type value still
            // ends up as TYPE_CLASS_TEXT with select-all-on-focus off.
            val type = typedArray.getInt(R.styleable.IBITextField_ibi_type, 0)
            inputType = InputType.TYPE_CLASS_TEXT
            mEditText.setSelectAllOnFocus(false)
            when(type) {
                0 -> {
                    inputType = InputType.TYPE_CLASS_TEXT
                }
                1 -> {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }
                2 -> {
                    // Types 2 to 5 use TYPE_NULL together with a picker, so a dialog supplies the
                    // value and no keyboard does.
                    inputType = InputType.TYPE_NULL
                    mSpecialPicker = SpecialPicker.DATE
                }
                3 -> {
                    inputType = InputType.TYPE_NULL
                    mSpecialPicker = SpecialPicker.TIME
                }
                4 -> {
                    inputType = InputType.TYPE_NULL
                    mSpecialPicker = SpecialPicker.DURATION
                }
                5 -> {
                    inputType = InputType.TYPE_NULL
                    mSpecialPicker = SpecialPicker.SPINNER
                }
                6 -> {
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    // Number fields select their whole content on focus, so typing replaces the
                    // old value.
                    mEditText.setSelectAllOnFocus(true)
                }
                7 -> {
                    inputType = InputType.TYPE_CLASS_NUMBER
                    mEditText.setSelectAllOnFocus(true)
                }
            }
        }

        // The styled attributes must be recycled once they are read, which is why this comes last.
        typedArray.recycle()
    }

    private fun initInteractions() {
        // A tap anywhere on the row moves focus to the EditText, which for picker types opens the
        // dialog through the focus listener below; only plain fields ask for the soft keyboard.
        mBaseLayout.setOnClickListener {
            mEditText.requestFocus()
            if(mSpecialPicker == SpecialPicker.NONE) {
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mEditText, 1)
            }
        }

        // Focus gain highlights the row and, for picker types, opens the dialog and hides any
        // keyboard. Focus loss restores the empty or filled background and the normal label
        // colour.
        mEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                mBaseLayout.background = ContextCompat.getDrawable(context, R.drawable.textfield_background_focused)
                mLabel.setTextColor(context.getColor(R.color.TextField_BackgroundFocusedColor))

                when(mSpecialPicker) {
                    SpecialPicker.DATE -> {
                        showDatePicker()
                        val imm: InputMethodManager =
                            mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
                    }
                    SpecialPicker.TIME -> {
                        showTimePicker()
                        val imm: InputMethodManager =
                            mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)

                    }
                    SpecialPicker.DURATION -> {
                        showDurationPicker()
                        val imm: InputMethodManager =
                            mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)

                    }
                    SpecialPicker.SPINNER -> {
                        showEntriesPicker()
                        val imm: InputMethodManager =
                            mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)

                    }
                    else -> {

                    }
                }

            } else {
                mBaseLayout.background = if (mEditText.text.isEmpty()) {
                    ContextCompat.getDrawable(context, R.drawable.textfield_background_normal)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.textfield_background_filled)
                }
                mLabel.setTextColor(context.getColor(R.color.TextField_LabelTextColor))
            }

            // Icons follow focus: iconOn while focused, iconOff otherwise, and only when both are
            // set.
            updateIcons(hasFocus)
        }

        mEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done hides the keyboard and drops focus, which runs the focus-loss styling, and
                // returns true to consume the action; other actions return false and keep their
                // default handling.
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm: InputMethodManager =
                        mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
                    mEditText.clearFocus()

                    true
                } else false
            }
        })

        // Only the dialog for the configured type is built, once here; the show functions reuse it
        // on every focus gain.
        when(mSpecialPicker){
            SpecialPicker.DATE -> {
                initDatePicker()
            }
            SpecialPicker.TIME -> {
                initTimePicker()
            }
            SpecialPicker.DURATION -> {
                initDurationPicker()
            }
            SpecialPicker.SPINNER -> {
                initEntriesPicker()
            }
            else -> {

            }
        }
    }

    /**
     * The dialog opens at the date held in mCalendar and, on confirmation, writes that date back
     * formatted with sdformat.
     */
    private fun initDatePicker() {
        mDatePicker = DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                mCalendar.set(Calendar.YEAR, year)
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
                mCalendar.set(Calendar.MONTH, monthOfYear)
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val date = sdformat.format(mCalendar.time)
                text = date
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(
                Calendar.DAY_OF_MONTH)
        )

        // Clearing focus on dismissal lets the next tap gain focus again and reopen the dialog;
        // without it, a field that is still focused would not fire the focus listener again.
        mDatePicker!!.setOnDismissListener {
            mEditText.clearFocus()
        }

        // Dates after the moment the dialog is built cannot be picked.
        mDatePicker!!.datePicker.maxDate = Date().time
    }

    /**
     * Before the dialog is shown, a non-empty text is parsed with sdformat and the dialog is moved
     * to that date when the text matches the current format.
     */
    private fun showDatePicker() {
        if(!mEditText.text.isNullOrEmpty()) {
            val date = sdformat.parse(mEditText.text.toString(), ParsePosition(0))
            if(date != null) {
                mCalendar.time = date
                mDatePicker!!.updateDate(
                    mCalendar.get(Calendar.YEAR),
                    mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH)
                )
            }
        }

        mDatePicker!!.show()

        // Button colours are set after show(), because the dialog buttons are fetched here only
        // once it has been shown.
        mDatePicker!!.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(context.getColor(R.color.Picker_ButtonNormalColor))
        mDatePicker!!.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(context.getColor(R.color.Picker_ButtonCancelColor))
    }

    /**
     * The dialog uses the 24-hour clock (the final true), and the chosen hour and minute are
     * formatted through the TimePattern string resource.
     */
    private fun initTimePicker() {
        mTimePicker = TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                mTimeHour = hourOfDay
                mTimeMinute = minute
                val time = context.getString(R.string.TimePattern, mTimeHour, mTimeMinute)
                text = time

            }, mTimeHour, mTimeMinute, true
        )

        mTimePicker!!.setOnDismissListener {
            mEditText.clearFocus()
        }
    }

    private fun showTimePicker() {
        // A text of two colon-separated integers seeds the dialog, e.g. "09:05" gives hour 9 and
        // minute 5; any other number of parts leaves the last stored values.
        if(text.isNotEmpty() && mSpecialPicker == SpecialPicker.TIME) {
            val values = text.split(":")

            if(values.size == 2) {
                mTimeHour = values[0].toInt()
                mTimeMinute = values[1].toInt()
            }
        }
        mTimePicker?.updateTime(mTimeHour, mTimeMinute)

        mTimePicker?.show()

        mTimePicker?.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setTextColor(context.getColor(R.color.Picker_ButtonNormalColor))
        mTimePicker?.getButton(AlertDialog.BUTTON_NEGATIVE)
            ?.setTextColor(context.getColor(R.color.Picker_ButtonCancelColor))
    }

    /**
     * Builds a non-cancelable dialog with hour, minute and second wheels, so only OK or Cancel can
     * close it. OK writes text as "<h>h <m>m <s>s", e.g. 1, 5 and 30 give "1h 5m 30s". The title
     * is taken from label when the dialog is created.
     */
    private fun initDurationPicker() {
        val alertDialogBuilder = AlertDialog.Builder(context)
        val dialogView: View = inflate(context, R.layout.dialog_durationpicker_layout, null)

        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setTitle(label)

        val hoursPicker = dialogView.findViewById<View>(R.id.hours_picker) as NumberPicker
        val minutesPicker = dialogView.findViewById<View>(R.id.minutes_picker) as NumberPicker
        val secondsPicker = dialogView.findViewById<View>(R.id.seconds_picker) as NumberPicker

        // Hours range from 0 to 10, while minutes and seconds range from 0 to 59.
        hoursPicker.minValue = 0
        hoursPicker.maxValue = 10

        minutesPicker.minValue = 0
        minutesPicker.maxValue = 59

        secondsPicker.minValue = 0
        secondsPicker.maxValue = 59

        alertDialogBuilder.setPositiveButton(R.string.Ok) { dialog, _ ->
            text = "${hoursPicker.value}h ${minutesPicker.value}m ${secondsPicker.value}s"
            dialog.dismiss()
        }

        alertDialogBuilder.setNegativeButton(R.string.Cancel) { dialog, _ ->
            dialog.dismiss()
        }

        // Both buttons dismiss the dialog, so focus is cleared either way and the next tap reopens
        // it.
        alertDialogBuilder.setOnDismissListener {
            mEditText.clearFocus()
        }

        mDurationPickerDialog = alertDialogBuilder.create()
    }

    /**
     * The dialog is shown first and its wheels are then looked up through it and set from the
     * current text; an empty text resets all three to 0.
     */
    private fun showDurationPicker() {
        mDurationPickerDialog?.show()

        var hours = 0L
        var minutes = 0L
        var seconds = 0L

        if(text.isNotEmpty()){
            // Text has the form "<h>h <m>m <s>s"; keep only the digits of each part
            val splits = text.split(" ")
            // For example, "1h 5m 30s" splits into "1h", "5m", "30s", which give 1, 5 and 30. A
            // non-empty text needs all three space-separated parts, each with digits.
            hours = splits[0].filter { it.isDigit() }.toLong()
            minutes = splits[1].filter { it.isDigit() }.toLong()
            seconds = splits[2].filter { it.isDigit() }.toLong()
        }
        // The wheels are looked up through the dialog each time rather than kept from
        // initDurationPicker.
        mDurationPickerDialog?.findViewById<NumberPicker>(R.id.seconds_picker)?.value = seconds.toInt()
        mDurationPickerDialog?.findViewById<NumberPicker>(R.id.minutes_picker)?.value = minutes.toInt()
        mDurationPickerDialog?.findViewById<NumberPicker>(R.id.hours_picker)?.value = hours.toInt()
    }

    /**
     * The list is copied into an array when the dialog is built, so entries added afterwards do
     * not appear; picking an item sets selectedEntry, which also updates text.
     */
    private fun initEntriesPicker() {

        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(label)

        val entries = entries.toTypedArray()
        alertDialogBuilder.setItems(entries) { dialog, which ->
            selectedEntry = which
            dialog.dismiss()
        }

        alertDialogBuilder.setOnDismissListener {
            mEditText.clearFocus()
        }

        mEntrySelectionDialog = alertDialogBuilder.create()
    }

    private fun showEntriesPicker() {
        mEntrySelectionDialog?.show()
    }

    private fun updateSuffixLayout() {
        // Suffix visibility follows its text: an empty suffix is hidden and any other suffix is
        // shown.
        mSuffixLabel.visibility = if(suffix.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Recomputes focusability, background, input type, length filter and counter from the current
     * state; several setters call it, so it can run many times.
     */
    private fun updateLayout() {
        mEditText.isFocusable = !isInfo
        mEditText.isEnabled = !isInfo

        if(isInfo) {
            mBaseLayout.background = null
            mEditText.isSingleLine = false
            return
        }

        mEditText.inputType = inputType
        // The background reflects only whether there is text; focus styling is applied separately
        // by the focus listener.
        mBaseLayout.background = if (mEditText.text.isEmpty()) {
            ContextCompat.getDrawable(context, R.drawable.textfield_background_normal)
        } else {
            ContextCompat.getDrawable(context, R.drawable.textfield_background_filled)
        }

        if(!isInfo) {
            if(mMaxLength != DEFAULT_MAX_LENGTH) {
                // Only type 6, decimal number, gets the decimal filter; the `or` binds before
                // `==`, so this compares against the combined flags.
                if (inputType == InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) {
                    // Integer part = digits before the decimal point, fractional part = digits after it
                    val float = mMaxLength.toString().split('.')
                    mEditText.filters =
                        arrayOf<InputFilter>(DecimalDigitsInputFilter(mEditText, float[0].toInt(), float[1].toInt()))
                } else {
                    // Other types are limited by the whole part only, e.g. 20.0 gives 20.
                    mEditText.limitLength(mMaxLength.toInt())
                }

                // The counter shows the current text length against the whole part of mMaxLength,
                // e.g. "abc" with 20 passes 3 and 20 to CharCounter_Text.
                if (mMaxLengthIndicator) {
                    mCharCounterTextView.visibility = VISIBLE

                    if (!mCounterWatcherAdded) mEditText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            text: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            text: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            mCharCounterTextView.text = context.getString(R.string.CharCounter_Text, s?.length ?: 0, mMaxLength.toInt())
                        }
                    })
                    mCounterWatcherAdded = true

                    // Sets the counter once now, because the watcher only reacts to later edits.
                    mCharCounterTextView.text = context.getString(R.string.CharCounter_Text, mEditText.text.length, mMaxLength.toInt())
                }
            } else {
                mEditText.limitLength(null)
                mCharCounterTextView.visibility = GONE
            }
        }
    }

    private fun updateIcons(hasFocus: Boolean) {
        println("updateIcons")
        // Both drawables are needed; if either is missing the icon view is cleared and removed
        // from the layout.
        if(iconOn != null && iconOff != null) {
            mIconImageView.visibility = VISIBLE
            if (hasFocus) {
                mIconImageView.setImageDrawable(iconOn)
            } else {
                mIconImageView.setImageDrawable(iconOff)
            }
        }
        else {
            mIconImageView.setImageDrawable(null)
            mIconImageView.visibility = GONE
        }
    }

    /**
     * Static adapters for data binding; each inverse adapter reads the property its forward
     * adapter writes, and the AttrChanged adapters notify binding of edits.
     */
    object BindingAdapters {
        @JvmStatic
        @InverseBindingAdapter(attribute = "ibi_text")
        fun getText(obj: IBITextField) = obj.text

        @JvmStatic
        @BindingAdapter("ibi_text")
        fun setText(obj: IBITextField, value: String?) {
            // Assigning only when the value differs keeps two-way binding from looping, because
            // each assignment changes the text, runs the watcher, and makes binding read and write
            // again; null becomes an empty string.
            if (obj.text != value)
                obj.text = value ?: ""
        }

        @JvmStatic
        @BindingAdapter("ibi_textAttrChanged")
        fun setListener(obj: IBITextField, listener: InverseBindingListener) {
            // Any change to the EditText's text reports ibi_text as changed, including changes
            // made by the pickers through the text property.
            obj.mEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    listener.onChange()
                }
            })
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "ibi_suffix")
        fun getSuffix(obj: IBITextField) = obj.suffix

        @JvmStatic
        @BindingAdapter("ibi_suffix")
        fun setSuffix(obj: IBITextField, value: String?) {
            obj.suffix = value ?: ""
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "ibi_max_length")
        fun getMaxLength(obj: IBITextField) = obj.mMaxLength

        @JvmStatic
        @BindingAdapter("ibi_max_length")
        fun setMaxLength(obj: IBITextField, value: Float?) {
            // Null maps back to the no-limit value, so updateLayout installs no new filter or
            // counter for it.
            obj.mMaxLength = value ?: DEFAULT_MAX_LENGTH
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "ibi_dateformat")
        fun getDateFormat(obj: IBITextField) = obj.dateformat

        @JvmStatic
        @BindingAdapter("ibi_dateformat")
        fun setDateFormat(obj: IBITextField, value: String?) {
            // A null format falls back to the same pattern that dateformat starts with.
            obj.dateformat = value ?: "dd/MM/yyyy"
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "ibi_label")
        fun getLabel(obj: IBITextField) = obj.label

        @JvmStatic
        @BindingAdapter("ibi_label")
        fun setLabel(obj: IBITextField, value: String) {
            obj.label = value
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "ibi_hint")
        fun getHint(obj: IBITextField) = obj.hint

        @JvmStatic
        @BindingAdapter("ibi_hint")
        fun setHint(obj: IBITextField, value: String) {
            obj.hint = value
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "ibi_selectedEntry")
        fun getSelectedEntry(obj: IBITextField) = obj.selectedEntry

        @JvmStatic
        @BindingAdapter("ibi_selectedEntry")
        fun setSelectedEntry(obj: IBITextField, value: Int?) {
            // The equality check keeps two-way binding from looping, since setting selectedEntry
            // changes the text, which fires the listener registered below.
            if (obj.selectedEntry != value)
                obj.selectedEntry = value
        }

        @JvmStatic
        @BindingAdapter("ibi_selectedEntryAttrChanged")
        fun setEntryListener(obj: IBITextField, listener: InverseBindingListener) {
            // Selection changes are detected through the text, because selectedEntry writes the
            // chosen entry into the EditText.
            obj.mEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    listener.onChange()
                }
            })
        }
    }
}
