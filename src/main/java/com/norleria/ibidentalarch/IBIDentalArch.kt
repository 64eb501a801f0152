/*
 * A custom view shows a dental arch image, lets the user pick a tooth by touch and exposes its
 * state through two-way data binding. Construction inflates the layout, reads the XML attributes,
 * binds the view itself as the layout's view model and attaches a touch handler. A touch is
 * resolved by sampling a colour mask scaled to the view, and the matching tooth index goes into
 * selectedTooth. The inverse binding listener is notified only when that index changes. Active
 * teeth move through bindings as a bit mask but are held here as a list of indices.
 */
package com.norleria.ibidentalarch

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData

import com.norleria.ibidentalarch.databinding.IbidentalarchLayoutBinding

class IBIDentalArch(context: Context, attributeSet: AttributeSet): RelativeLayout(context, attributeSet) {

    private lateinit var mBinding: IbidentalarchLayoutBinding
    val selectedArch = MutableLiveData(Constants.Arch.SUPERIOR)
    val selectedTooth = MutableLiveData<Int?>(null)
    /**
     * Holds the indices 0 to 9 of the active teeth; it is null until set, and the flag conversion
     * treats null as no teeth.
     */
    val activeTeeth = MutableLiveData<Array<Int>?>(null)
    /**
     * Decoded once; every touch rescales this mask to the touched view's current size.
     */
    private val mArchSupMaskDrawable = BitmapFactory.decodeResource(context.resources, R.drawable.ic_mask_touch)
    /**
     * Set by the binding framework through setSelectedToothListener; while it is null, change
     * notifications are skipped.
     */
    var mSelectedToothListener: InverseBindingListener? = null

    object BindingAdapters {
        @InverseBindingAdapter(attribute = "arch")
        @JvmStatic
        fun getArch(obj: IBIDentalArch): Int {
            // Falls back to the superior ordinal while the value is null.
            return obj.selectedArch.value?.ordinal ?: Constants.Arch.SUPERIOR.ordinal
        }

        @BindingAdapter("arch")
        @JvmStatic
        fun setArch(obj: IBIDentalArch, value: Int) {
            // The bound Int is an ordinal, so 0 is SUPERIOR and 1 is INFERIOR; any other value
            // throws an index exception.
            obj.selectedArch.value = Constants.Arch.values()[value]
        }


        @InverseBindingAdapter(attribute = "teeth")
        @JvmStatic
        fun getTeeth(obj: IBIDentalArch): Int {
            return obj.buildTeethFlag()
        }

        @BindingAdapter("teeth")
        @JvmStatic
        fun setTeeth(obj: IBIDentalArch, value: Int) {
            // Replaces the whole active list with the indices decoded from the mask.
            obj.parseTeethFlags(value)
        }


        @InverseBindingAdapter(attribute = "selected_tooth")
        @JvmStatic
        fun getSelectedTooth(obj: IBIDentalArch): Int? {
            return obj.selectedTooth.value
        }

        @BindingAdapter("selected_tooth")
        @JvmStatic
        fun setSelectedTooth(obj: IBIDentalArch, value: Int?) {
            obj.selectedTooth.value = value
        }

        /**
         * Makes selected_tooth two-way: both selectedToothChanged and arch changes call this
         * listener's onChange.
         */
        @BindingAdapter("selected_toothAttrChanged")
        @JvmStatic
        fun setSelectedToothListener(obj: IBIDentalArch, listener: InverseBindingListener) {
            obj.mSelectedToothListener = listener
        }
    }

    init {
        // Inflation runs first because initializeComponents and initInteractions bind to, and
        // attach listeners on, mBinding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ibidentalarch_layout, this, true)

        // The activity is required because it serves as the lifecycle owner for the binding and
        // for observing selectedArch.
        if(context !is AppCompatActivity) {
            throw IllegalArgumentException("IBIDentalArch parent must be an instance of AppCompatActivity")
        }

        initAttributes(attributeSet)
        initializeComponents()
        initInteractions()
    }

    private fun initAttributes(attributeSet: AttributeSet) {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.IBIDentalArch)

        if (a.hasValue(R.styleable.IBIDentalArch_arch)) {
            selectedArch.value = Constants.Arch.values()[a.getInt(R.styleable.IBIDentalArch_arch, 0)]
        }

        if (a.hasValue(R.styleable.IBIDentalArch_teeth)) {
            // Zero means no teeth, so activeTeeth keeps its null default instead of becoming an
            // empty array.
            val value = a.getInt(R.styleable.IBIDentalArch_teeth, 0)
            if(value != 0) parseTeethFlags(value)
        }

