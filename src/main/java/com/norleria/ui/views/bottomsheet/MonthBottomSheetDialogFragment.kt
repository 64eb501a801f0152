/*
 * Bottom sheet with the text of one pregnancy month: its month label, title and HTML content. The
 * text can be set before or after the sheet is shown; a click on the sheet's ad goes to the ad
 * listener, and the close button dismisses the sheet.
 */
package com.norleria.ui.views.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norleria.models.domain.status.PregnancyMonthText
import com.norleria.ui.databinding.LayoutMonthInfoBinding
import com.norleria.ui.views.html.HtmlHttpImageGetter

class MonthBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var binding: LayoutMonthInfoBinding? = null
    private var monthText: PregnancyMonthText? = null
    private var adListener: (String) -> Unit = {}

    fun setAdListener(listener: (String) -> Unit) {
        adListener = listener
    }

    fun setMonthText(monthText: PregnancyMonthText?) {
        this.monthText = monthText
        bindMonthText()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutMonthInfoBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivClose?.setOnClickListener { dismiss() }
        binding?.iBottomAds?.ivAds?.clickAction = { adListener(it) }
        bindMonthText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun bindMonthText() {
        val binding = binding ?: return
        val text = monthText ?: return
        binding.tvPregnancyMonth.text = text.month
        binding.tvTitle.text = text.title
        binding.tvMonthInfoText.setHtml(text.content, HtmlHttpImageGetter(binding.tvMonthInfoText))
    }
}
