/*
 * Runs the screen for managing an existing birth-list page. onStart wires the click, text and
 * switch listeners, then installs a pageChanged callback that redraws the card, theme picker,
 * thanks section and share buttons from a page and pregnancy each time the view model calls it.
 * User actions go back to the view model only through its methods (publish, allowThanks, theme,
 * comment, birthListUrl, the share calls). ThemeConfig maps each page theme to its picker button,
 * label, color and drawables. Every view access goes through a nullable binding, so callbacks that
 * arrive while no binding exists do nothing.
 */
package com.norleria.ui.fragments.birthlist

import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.HorizontalScrollView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBinding
import com.norleria.business.logic.birthlist.BirthListManageViewModel
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.commons.hideKeyboard
import com.norleria.commons.openKeyboard
import com.norleria.commons.screenWidth
import com.norleria.data.clients.pregnancy.PregnancyClient
import com.norleria.models.domain.birthlist.PregnancyPage
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.R
import com.norleria.ui.adapters.birthlist.BirthListThanksAdapter
import com.norleria.ui.databinding.FragmentBirthListManageBinding
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.commons.load
import com.norleria.ui.setupFetusSizeByMonth
import com.norleria.ui.views.common.radio.LayoutRadioButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

class BirthListManageFragment : AbsFragment<BirthListManageScreen, BirthListManageViewModel>() {
    /**
     * Each entry ties one PregnancyPageTheme to its label, the radio button id in the theme
     * picker, the hex color for the waiting/born text, and the card background and brush
     * drawables. Lookups go either by theme (applyTheme) or by radio id (picker listener), and
     * both fall back to Yellow.
     */
    private enum class ThemeConfig(
        val theme: PregnancyPageTheme,
        @StringRes val text: Int,
        @IdRes val radioButton: Int,
        val colorHex: String,
        @DrawableRes val cardBg: Int,
        @DrawableRes val brush: Int
    ) {
        Yellow(
            PregnancyPageTheme.Yellow,
            R.string.im_birth_list_manage_yellow,
            R.id.rb_birth_list_create_theme_yellow,
            "#BA851F",
            R.drawable.ic_yellow_bg_card,
            R.drawable.ic_yellow_brush
        ),
        Blue(
            PregnancyPageTheme.Blue,
            R.string.im_birth_list_manage_blue,
            R.id.rb_birth_list_create_theme_blue,
            "#2770B9",
            R.drawable.ic_blue_bg_card,
            R.drawable.ic_blue_brush,
        ),
        Green(
            PregnancyPageTheme.Green,
            R.string.im_birth_list_manage_green,
            R.id.rb_birth_list_create_theme_green,
            "#3E937C",
            R.drawable.ic_green_bg_card,
            R.drawable.ic_green_brush,
        ),
        Pink(
            PregnancyPageTheme.Pink,
            R.string.im_birth_list_manage_pink,
            R.id.rb_birth_list_create_theme_pink,
            "#C13676",
            R.drawable.ic_pink_bg_card,
            R.drawable.ic_pink_brush,
        ),
        Purple(
            PregnancyPageTheme.Purple,
            R.string.im_birth_list_manage_purple,
            R.id.rb_birth_list_create_theme_violet,
            "#7F4BB4",
            R.drawable.ic_purple_bg_card,
            R.drawable.ic_purple_brush,
        )
    }

    override val vm: BirthListManageViewModel by viewModel()
    override val layout: Int = R.layout.fragment_birth_list_manage
    /**
     * This is null when the base class's _binding is unset or of another type, so every use below
     * just skips.
     */
    private val binding get() = _binding as? FragmentBirthListManageBinding

    override fun bind(view: View): ViewBinding = FragmentBirthListManageBinding.bind(view)

    private var thanksWatcher: TextWatcher? = null
    private var restoringSwitches = false

