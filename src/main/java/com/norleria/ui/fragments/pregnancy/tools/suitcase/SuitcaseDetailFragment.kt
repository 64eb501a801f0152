/*
 * Shows one suitcase's detail screen: everything is wired in onStart, so listeners and view model
 * callbacks are registered again on every start. Typed text enables the add button, and either the
 * button or the keyboard action sends it through addItem to vm.add. Deletion goes through a
 * confirmation dialog before vm.deleteSuitcase. Two view model callbacks redraw the screen: one
 * sets the header name and colour tint, the other refreshes the empty view, the selected-count
 * text, the progress bar and the list adapter.
 */
package com.norleria.ui.fragments.pregnancy.tools.suitcase

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norleria.business.logic.pregnancy.tools.suitcase.SuitcaseDetailViewModel
import com.norleria.business.screens.pregnancy.tools.suitcase.SuitcaseDetailScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.suitcase.SuitcaseElementAdapter
import com.norleria.ui.fragments.AbsFragment
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_suitcase_detail.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuitcaseDetailFragment :
    AbsFragment<SuitcaseDetailScreen, SuitcaseDetailViewModel>() {


    override val layout = R.layout.fragment_suitcase_detail

    override val vm: SuitcaseDetailViewModel by viewModel()

    private var addTextWatcher: TextWatcher? = null


    override fun onStart() {
        super.onStart()

        toolbar = tb_suitcase_detail

        addTextWatcher?.let { et_suitcase_detail_add.removeTextChangedListener(it) }

        et_suitcase_detail_add
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                // The add button is enabled only for non-blank text; addItem's setText("") passes
                // through here too and disables it again.
                override fun afterTextChanged(s: Editable?) {
                    iv_suitcase_detail_add
                        .isEnabled = !(s.isNullOrBlank())
                }

            }.also { addTextWatcher = it })

        // Returning false on Shift lets the key fall through to the field's default handling. Any
        // other action, whatever its actionId, adds the current text and consumes the event.
        et_suitcase_detail_add
            .setOnEditorActionListener { _: TextView, actionId: Int, event: KeyEvent? ->
                // Shift + Enter does not add the item
                if (event != null) {
                    if (event.isShiftPressed) {
                        return@setOnEditorActionListener false
                    }
                }

                addItem()

                return@setOnEditorActionListener true
            }

        // Starts disabled; only the watcher above turns it on.
        iv_suitcase_detail_add
            .isEnabled = false

        iv_suitcase_detail_add
            .setOnClickListener {
                addItem()
            }

        tv_suitcase_detail_delete
            .setOnClickListener {
                // vm.deleteSuitcase runs only from the positive button; the negative button just
                // closes the dialog.
                AlertDialog.Builder(it.context, R.style.ImAlertDialog)
                    .setTitle(R.string.im_suitcase_detail_delete)
                    .setMessage(R.string.im_suitcase_detail_are_you_sure)
                    .setPositiveButton(R.string.im_suitcase_detail_positive) { dialog, _ ->
                        vm.deleteSuitcase()

                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.im_suitcase_detail_negative) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

        vm.suitcaseChanged = {

            tv_suitcase_detail_name
                .text = it.name

            // Color.parseColor throws IllegalArgumentException on a malformed hex string. The one
            // tint is shared by the icon, the counter background and all three progress bar
            // layers.
            val colorStateList = ColorStateList.valueOf(Color.parseColor(it.colorHex))

            iv_suitcase_detail
                .supportBackgroundTintList = colorStateList

            tv_suitcase_detail_elements
                .supportBackgroundTintList = colorStateList

            pb_suitcase_detail_elements
                .progressTintList = colorStateList

            pb_suitcase_detail_elements
                .secondaryProgressTintList = colorStateList

            pb_suitcase_detail_elements
                .progressBackgroundTintList = colorStateList

        }

        vm.suitcaseElementsChanged = {

            ev_suitcase_detail.update(it.isEmpty())

            // Counts checked items for both the counter text and the percentage.
            val selectedElements = it.filter { element ->
                element.selected
            }.size

            val allElements = it.size

            tv_suitcase_detail_elements.text =
                getString(
                    R.string.im_suitcase_detail_elements,
                    selectedElements,
                    allElements
                )


            // The guard avoids 0 / 0f, which gives NaN, and roundToInt throws on NaN.
            if (it.isNotEmpty()) {

                // Float division is needed because integer division would give 0 until every item
                // is selected. Example: 3 of 8 gives 0.375 × 100 = 37.5, which rounds to 38.
                pb_suitcase_detail_elements.progress =
                    ((selectedElements / allElements.toFloat()) * 100).roundToInt()

                // A new adapter is built from the whole list on every change and shares vm with
                // the fragment.
                rv_suitcase_detail.adapter =
                    SuitcaseElementAdapter(
                        it,
                        vm
                    )

            } else {

                pb_suitcase_detail_elements.progress =
                    0

                rv_suitcase_detail.adapter =
                    SuitcaseElementAdapter(
                        it,
                        vm
                    )
            }

        }

    }

    /**
     * A null Editable becomes "". Clearing the field afterwards fires afterTextChanged, which
     * disables the add button.
     */
    private fun addItem() {

        vm.add(
            et_suitcase_detail_add.text?.toString()
                ?: ""
        )

        et_suitcase_detail_add.setText("")
    }
}
