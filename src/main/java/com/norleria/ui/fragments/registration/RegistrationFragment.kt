/*
 * Runs a multi-page registration flow in which the view model chooses the page and this fragment
 * rebuilds the form for it. When the view model reports a page index through pageChanged, the
 * fragment inflates that page's ImForm layout into a container. It then sets header text and
 * image, restores saved values and attaches validators, listeners and view model callbacks to the
 * new form. A form that passes validation merges its output into the view model's data and asks
 * for the next page, while the view model reports server-side errors, SMS resend timing and
 * loading state back through callbacks. setupTown switches one field between town and state input,
 * and the image picker feeds a chosen photo into the same data map.
 */
package com.norleria.ui.fragments.registration

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.norleria.business.logic.registration.RegistrationViewModel
import com.norleria.business.screens.registration.RegistrationScreen
import com.norleria.commons.delayMillis
import com.norleria.commons.getActivity
import com.norleria.models.enums.RegistrationPage
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.infoFeedback
import com.norleria.ui.resources.registration.RegistrationPageResources
import com.norleria.ui.successFeedback
import com.norleria.ui.underline
import com.norleria.ui.utils.AspectRatio
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.ImagePicker
import com.norleria.ui.validation.impls.DateValidator
import com.norleria.ui.validation.impls.EmailValidator
import com.norleria.ui.validation.impls.MatchPasswordsValidator
import com.norleria.ui.validation.impls.NameValidator
import com.norleria.ui.validation.impls.PasswordValidator
import com.norleria.ui.validation.impls.PhoneNumberValidator
import com.norleria.ui.validation.impls.StateValidator
import com.norleria.ui.validation.impls.TownValidator
import com.norleria.ui.validation.impls.UsernameValidator
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.fields.ImForm
import com.norleria.ui.views.fields.impls.ImAutoCompleteEditField
import com.norleria.ui.views.fields.impls.ImEditField
import com.norleria.ui.views.fields.impls.ImStepNumberPickerField
import com.norleria.ui.views.fields.impls.ImSwitchField
import com.norleria.ui.views.fields.impls.ImTextField
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

class RegistrationFragment : AbsFragment<RegistrationScreen, RegistrationViewModel>() {

    override val vm: RegistrationViewModel by viewModel()

    override val layout = R.layout.fragment_registration