    override fun onStart() {
        super.onStart()
        toolbar = binding?.tbBirthListManage

        // The counter is seeded with 0 only when it is blank, so on a restart the count already
        // shown is kept.
        if (binding?.tvBirthListManageThanksCharacters?.text.isNullOrBlank()) {
            binding?.tvBirthListManageThanksCharacters?.text = resources.getString(
                R.string.im_birth_list_manage_comment_characters,
                0
            )
        }

        binding?.btBirthListManageSharePage?.setOnClickListener { vm.shareProgressPage() }
        binding?.btBirthListManageShareList?.setOnClickListener { vm.shareBirthList() }
        // Sends the typed text, then clears the field. Clearing fires afterTextChanged, which
        // resets the counter to 0 and disables the add button again.
        binding?.btBirthListManageThanksAdd?.setOnClickListener {
            val comment = binding?.etBirthListManageThanks?.text?.toString() ?: ""
            vm.comment(comment)
            binding?.etBirthListManageThanks?.setText("")
        }

        // The activated state works as an edit/save toggle: activated means the link field is open
        // for editing.
        binding?.tvBirthListManageChange?.setOnClickListener {
            // Save: reads the field and passes it to vm.birthListUrl, then hides the field and
            // drops its focus and keyboard.
            if (binding?.tvBirthListManageChange?.isActivated == true) {
                binding?.tvBirthListManageChange?.isActivated = false
                binding?.tvBirthListManageChange?.setText(R.string.im_birth_list_manage_change)

                val url = binding?.efBirthListManageLink?.output() ?: ""
                vm.birthListUrl(url)

                binding?.efBirthListManageLink?.visibility = View.GONE
                binding?.efBirthListManageLink?.findViewById<AppCompatEditText>(R.id.et_field)?.clearFocus()
                binding?.efBirthListManageLink?.findViewById<AppCompatEditText>(R.id.et_field)?.hideKeyboard()

            } else {
                // Edit: shows the field and focuses its inner text view before opening the
                // keyboard, so typing goes into it.
                binding?.tvBirthListManageChange?.isActivated = true
                binding?.tvBirthListManageChange?.setText(R.string.im_birth_list_manage_save)

                binding?.efBirthListManageLink?.visibility = View.VISIBLE
                binding?.efBirthListManageLink?.findViewById<AppCompatEditText>(R.id.et_field)?.requestFocus()
                binding?.efBirthListManageLink?.findViewById<AppCompatEditText>(R.id.et_field)?.openKeyboard()
            }
        }
        binding?.tvBirthListManageWriteThanks?.setOnClickListener {
            binding?.etBirthListManageThanks?.requestFocus()
            binding?.etBirthListManageThanks?.openKeyboard()
        }

        binding?.etBirthListManageThanks?.removeTextChangedListener(thanksWatcher)
        thanksWatcher = object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // The counter shows the current length, so three typed characters format the string
            // with 3. The add button is enabled for any non-empty text.
            override fun afterTextChanged(p0: Editable?) {
                val size = p0?.length ?: 0
                binding?.tvBirthListManageThanksCharacters?.text = resources.getString(
                    R.string.im_birth_list_manage_comment_characters,
                    size
                )
                binding?.btBirthListManageThanksAdd?.isEnabled = size > 0
            }

        }
        binding?.etBirthListManageThanks?.addTextChangedListener(thanksWatcher)

        binding?.tvBirthListManageWhere?.setOnClickListener { vm.whereIsLink() }

        binding?.btBirthListManage?.setOnClickListener { vm.createOnAmazon() }

