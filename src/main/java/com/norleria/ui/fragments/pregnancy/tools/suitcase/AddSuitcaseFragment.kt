/*
 * Shows a screen listing suitcase presets and lets the user create a named suitcase from one of
 * them. The view model pushes the preset list through a callback, and each push replaces the
 * list's adapter. Tapping a preset opens a dialog tinted with that preset's colour. While the user
 * types a name, the dialog updates a character counter and enables the create button only when the
 * name is not blank. Confirming passes the raw name and the chosen preset to the view model's
 * create call, then closes the dialog.
 */
package com.norleria.ui.fragments.pregnancy.tools.suitcase

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.tools.suitcase.AddSuitcaseViewModel
import com.norleria.business.screens.pregnancy.tools.suitcase.AddSuitcaseScreen
import com.norleria.models.domain.pregnancy.SuitcasePreset
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.suitcase.SuitcasePresetAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.circularimageview.CircularImageView
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddSuitcaseFragment : AbsFragment<AddSuitcaseScreen, AddSuitcaseViewModel>() {

    override val vm: AddSuitcaseViewModel by viewModel()

    override val layout: Int = R.layout.fragment_add_suitcase

    /**
     * Runs after the layout is inflated, so the views exist. The `!!` lookups throw if the view or
     * either id is missing.
     */
    override fun onStart() {
        super.onStart()

        this.toolbar = view?.findViewById<Toolbar>(R.id.tb_add_suitcase)

        // Each delivered list builds a fresh adapter rather than updating the old one. The
        // fragment's own `suitcaseDialog` is handed in as the row-tap handler.
        vm.suitcasesPresetsChanged = { suitcasesPresets: List<SuitcasePreset> ->
            view?.findViewById<RecyclerView>(R.id.rv_add_suitcase)!!.adapter = SuitcasePresetAdapter(
                suitcasesPresets,
                this::suitcaseDialog
            )
        }

        // The ad view loads content for the view model's space name, and its taps are forwarded to
        // the view model's `ad`.
        view?.findViewById<View>(R.id.i_ads)!!.findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
        view?.findViewById<View>(R.id.i_ads)!!.findViewById<AdImageView>(R.id.iv_ads).clickAction = vm::ad
    }

    private fun suitcaseDialog(suitcasePreset: SuitcasePreset) {
        // With no attached context, the tap is ignored and no dialog appears.
        context?.let { context ->
            val dialogView: View = View.inflate(context, R.layout.dialog_add_suitcase, null)
            val dialog: AlertDialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .show()
            // The window only exists after `show()`, so this must follow it. The transparent
            // background lets the dialog layout's own shape show through.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            dialogView.findViewById<AppCompatImageView>(R.id.iv_add_suitcase_close).setOnClickListener { dialog.dismiss() }

            dialogView.findViewById<AppCompatTextView>(R.id.tv_add_suitcase_preset).text = suitcasePreset.name
            // `Color.parseColor` throws if `colorHex` is not a valid colour string.
            dialogView.findViewById<AppCompatTextView>(R.id.tv_add_suitcase_preset).setTextColor(Color.parseColor(suitcasePreset.colorHex))
            dialogView.findViewById<CircularImageView>(R.id.iv_add_suitcase_small).setCircleColor(Color.parseColor(suitcasePreset.colorHex))
            // The counter starts at 0 of 32.
            dialogView.findViewById<AppCompatTextView>(R.id.tv_add_suitcase_characters).text =
                getString(R.string.im_add_suitcase_characters, 0, 32)

            dialogView.findViewById<AppCompatEditText>(R.id.et_add_suitcase_name).addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        this@AddSuitcaseFragment.context?.let { _: Context ->
                            dialogView.findViewById<ImButton>(R.id.bt_add_suitcase).isEnabled = !it.isBlank()
                            dialogView.findViewById<AppCompatTextView>(R.id.tv_add_suitcase_characters).text =
                                getString(R.string.im_add_suitcase_characters, s.length, 32)
                        }
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            dialogView.findViewById<ImButton>(R.id.bt_add_suitcase).setOnClickListener {
                // The name is passed as typed, without trimming.
                vm.create(dialogView.findViewById<AppCompatEditText>(R.id.et_add_suitcase_name).text.toString(), suitcasePreset)

                dialog.dismiss()
            }
        }
    }
}