        if (a.hasValue(R.styleable.IBIDentalArch_selected_tooth)) {
            // -1 marks no selection and becomes null.
            val value = a.getInt(R.styleable.IBIDentalArch_selected_tooth, -1)
            selectedToothChanged(if(value == -1) null else value)
        }

        a.recycle()
    }

    private fun initializeComponents() {
        mBinding.viewmodel = this
        mBinding.lifecycleOwner = context as AppCompatActivity
    }

    private fun initInteractions() {
        mBinding.archImageview.setOnTouchListener { v, e ->
            managetArchClickAtPosition(e.x, e.y, v.width, v.height)
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return@setOnTouchListener false
        }

        // Any arch change, including the current value delivered when the activity becomes active,
        // asks the binding to re-read selected_tooth.
        selectedArch.observe(context as AppCompatActivity) { _ ->
            mSelectedToothListener?.onChange()
        }
    }

    private fun selectedToothChanged(tooth: Int?) {
        val prev = selectedTooth.value
        selectedTooth.value = tooth

        // Comparing with the previous value stops repeated touches on the same tooth, or on no
        // tooth, from triggering binding updates.
        if(prev != tooth) mSelectedToothListener?.onChange()
    }

    // Each tooth is painted with its own colour in the touch mask; the touched pixel's colour identifies the tooth
    private fun managetArchClickAtPosition(x: Float, y: Float, viewWidth: Int, viewHeight: Int) {
        // Scaling without filtering keeps mask colours exact at tooth edges, so sampled pixels are
        // never blends that miss the table.
        val bitmap = Bitmap.createScaledBitmap(mArchSupMaskDrawable, viewWidth, viewHeight, false)
        // Touches outside the bitmap bounds are ignored and leave the selection unchanged.
        if (x < 0 || y < 0 || x.toInt() >= bitmap.width || y.toInt() >= bitmap.height) return
        // Dropping the alpha and formatting six uppercase hex digits gives strings such as
        // #333333, which matches index 3 of TEETH_MASK_COLORS.
        val color = String.format("#%06X", 0xFFFFFF and bitmap.getPixel(x.toInt(), y.toInt()))
        val tooth = Constants.TEETH_MASK_COLORS.indexOf(color)

        Log.d("COLOR", "Mask color at x($x) y($y): $color result in tooth $tooth")

        // A colour missing from the table, such as the mask background, clears the selection.
        computeToothClickAction(if(tooth == -1) null else tooth)
    }

    private fun computeToothClickAction(tooth: Int?) {
        selectedToothChanged(tooth)
    }

    companion object {
        /**
         * Packs tooth indices into a bit mask, so [0, 3] gives 1 + 8 = 9. Bits are added rather
         * than OR-ed, which means [3, 3] gives 16, and an index outside 0 to 9 throws.
         */
        fun buildTeethFlags(teeths: Array<Int>?): Int {
            if (teeths == null || teeths.isEmpty()) return 0

            var flagAcum = 0
            teeths.forEach {
                if(it == null) return@forEach
                flagAcum += Constants.TeethFlags.values()[it].value
            }

            return flagAcum
        }
    }

    private fun parseTeethFlags(teeth: Int) {
        val parsedFlags = arrayListOf<Int>()

        for(i in Constants.TeethFlags.values().indices) {
            // Each of the ten bits is tested in order, so the result is ascending: 9 decodes to
            // [0, 3], and bits above 9 are ignored.
            if(Constants.TeethFlags.values()[i].value and teeth == Constants.TeethFlags.values()[i].value) {
                parsedFlags.add(i)
            }
        }

        activeTeeth.value = parsedFlags.toTypedArray()
    }

    private fun buildTeethFlag(): Int {
        return buildTeethFlags(activeTeeth.value)
    }

    /**
     * Flips the arch layout about its horizontal axis and commits the new arch only when the
     * animation ends; asking for the current arch does nothing.
     */
    private fun animateArch(arch: Int) {
        if (selectedArch.value?.ordinal == arch) return

        // Superior rotates from 180 to 0 degrees, and inferior from 0 to 180.
        val firstRot = if(arch == Constants.Arch.SUPERIOR.ordinal) 180f else 0f
        val secondRot = if(arch == Constants.Arch.SUPERIOR.ordinal) 0f else 180f

        val animator = ObjectAnimator.ofFloat(mBinding.archLayout, "rotationX", firstRot, secondRot)
        animator.duration = 80
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Committing the arch here means observers see the change only after the flip
                // finishes.
                selectedArch.value = Constants.Arch.values()[arch]
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        animator.start()
    }

    fun setTeeth(teeth: Array<Int>?) {
        // The array is stored as given, without passing through the bit mask, so its order and any
        // duplicates are kept.
        activeTeeth.value = teeth
    }
}
