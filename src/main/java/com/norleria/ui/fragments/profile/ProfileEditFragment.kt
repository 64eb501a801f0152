/*
 * Shows one profile-setting editor at a time, chosen by the view model. When the view model
 * reports a setting type and a mandatory flag, the form layout for that type replaces the previous
 * one, the heading is set, and validators are attached to whichever fields that layout contains.
 * Callbacks on the view model then fill in the phone prefix, the stored number and the username,
 * and report success or error. A validated submit must store the form output through setData
 * before confirm is called. All of this wiring is rebuilt on every type change and on every
 * onStart.
 */
package com.norleria.ui.fragments.profile

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.business.logic.profile.ProfileEditViewModel
import com.norleria.business.screens.profile.ProfileEditScreen
import com.norleria.models.enums.ProfileSettingType
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.successFeedback
import com.norleria.ui.validation.Validator
import com.norleria.ui.validation.impls.EmailValidator
import com.norleria.ui.validation.impls.MatchEmailsValidator
import com.norleria.ui.validation.impls.MatchPasswordsValidator
import com.norleria.ui.validation.impls.PassThroughValidator
import com.norleria.ui.validation.impls.PasswordValidator
import com.norleria.ui.validation.impls.PhoneNumberValidator
import com.norleria.ui.validation.impls.UsernameValidator
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.fields.ImForm
import com.norleria.ui.views.fields.impls.ImEditField
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileEditFragment : AbsFragment<ProfileEditScreen, ProfileEditViewModel>() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance is created on first
     * access.
     */
    override val vm: ProfileEditViewModel by viewModel()
    override val layout: Int = R.layout.fragment_profile_edit

    override fun onStart() {
        super.onStart()

        // The toolbar lives in the fragment's own layout, not in the form that is swapped in
        // below.
        toolbar = view?.findViewById(R.id.tb_profile_edit)

        // Everything below runs inside this callback, so each type change rebuilds the form and
        // re-registers every view-model callback against the new form.
        vm.typeChanged = { type, mandatory ->
            val form = when (type) {
                ProfileSettingType.Username -> {
                    view?.findViewById<AppCompatTextView>(R.id.tv_profile_edit)!!.setText(R.string.im_profile_edit_change_username)
                    View.inflate(context, R.layout.layout_profile_edit_username, null) as ImForm
                }
                ProfileSettingType.Phone -> {
                    // A mandatory phone edit is a confirmation, so it gets its own heading rather
                    // than the change heading.
                    if (mandatory) view?.findViewById<AppCompatTextView>(R.id.tv_profile_edit)!!.setText(R.string.im_profile_edit_confirm_phone)
                    else view?.findViewById<AppCompatTextView>(R.id.tv_profile_edit)!!.setText(R.string.im_profile_edit_change_phone)
                    View.inflate(context, R.layout.layout_profile_edit_phone, null) as ImForm
                }
                ProfileSettingType.Email -> {
                    view?.findViewById<AppCompatTextView>(R.id.tv_profile_edit)!!.setText(R.string.im_profile_edit_change_email)
                    View.inflate(context, R.layout.layout_profile_edit_email, null) as ImForm
                }
                else -> {
                    view?.findViewById<AppCompatTextView>(R.id.tv_profile_edit)!!.setText(R.string.im_profile_edit_change_password)
                    View.inflate(context, R.layout.layout_profile_edit_password, null) as ImForm
                }
            }

            // Clearing first keeps exactly one form inside the container when the type changes
            // again.
            view?.findViewById<LinearLayout>(R.id.ll_profile_edit_form)!!.removeAllViews()
            view?.findViewById<LinearLayout>(R.id.ll_profile_edit_form)!!.addView(form)

            // Each lookup is null-safe because only some of these fields exist in a given layout,
            // so one block serves all four forms and skips the missing fields.
            form.findViewById<ImEditField>(R.id.ef_profile_edit_current_email)?.validator = EmailValidator(getString(R.string.im_profile_edit_current_email_field), ignoreEmpty = false)

            form.findViewById<ImEditField>(R.id.ef_profile_edit_email)?.validator = EmailValidator(getString(R.string.im_profile_edit_new_email_field), ignoreEmpty = false)

            // Attached to the nested form rather than to a single field, because matching compares
            // values across fields.
            form.findViewById<ImForm>(R.id.fm_profile_edit_email)?.validator = MatchEmailsValidator()

            form.findViewById<ImEditField>(R.id.ef_profile_edit_current_password)?.validator = PassThroughValidator()

            form.findViewById<ImForm>(R.id.fm_profile_edit_password)?.validator = MatchPasswordsValidator()

            form.findViewById<ImEditField>(R.id.ef_profile_edit_password)?.validator = PasswordValidator()

            form.findViewById<ImEditField>(R.id.ef_profile_edit_repeat_password)?.validator = PasswordValidator()

            // These views are looked up from the fragment root, which now contains the newly added
            // form. In mandatory mode they are hidden.
            if (mandatory) {
                view?.findViewById<AppCompatTextView>(R.id.tv_profile_edit_current_phone)?.visibility = View.GONE
                view?.findViewById<ImEditField>(R.id.ef_profile_edit_current_phone)?.visibility = View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tv_profile_edit_phone)?.visibility = View.GONE

                // The current-phone field is hidden here, so its value is passed through instead
                // of being checked against the stored number.
                form.findViewById<ImEditField>(R.id.ef_profile_edit_current_phone)?.validator = PassThroughValidator()

                form.findViewById<ImEditField>(R.id.ef_profile_edit_phone)?.validator = PhoneNumberValidator()
            } else {
                view?.findViewById<AppCompatTextView>(R.id.tv_profile_edit_current_phone)?.visibility = View.VISIBLE
                view?.findViewById<ImEditField>(R.id.ef_profile_edit_current_phone)?.visibility = View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.tv_profile_edit_phone)?.visibility = View.VISIBLE

                // An empty string means valid. Example: stored "+44123456" and entered "123456"
                // become "123456" and "123456", so they match and "" is returned. Entered "   " is
                // blank, so the empty-number error is returned even before the comparison matters.
                form.findViewById<ImEditField>(R.id.ef_profile_edit_current_phone)?.validator = object : Validator<String> {
                    override suspend fun validate(value: String): String {
                        // Numbers starting with '+' are compared without their dial prefix
                        val currentPhoneNumber = if (vm.currentNumber.startsWith('+')) {
                            vm.currentNumber.substring(vm.dialPrefixLength(vm.currentNumber))
                        } else {
                            vm.currentNumber
                        }

                        val phone = if (value.startsWith('+')) {
                            value.substring(vm.dialPrefixLength(value))
                        } else {
                            value
                        }

                        val hasNumber = phone.isNotBlank()
                        val sameNumber = phone.contentEquals(currentPhoneNumber)

                        // The empty check takes precedence, so a blank entry never reports a
                        // mismatch.
                        return if (hasNumber && sameNumber) "" else if (!hasNumber) {
                            resources.getString(R.string.im_error_empty_number)
                        } else {
                            resources.getString(R.string.im_error_phone_mismatch)
                        }
                    }
                }

                form.findViewById<ImEditField>(R.id.ef_profile_edit_phone)?.validator = PhoneNumberValidator()
            }

            // Both phone fields show the same prefix in their inner prefix view, because the
            // stored number is compared without it.
            vm.currentPrefixChanged = {
                form.findViewById<ImEditField>(R.id.ef_profile_edit_phone)?.findViewById<AppCompatTextView>(R.id.tv_phone_number_prefix)?.text = it
                form.findViewById<ImEditField>(R.id.ef_profile_edit_current_phone)?.findViewById<AppCompatTextView>(R.id.tv_phone_number_prefix)?.text = it
            }

            // Only in mandatory mode is the new-number field prefilled with the stored number,
            // trimmed the same way as in the validator above.
            vm.currentNumberChanged = { number ->
                if (mandatory) {
                    val phoneNumber = if (number.startsWith('+')) {
                        number.substring(vm.dialPrefixLength(number))
                    } else {
                        number
                    }

                    form.findViewById<ImEditField>(R.id.ef_profile_edit_phone)
                        ?.findViewById<AppCompatEditText>(R.id.et_field)?.setText(phoneNumber)
                }
            }

            form.findViewById<ImEditField>(R.id.ef_profile_edit_username)?.validator = UsernameValidator()

            // The header is built from a formatted string resource with the username as its
            // argument.
            vm.currentUsernameChanged = { username ->
                form.findViewById<AppCompatTextView>(R.id.tv_profile_edit_header_text_2)?.text = getString(R.string.im_chat_username, username)
            }

            // A non-null argument means validation failed. Its message is shown, or an empty
            // string if it has none, and nothing is sent to the view model.
            form.validationAction = setValidationAction@{ t ->
                if (t != null) {
                    view.errorFeedback(t.message ?: "")
                    return@setValidationAction
                }

                // The output is copied into a mutable map and stored before confirm, so confirm
                // acts on the values just submitted.
                vm.data = form.output().toMutableMap() as MutableMap<String, Any>
                vm.confirm()
            }

            // A phone change gets no success message here, because the else branch does nothing.
            vm.success = {
                when(it) {
                    ProfileSettingType.Username -> view.successFeedback(R.string.im_profile_edit_success_username)
                    ProfileSettingType.Email -> view.successFeedback(R.string.im_profile_edit_success_email)
                    ProfileSettingType.Password -> view.successFeedback(R.string.im_profile_edit_success_password)
                    else -> Unit
                }
            }

            // A null error is ignored. On a real error, whichever next button the current layout
            // contains is enabled again, and the message resource is shown.
            vm.error = {
                if (it != null) {
                    form.findViewById<ImButton>(R.id.bt_profile_edit_email_next)?.isEnabled = true
                    form.findViewById<ImButton>(R.id.bt_profile_edit_password_next)?.isEnabled = true
                    form.findViewById<ImButton>(R.id.bt_profile_edit_phone_next)?.isEnabled = true
                    form.findViewById<ImButton>(R.id.bt_profile_edit_username_next)?.isEnabled = true
                    view.errorFeedback(it.messageRes!!)
                }
            }
        }
    }
}