        // Replaced on every onStart. The theme picker's action is emptied before applyTheme checks
        // the saved theme, so restoring the selection does not call vm.theme. The real picker
        // action is attached only at the end of this callback.
        vm.pageChanged = { page, pregnancy, user ->
            binding?.cvBirthListManage?.setOnClickListener { vm.preview() }
            val client = PregnancyClient(pregnancy)
            val isTwins = pregnancy.pregnancyType.let {
                // Either twin type counts as twins, which picks the plural name fallback and the
                // twin artwork.
                it == PregnancyType.TwinHeterozygous ||
                it == PregnancyType.TwinHomozygous
            }

            var names = pregnancy.getAllNames(resources.getString(R.string.im_pregnancy_name_separator))
            if (names.trim().isEmpty()) names = if (isTwins) {
                getString(R.string.im_birth_list_manage_my_children)
            } else {
                getString(R.string.im_birth_list_manage_my_child)
            }
            binding?.tvBirthListManageName?.text = names

            binding?.iBirthListManageThemes?.rgBirthListCreateTheme?.checkedChangeAction = { _, _ -> }
            applyTheme(page.theme)
            if (pregnancy.ended == false) {
                // Only an explicit false shows the waiting text and the fetus size for the current
                // month. Any other value shows the born text and image.
                binding?.tvBirthListManageWaiting?.setText(R.string.im_birth_list_manage_waiting)
                binding?.ivBirthListManageFetus?.setupFetusSizeByMonth(client.monthsInPregnancy(), isTwins)

            } else {
                binding?.tvBirthListManageWaiting?.setText(R.string.im_birth_list_manage_born)
                binding?.ivBirthListManageFetus?.load(if (isTwins) R.drawable.ic_twins_born else R.drawable.ic_single_born)
            }

            if (page.thanks.isNotEmpty() && page.allowThanks) {
                // The list shows only when the page both has thanks and allows them. A new adapter
                // is built from page.thanks on every call.
                setThanksListEnabled(true)
                binding?.rvBirthListManageThanks?.adapter = BirthListThanksAdapter(page.thanks, vm)
            } else {
                setThanksListEnabled(false)
            }
            binding?.swBirthListManageThanks?.setOnCheckedChangeListener { _, checked ->
                if (!restoringSwitches) vm.allowThanks(checked)
                // This uses the page captured by this call, so list visibility follows that page's
                // thanks until the next pageChanged.
                setThanksEnabled(page, checked)
            }
            setPageEnabled(page, page.active)

            binding?.swBirthListManageOnline?.setOnCheckedChangeListener { _, checked ->
                if (!restoringSwitches) vm.publish(checked)
                // Like the thanks switch, this listener is attached before the switch is set from
                // page.active below.
                setPageEnabled(page, checked)
            }

            binding?.efBirthListManageLink?.restore(page.birthListUrl ?: "")
            restoringSwitches = true
            binding?.swBirthListManageThanks?.setChecked(page.allowThanks)
            binding?.swBirthListManageOnline?.setChecked(page.active)
            restoringSwitches = false

            binding?.iBirthListManageThemes?.rgBirthListCreateTheme?.checkedChangeAction = { radioButton, checked ->
                if (checked) {
                    // Runs only for the newly checked button. It scrolls the outer view to the top
                    // so the restyled card is in sight.
                    binding?.svBirthListManage?.smoothScrollTo(0, 0)
                    // An id that matches no entry falls back to Yellow.
                    var item = ThemeConfig.values().find { it.radioButton == radioButton.id }
                    if (item == null) {
                        item = ThemeConfig.Yellow
                    }
                    binding?.tvBirthListManageThemeValue?.setText(item.text)
                    vm.theme(item.theme)
                }
            }
            binding?.tvBirthListManageWhere?.paintFlags =
                binding!!.tvBirthListManageWhere.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Errors without a message are dropped without feedback.
        vm.errorAction = { err ->
            err.message?.let { text ->
                view?.errorFeedback(text)
            }
        }
    }

    override fun onDestroy() {
        // The lambda captures this fragment. Swapping in a no-op stops the view model from holding
        // it or driving its views after destroy.
        vm.pageChanged = { _, _, _ -> }
        super.onDestroy()
    }