    /**
     * Built with the fragment so it exists before any page is shown; it asks for a 1:1 crop and
     * passes the chosen Uri to photoPicked.
     */
    private val imagePicker = ImagePicker(this, AspectRatio(1, 1)) {
        photoPicked(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate but uses requireView, so the view model must only call it once
        // the fragment has a view, or it throws IllegalStateException. The index is a
        // RegistrationPage ordinal, and an index outside the enum throws. Each call re-registers
        // every view model callback, so the callbacks always target the form inflated for the
        // latest page.
        vm.pageChanged = {
            val type = RegistrationPage.values()[it]
            val resources = RegistrationPageResources.fromType(type)
            val imageView = requireView().findViewById<ImageView>(R.id.iv_registration_image)
            imageView.load(resources.imageRes)
            if (it != 1) {
                // Only page index 1 has a title with a format argument, filled with vm.userName;
                // the other pages use their title resource as is.
                requireView().findViewById<AppCompatTextView>(R.id.tv_registration_title).setText(resources.titleRes)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_registration_title).text = getString(resources.titleRes, vm.userName)
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_registration_description).setText(resources.descriptionRes)
            val scroller = View.inflate(context, resources.layoutRes, null) as ImForm
            requireView().findViewById<FrameLayout>(R.id.fl_registration_layout).removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.fl_registration_layout).addView(scroller)
            scroller.clear()
            delayMillis(200) {
                // The restore runs 200 ms later, after the synchronous setup below has attached
                // validators and transforms, so values kept in vm.data refill this page's fields.
                scroller.restore(vm.data)
            }
            scroller.validationAction = {
                if (it != null) {
                    // A non-null result means local validation failed; the error is shown with an
                    // empty string when the exception has no message.
                    view.errorFeedback(it.message ?: "")
                } else {
                    // The page's output is merged into the view model before next(), so the next
                    // step sees what was just entered.
                    vm.putData(scroller.output())
                    vm.next()
                }
            }
            vm.validationAction = {
                if (it != null) {
                    // A failure reported by the view model re-enables whichever next or done
                    // button this page has; buttons absent from the layout resolve to null and the
                    // safe call skips them. The error text comes from messageRes, which is forced
                    // non-null.
                    scroller.findViewById<ImButton>(R.id.bt_registration_next_1)?.isEnabled = true
                    scroller.findViewById<ImButton>(R.id.bt_registration_next_2)?.isEnabled = true
                    scroller.findViewById<ImButton>(R.id.bt_registration_next_3)?.isEnabled = true
                    scroller.findViewById<ImButton>(R.id.bt_registration_next_4)?.isEnabled = true
                    scroller.findViewById<ImButton>(R.id.bt_registration_next_5)?.isEnabled = true
                    scroller.findViewById<ImButton>(R.id.bt_registration_done)?.isEnabled = true
                    view.errorFeedback(it.messageRes!!)
                }
            }
            vm.cantGoBackInfo = {
                view?.let {
                    // Shown only while the fragment still has a view.
                    it.infoFeedback(R.string.im_registration_info_sms)
                }
            }
            vm.resendSmsEnabledAction = {
                if (context != null) {
                    // The resend link and the countdown are mutually exclusive: when resend is
                    // enabled the countdown is hidden, and when it is disabled the countdown is
                    // visible. The context check skips updates after the fragment is detached.
                    scroller.findViewById<AppCompatTextView>(R.id.tv_registration_resend_sms)?.isEnabled = it
                    scroller.findViewById<AppCompatTextView>(R.id.tv_registration_sms_counter)?.visibility = if (it) View.GONE else View.VISIBLE
                }
            }
            vm.resendSmsSecondsChanged = {
                if (context != null) {
                    // The value is elapsed seconds, so the remaining time is 60 minus it; for
                    // example, 45 shows 15.
                    scroller.findViewById<AppCompatTextView>(R.id.tv_registration_sms_counter)?.text = getString(R.string.im_registration_next_send, 60 - it)
                }
            }
            scroller.findViewById<ImEditField>(R.id.ef_registration_name)?.validator = NameValidator(getString(R.string.im_registration_name_field))
            scroller.findViewById<ImEditField>(R.id.ef_registration_surname)?.validator = NameValidator(getString(R.string.im_registration_surname_field))
            scroller.findViewById<ImTextField>(R.id.tf_registration_birth_date)?.validator = DateValidator()
            scroller.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.validator = TownValidator()
            scroller.findViewById<ImEditField>(R.id.ef_registration_email)?.validator = EmailValidator(getString(R.string.im_registration_email_field))
            scroller.findViewById<ImEditField>(R.id.ef_registration_password)?.validator = PasswordValidator()
            scroller.findViewById<ImEditField>(R.id.ef_registration_repeat_password)?.validator = PasswordValidator()
            scroller.findViewById<ImEditField>(R.id.ef_registration_username)?.validator = UsernameValidator()
            scroller.findViewById<ImEditField>(R.id.ef_registration_phone)?.validator = PhoneNumberValidator()
            scroller.findViewById<ImForm>(R.id.fm_registration_password)?.validator = MatchPasswordsValidator()
            scroller.findViewById<ImEditField>(R.id.ef_registration_phone)?.findViewById<AppCompatTextView>(R.id.tv_phone_number_prefix)?.text = vm.prefix
            scroller.findViewById<AppCompatTextView>(R.id.tv_registration_resend_sms)?.setOnClickListener {
                // The success message appears right after the request is issued, without waiting
                // for any result from resendSms.
                vm.resendSms()
                it.successFeedback(R.string.im_registration_success_done)
            }
            scroller.findViewById<AppCompatTextView>(R.id.tv_registration_edit_phone_number)?.setOnClickListener {
                // Editing the number goes back one page instead of changing the number here.
                vm.previous()
            }
            scroller.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.suggestionTransform = {
                it.split(';').first()
            }
            setupTown(scroller, false)
            scroller.findViewById<ImTextField>(R.id.tf_registration_birth_date)?.clickAction = { view ->
                ImDialogs.ageBirthDate(context, LocalDate.now().minusYears(18)) {
                    // The picker is given a date 18 years before today, and the chosen date is
                    // written as day/month/year, for example 05/03/2000.
                    view.setText(it.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
                }
            }

            scroller.findViewById<ImSwitchField>(R.id.sf_registration_foreign)?.switchAction = {
                setupTown(scroller, it)
            }

            scroller.findViewById<ImSwitchField>(R.id.sf_registration_children)?.switchAction = {
                if (it) {
                    // Turning the switch on sets the count to 1 and shows the add button and only
                    // the first picker. These lookups have no null check, so any layout holding
                    // this switch must also contain all four views.
                    vm.children = 1
                    scroller.findViewById<AppCompatButton>(R.id.bt_registration_add_child).visibility = View.VISIBLE
                    scroller.findViewById<ImStepNumberPickerField>(R.id.pf_registration_child_1).visibility = View.VISIBLE
                    scroller.findViewById<ImStepNumberPickerField>(R.id.pf_registration_child_2).visibility = View.GONE
                    scroller.findViewById<ImStepNumberPickerField>(R.id.pf_registration_child_3).visibility = View.GONE
                } else {
                    // Turning it off resets the count to 0 and hides the button and all three
                    // pickers.
                    vm.children = 0
                    scroller.findViewById<AppCompatButton>(R.id.bt_registration_add_child).visibility = View.GONE
                    scroller.findViewById<ImStepNumberPickerField>(R.id.pf_registration_child_1).visibility = View.GONE
                    scroller.findViewById<ImStepNumberPickerField>(R.id.pf_registration_child_2).visibility = View.GONE
                    scroller.findViewById<ImStepNumberPickerField>(R.id.pf_registration_child_3).visibility = View.GONE
                }
            }

            scroller.findViewById<AppCompatTextView>(R.id.tv_registration_consensus_privacy)?.let {
                it.underline()
            }
            scroller.findViewById<AppCompatTextView>(R.id.tv_registration_consensus_privacy)?.setOnClickListener {
                // Opening the privacy text is handled by the view model.
                vm.readPrivacy()
            }
            scroller.findViewById<AppCompatTextView>(R.id.tv_registration_phone_number)?.text = vm.phoneNumber

            val photoSelectionAction = View.OnClickListener {
                // The dialog gets the view model's scope, so any coroutine it starts follows the
                // view model's lifetime.
                ImDialogs.selectPhoto(this, imagePicker, vm.viewModelScope)
            }

            scroller.findViewById<AppCompatTextView>(R.id.tv_registration_photo_choose)?.setOnClickListener(photoSelectionAction)

            scroller.findViewById<AppCompatButton>(R.id.bt_registration_add_child)?.setOnClickListener {
                // The count is capped at 3, matching the three pickers; for example, from 1 a tap
                // makes it 2, and at 3 further taps change nothing.
                if (vm.children < 3) {
                    vm.children += 1
                }
                // Pickers are shown from the first up to the current count and none are hidden
                // here, so a tap shows one more picker until three are visible.
                arrayOf(scroller.findViewById<ImStepNumberPickerField>(R.id.pf_registration_child_1), scroller.findViewById<ImStepNumberPickerField>(R.id.pf_registration_child_2), scroller.findViewById<ImStepNumberPickerField>(R.id.pf_registration_child_3)).apply {
                    var index = 0
                    while (index < vm.children) {
                        get(index).visibility = View.VISIBLE
                        index += 1
                    }
                }
            }

            vm.loading = { loading ->
                scroller.findViewById<ImButton>(R.id.bt_registration_next_2)?.isEnabled = !loading
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // The toolbar is looked up again on each start so it points at the current view.
        toolbar = view?.findViewById<Toolbar>(R.id.tb_registration)
    }

    /**
     * The same auto-complete view serves both modes, and changing its key decides whether its
     * output lands under "state" or "town". A checked switch hides the address field and makes the
     * state field required, while unchecked restores an optional town field with the address
     * visible.
     */
    fun setupTown(form: ImForm, checked: Boolean) {
        if (checked) {
            form.findViewById<ImEditField>(R.id.ef_registration_address)?.visibility = View.GONE
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.key = "state"
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.name = getString(R.string.im_registration_state)
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.required = true
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.validator = StateValidator()
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.setSuggestions(R.array.im_states)
            // State entries are semicolon-separated, and the entry whose first segment equals the
            // typed text is chosen. For an entry "A;b;c" and the text "A", the transform stores
            // "b" as prefix and returns "c". With no match it returns an empty string and leaves
            // the stored prefix unchanged.
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.outputTransform = { edit->
                val raw = this.resources.getStringArray(R.array.im_states)
                val state = raw.find { it.startsWith("$edit;") }
                val data = state?.split(';')
                data?.let {
                    vm.putData(mapOf("prefix" to it[1]))
                }
                data?.get(2) ?: ""
            }
        } else {
            form.findViewById<ImEditField>(R.id.ef_registration_address)?.visibility = View.VISIBLE
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.key = "town"
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.name = getString(R.string.im_registration_town)
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.required = false
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.validator = TownValidator()
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.setSuggestions(R.array.im_towns)
            // Town entries are also semicolon-separated; the first segment, the matched town
            // itself, is returned and the second is stored as province. The prefix is always "+39"
            // in this mode.
            form.findViewById<ImAutoCompleteEditField>(R.id.ef_registration_town)?.outputTransform = { edit->
                val raw = this.resources.getStringArray(R.array.im_towns)
                val town = raw.find { it.startsWith("$edit;") }
                val data = town?.split(';')
                data?.let {
                    vm.putData(mapOf("prefix" to "+39", "province" to it[1]))
                }
                data?.get(0) ?: run {
                    // When the text matches no town, the province is cleared, so a stale value
                    // from an earlier match is not submitted.
                    vm.putData(mapOf("prefix" to "+39", "province" to ""))
                    ""
                }
            }
        }
    }

    /**
     * The Uri is kept under "picture" for submission, and the same Uri is loaded into the preview.
     */
    private fun photoPicked(uri: Uri) {
        vm.putData(mapOf("picture" to uri))
        val imageView = requireView().findViewById<ImageView>(R.id.iv_registration_photo)
        imageView.load(uri)
    }

    // Loads the source with Glide, only while the hosting activity is still alive
    private fun ImageView.load(src: Any?) {
        val activity = getActivity(context)
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                // A CENTER_CROP scale type set in the layout is kept; any other scale type becomes
                // CENTER_INSIDE.
                if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                val manager = Glide.with(this)
                // Glide's load methods are overloaded by type, so the source is matched to pick an
                // overload; any other type produces no request and nothing is loaded.
                val reqBuilder = when (src) {
                    is Uri -> manager.load(src)
                    is File -> manager.load(src)
                    is Bitmap -> manager.load(src)
                    is String -> manager.load(src)
                    is Int -> manager.load(src)
                    is Drawable -> manager.load(src)
                    else -> null
                }
                if (reqBuilder != null) {
                    // into runs through the view's message queue, after the current UI work has
                    // finished.
                    post { reqBuilder.into(this) }
                }
            }
        }
    }

}