    /**
     * Shows or hides the comment composer as a group. The list appears only when enabling and the
     * page has thanks. The scroll to the bottom is posted so it runs after layout and can reach
     * the newly shown inputs.
     */
    private fun setThanksEnabled(page: PregnancyPage, enabled: Boolean) {
        val visibility = if (enabled) View.VISIBLE else View.GONE
        binding?.tvBirthListManageWriteThanks?.visibility = visibility
        binding?.etBirthListManageThanks?.visibility = visibility
        binding?.tvBirthListManageThanksCharacters?.visibility = visibility
        binding?.btBirthListManageThanksAdd?.visibility = visibility
        binding?.vSeparator8?.visibility = visibility
        binding?.spBirthListManage?.visibility = visibility
        setThanksListEnabled(enabled && page.thanks.isNotEmpty())
        if (enabled && !restoringSwitches) binding?.svBirthListManage?.post { binding?.svBirthListManage?.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Shows or hides the list with its background and title.
     */
    private fun setThanksListEnabled(enabled: Boolean) {
        val visibility = if (enabled) View.VISIBLE else View.GONE
        binding?.vBirthListManageThanksBackground?.visibility = visibility
        binding?.tvBirthListManageYourThanks?.visibility = visibility
        binding?.rvBirthListManageThanks?.visibility = visibility
    }

    /**
     * Online: share-page is always shown. An empty othersUrl hides share-list and shows the
     * separator, hint, "or" and create button; a non-empty othersUrl does the reverse. Offline:
     * only the two share buttons are hidden, and the other views keep their last visibility.
     */
    private fun setPageEnabled(page: PregnancyPage, enabled: Boolean) {
        if (enabled) {
            binding?.btBirthListManageSharePage?.visibility = View.VISIBLE
            val shareListVisibility = if (page.othersUrl.isEmpty()) View.GONE else View.VISIBLE
            val visibility = if (page.othersUrl.isEmpty()) View.VISIBLE else View.GONE
            binding?.btBirthListManageShareList?.visibility = shareListVisibility
            binding?.vSeparator9?.visibility = visibility
            binding?.tvBirthListManageWhere?.visibility = visibility
            binding?.tvBirthListManageOr?.visibility = visibility
            binding?.btBirthListManage?.visibility = visibility
        } else {
            binding?.btBirthListManageSharePage?.visibility = View.GONE
            binding?.btBirthListManageShareList?.visibility = View.GONE
        }
    }

    private fun applyTheme(theme: PregnancyPageTheme) {
        // A theme with no entry falls back to Yellow.
        val item = ThemeConfig.values().find { theme == it.theme } ?: ThemeConfig.Yellow

        // Scroll the theme picker so the selected option is centered on screen
        view?.post {
            // Posted so the button's position and width are measured before they are read.
            view?.apply {
                findViewById<LayoutRadioButton>(item.radioButton)
                    ?.apply {
                        // Scroll offset that centers the button. For example, with x = 600, width
                        // = 200 and a screen width of 1080: 600 - 540 + 100 = 160. The button's
                        // center (700) then lands at 700 - 160 = 540, the middle of the screen.
                        val pixels = x.roundToInt() - (screenWidth() / 2) + width / 2
                        view?.findViewById<HorizontalScrollView>(R.id.sv_birth_list_create_theme)
                            ?.smoothScrollTo(pixels, 0)
                    }
            }
        }

        binding?.tvBirthListManageThemeValue?.setText(item.text)
        // check() fires the picker's checked action; pageChanged empties that action before
        // calling this.
        binding?.iBirthListManageThemes?.rgBirthListCreateTheme?.check(item.radioButton)
        // Color.parseColor takes the "#RRGGBB" strings in ThemeConfig.
        binding?.tvBirthListManageWaiting?.setTextColor(Color.parseColor(item.colorHex))
        binding?.ivBirthListManageBackground?.load(item.cardBg)
        binding?.ivBirthListManageLine?.load(item.brush)
    }
}
