/*
 * Shows the user's profile screen, switching between a signed-in header and an offline header
 * depending on the user the view model reports, and hosting Compose sections for family members
 * and activity types inside the XML layout. onStart wires every listener and hands callbacks such
 * as userChanged, changePhotoAction, successAction and errorAction to ProfileViewModel, so the
 * view model drives UI updates by invoking them while user actions flow back as vm calls. Both
 * photo paths, avatar click and changePhotoAction, go through pickPhoto and end in photoPicked.
 * Three bottom-sheet fields act as single-instance guards that are cleared when their sheet
 * closes.
 */
package com.norleria.ui.fragments.profile

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.norleria.business.logic.main.NavBarController
import com.norleria.business.logic.profile.ProfileViewModel
import com.norleria.business.screens.profile.ProfileScreen
import com.norleria.commons.getActivity
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.models.domain.auth.User
import com.norleria.models.enums.ProfileActivityType
import com.norleria.ui.R
import com.norleria.ui.adapters.profile.ProfileSettingsAdapter
import com.norleria.ui.adapters.profile.ProfileSupportAdapter
import com.norleria.ui.databinding.FragmentProfileBinding
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.infoFeedback
import com.norleria.ui.profile.BottomFamilyComponentOptions
import com.norleria.ui.profile.OfflineProfile
import com.norleria.ui.profile.ProfileActivities
import com.norleria.ui.profile.ProfileFamilyComponents
import com.norleria.ui.profile.bottomFamilyComponentOption
import com.norleria.ui.profile.bottomModifyFamilyComponent
import com.norleria.ui.profile.bottomRemoveChildConfirm
import com.norleria.ui.successFeedback
import com.norleria.ui.utils.AspectRatio
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.ImagePicker
import com.norleria.ui.utils.styling.customColorStatusBar
import com.norleria.ui.views.circularimageview.CircularImageView
import com.norleria.ui.views.headerbar.HeaderBar
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : AbsFragment<ProfileScreen, ProfileViewModel>() {
    override val vm: ProfileViewModel by viewModel()
    override val layout: Int = R.layout.fragment_profile

    /**
     * Recomputed on every access with a safe cast, so it is null whenever the base binding is
     * missing or of another type; every use goes through ?. and silently does nothing in that
     * case.
     */
    private val binding get() = super._binding as? FragmentProfileBinding

    /**
     * Created at field initialisation with a 1:1 aspect ratio; its result goes to photoPicked, the
     * same callback that pickPhoto passes to the dialog.
     */
    private val imagePicker = ImagePicker(
        this,
        AspectRatio(1, 1)
    ) { photoPicked(it) }

    /**
     * Each sheet field is non-null while its sheet is open; the show methods create a sheet only
     * when the field is null, so repeated taps never stack a second sheet, and the sheet's closed
     * action resets the field.
     */
    private var familyComponentsOptionsDialog: ComposeBottomSheetDialog? = null
    private var bottomModifyChildDialog: ComposeBottomSheetDialog? = null
    private var deleteChildDialog: ComposeBottomSheetDialog? = null

    override fun bind(view: View): ViewBinding {
        return FragmentProfileBinding.bind(view)
    }

    override fun onStart() {
        super.onStart()

        // The status bar takes the header bar's current colour, falling back to im_gray_98 when
        // the header view or its colour is not available.
        appCompatActivity.customColorStatusBar(color = view?.findViewById<HeaderBar>(R.id.hb_dashboard)?.currentColor
                ?: ResourcesCompat.getColor(resources, R.color.im_gray_98, null))

        binding?.btProfileLogout?.setOnClickListener { v ->
            ImDialogs.logoutConfirm(context = v.context, vm::logout)
        }

        binding?.tvProfileDelete3dCache?.setOnClickListener {
            view.infoFeedback(R.string.im_profile_info_delete_3d_loading)
            vm.delete3DCache()
        }

        // hb_dashboard must implement View.OnScrollChangeListener, because a non-null view of
        // another type makes this cast throw; a missing view yields null and no scroll listener.
        binding?.svProfile?.setOnScrollChangeListener(
            view?.findViewById<View>(R.id.hb_dashboard) as View.OnScrollChangeListener?
        )
        binding?.hbDashboard?.colorChanged = { color ->
            appCompatActivity.customColorStatusBar(color = color)
        }

        // These locals are captured by the touch listener below, so each onStart starts with fresh
        // press state and replaces the previous listener.
        var startPressingEvent = 0L
        var secondaryTimer: Timer? = null

        var isSecondaryTimerCancelled = false

        // A long press of three seconds toggles the GL2 version instead of clearing the cache
        binding?.tvProfileDelete3dCache?.setOnTouchListener { view, event ->
            return@setOnTouchListener when (event.action) {
                // Records the press time and schedules the long-press task at 3000 ms; returning
                // false leaves the down event unconsumed.
                MotionEvent.ACTION_DOWN -> {
                    startPressingEvent = System.currentTimeMillis()
                    isSecondaryTimerCancelled = false

                    secondaryTimer = Timer()
                        .also { timer ->
                            timer.schedule(object : TimerTask() {
                                // Runs on the Timer's background thread once the press has lasted
                                // 3000 ms, and cancels its timer after this first run so the
                                // 3000 ms repeat period never fires again and its thread ends.
                                override fun run() {
                                    val id = vm.toggleGL2()
                                    // Feedback is shown only when toggleGL2 returns a non-zero id.
                                    if (id != 0)
                                        this@ProfileFragment.view.infoFeedback("Caricamento versione feti GL$id")
                                    // Marks the task as done so a later ACTION_UP does not try to
                                    // cancel it.
                                    isSecondaryTimerCancelled = true
                                    timer.cancel()
                                }
                            }, 3000L, 3000L)
                        }

                    false
                }

                // A release before 3000 ms counts as a tap: the pending timer is cancelled and
                // performClick runs the click listener that clears the 3D cache. Released at 1200
                // ms, the cache is cleared; released at 3500 ms, the timer has already toggled and
                // no click happens. Returning true consumes the up, so the click arrives only
                // through performClick.
                MotionEvent.ACTION_UP -> {
                    if (System.currentTimeMillis() - startPressingEvent < 3000L) {
                        if (!isSecondaryTimerCancelled)
                            secondaryTimer?.cancel()
                        view.performClick()
                    }
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    secondaryTimer?.cancel()
                    false
                }
                else -> false
            }
        }

        binding?.tvProfileDeleteUser?.setOnClickListener { v ->
            ImDialogs.deleteUserConfirm(context = v.context, vm::deleteUser)
        }

        // Tapping the avatar and the view model's changePhotoAction both lead to the same
        // pickPhoto dialog.
        binding?.root?.findViewById<CircularImageView>(
            R.id.iv_profile_avatar
        )?.setOnClickListener {
            pickPhoto()
        }

        vm.changePhotoAction = { pickPhoto() }
        // onUserChange posts its work to the activity's UI thread, so the view model can invoke
        // this callback from any thread.
        vm.userChanged = ::onUserChange

        vm.contactAction = {
            ImDialogs.contactSupport(context = context, ok = vm::contactSupport)
        }

        // Both callbacks receive a string resource id from the view model and show it as feedback
        // on the fragment's view.
        vm.successAction = { id -> view.successFeedback(id) }
        vm.errorAction = { id -> view.errorFeedback(id) }

        /**
         *
         * Header
         *
         */

        binding?.hbDashboard?.hideProfileView()

        // Disposing before setContent drops the composition left by an earlier onStart before new
        // content is set; the same pattern is used for each ComposeView below.
        binding?.iProfileHeaderOffline?.root?.disposeComposition()
        binding?.iProfileHeaderOffline?.root?.setContent {
            OfflineProfile(
                modifier = Modifier,
                onLogin = vm::login,
                onRegister = vm::register
            )
        }

        /**
         *
         * Profile Family
         *
         */

        binding?.profileFamily?.root?.disposeComposition()
        binding?.profileFamily?.root?.setContent {
            // collectAsState recomposes this section whenever the state flow emits; the pair is
            // split into the children list and a flag that decides which sheet a tap opens,
            // options with delete when true, edit-only otherwise.
            val (children, canDeleteChild) = vm.profileFamilyComponentsState.collectAsState().value

            ProfileFamilyComponents(
                modifier = Modifier,
                children,
                addChildAction = vm::addChild,
                childAction = { child: Child ->
                    if (canDeleteChild)
                        showFamilyComponentsOptions(child = child)
                    else
                        showModifyChildDialog(child = child)
                },
            )
        }

        /**
         *
         * Profile Activity Types
         *
         */

        binding?.profileActivities?.root?.disposeComposition()
        binding?.profileActivities?.root?.setContent {
            val activityTypes = vm.profileActivityTypesState.collectAsState()

            // With an empty list this composes nothing, so the section stays blank; each click
            // maps to one ProfileActivityType passed to vm.activity.
            if (activityTypes.value.isNotEmpty()) {
                ProfileActivities(
                    modifier = Modifier,
                    activities = activityTypes.value,
                    myActivitiesAction = {
                        vm.activity(profileActivityType = ProfileActivityType.MyActivities)
                    },
                    pregnancyHistoryAction = {
                        vm.activity(profileActivityType = ProfileActivityType.PregnancyHistory)
                    },
                    menstruationHistoryAction = {
                        vm.activity(profileActivityType = ProfileActivityType.MenstrualHistory)
                    },
                    addConditionAction = {
                        vm.activity(profileActivityType = ProfileActivityType.AddCondition)
                    },
                )
            }
        }
    }

    /**
     * Re-enables the verify-email button and restores its send text on every resume, undoing the
     * disabled "sent" state set by its click listener so the user can request again after
     * returning.
     */
    override fun onResume() {
        super.onResume()
        NavBarController.showNavBar()
        binding?.iProfileHeaderOnline?.btProfileVerifyEmail?.isEnabled = true
        binding?.iProfileHeaderOnline?.btProfileVerifyEmail?.text =
            getString(R.string.im_profile_verify_email_send)
    }

    /**
     *
     * Methods
     *
     */

    private fun pickPhoto() {
        // The view model's scope is passed for the dialog's work and photoPicked is the result
        // callback.
        ImDialogs.selectPhotoOrDelete(
            fragment = this, imagePicker = imagePicker, coroutineScope = vm.viewModelScope, ::photoPicked
        )
    }

    /**
     * Scrolls to the top so the avatar is visible, previews the picked image locally and then
     * hands the uri to vm.updateProfilePic.
     */
    private fun photoPicked(uri: Uri) {
        view.successFeedback(R.string.im_profile_success_delete_photo)
        binding?.svProfile?.smoothScrollTo(0, 0)

        // This local shadows the fragment's view property; requireView throws if the fragment has
        // no view at this point.
        val view = requireView().findViewById<ImageView>(R.id.iv_profile_avatar)
        getActivity(view.context)?.let {
            // The preview is skipped when the hosting activity is finishing or destroyed; the load
            // is built first and into() is posted so it runs after the view's queued work.
            if (!it.isFinishing && !it.isDestroyed) {
                it.runOnUiThread {
                    // Any scale type other than CENTER_CROP is replaced by CENTER_INSIDE, while
                    // CENTER_CROP is kept as it is.
                    if (view.scaleType != ImageView.ScaleType.CENTER_CROP)
                        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    val request = Glide.with(view).load(uri)
                    view.post { request.into(view) }
                }
            }
        }

        vm.updateProfilePic(uri)
    }

    /**
     * Logout, delete-user, both dividers and the online header are toggled together; onUserChange
     * always pairs this with the opposite value for the offline header.
     */
    private fun onlineProfileVisibility(visibility: Int) {
        binding?.btProfileLogout?.visibility = visibility

        binding?.vDivider4?.visibility = visibility
        binding?.vDivider5?.visibility = visibility
        binding?.tvProfileDeleteUser?.visibility = visibility

        binding?.iProfileHeaderOnline?.root?.visibility = visibility
    }

    private fun offlineProfileVisibility(visibility: Int) {
        binding?.iProfileHeaderOffline?.root?.visibility = visibility
    }

    private fun verifyEmailVisibility(visibility: Int) {
        binding?.iProfileHeaderOnline?.btProfileVerifyEmail?.visibility = visibility
        binding?.iProfileHeaderOnline?.vProfileVerifyEmailBackground?.visibility = visibility
        binding?.iProfileHeaderOnline?.ivProfileVerifyEmail?.visibility = visibility
        binding?.iProfileHeaderOnline?.tvProfileVerifyEmail?.visibility = visibility
        binding?.iProfileHeaderOnline?.tvProfileVerifyEmailValue?.visibility = visibility
    }

    /**
     * A non-null user shows the online header and fills it; null shows the offline header. The
     * settings and support lists are rebuilt in both cases.
     */
    private fun onUserChange(user: User?, gender: GenderType) {
        activity?.runOnUiThread {
            if (user != null) {
                onlineProfileVisibility(visibility = View.VISIBLE)
                offlineProfileVisibility(visibility = View.GONE)

                binding?.iProfileHeaderOnline?.ivProfileAvatar?.let { view ->
                    val url = user.profilePictures?.picture300
                    getActivity(view.context)?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            it.runOnUiThread {
                                if (view.scaleType != ImageView.ScaleType.CENTER_CROP)
                                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                // A request is built only when picture300 is non-null; otherwise
                                // let yields null, ?.also skips into(), and the avatar keeps its
                                // current image. Placeholder and error drawables are chosen by
                                // gender.
                                Glide
                                    .with(view).let { request ->
                                        url?.let {
                                            request
                                                .load(it)
                                                .let { r ->
                                                    when (gender) {
                                                        GenderType.Male -> r
                                                            .placeholder(R.drawable.ic_user_placeholder_male_thumb)
                                                            .error(R.drawable.ic_user_placeholder_male_thumb)
                                                        GenderType.Female -> r
                                                            .placeholder(R.drawable.ic_user_placeholder_female_thumb)
                                                            .error(R.drawable.ic_user_placeholder_female_thumb)
                                                    }
                                                }
                                        }
                                    }
                                    ?.also { request -> view.post { request.into(view) } }
                            }
                        }
                    }
                }

                // Name and surname are shown on two lines.
                binding?.iProfileHeaderOnline?.tvProfileCompleteName?.text =
                    "${user.name}\n${user.surname}"

                binding?.iProfileHeaderOnline?.tvProfileUsername?.text =
                    getString(R.string.im_chat_username, user.userName)

                binding?.iProfileHeaderOnline?.tvProfileVerifyEmailValue?.text = user.email

                // The listener is reassigned on every user change; it disables the button and
                // shows the sent text before calling vm.verifyEmail, so repeat sends are blocked
                // until onResume resets it.
                binding?.iProfileHeaderOnline?.btProfileVerifyEmail?.setOnClickListener {
                    binding?.iProfileHeaderOnline?.btProfileVerifyEmail?.isEnabled = false
                    binding?.iProfileHeaderOnline?.btProfileVerifyEmail?.text =
                        getString(R.string.im_profile_verify_email_sent)
                    vm.verifyEmail()
                }

                // The verify block is hidden only when flags.verifiedEmail is true; null flags
                // count as unverified.
                if (user.flags?.verifiedEmail == true) {
                    verifyEmailVisibility(visibility = View.GONE)
                } else {
                    verifyEmailVisibility(visibility = View.VISIBLE)
                }
            } else {
                onlineProfileVisibility(visibility = View.GONE)
                offlineProfileVisibility(visibility = View.VISIBLE)
            }

            // canUpdateUsername is false when the user or its flags are null; vm is passed as the
            // action, so taps in both lists are handled by the view model.
            binding?.rvProfileSettings?.adapter = ProfileSettingsAdapter(
                online = user != null,
                showUsername = user?.flags?.canUpdateUsername == true,
                actions = vm
            )

            binding?.rvProfileSupport?.adapter = ProfileSupportAdapter(
                online = user != null,
                actions = vm
            )
        }
    }

    /**
     * The child is captured when the sheet is created. EDIT calls vm.editChild, DELETE opens the
     * confirm sheet, and other options do nothing; closing the sheet clears the field so the next
     * tap builds a new one.
     */
    private fun showFamilyComponentsOptions(child: Child) {
        if (familyComponentsOptionsDialog == null) {
            familyComponentsOptionsDialog = BottomBar.bottomFamilyComponentOption(
                resources.getString(R.string.im_question_actions_title)
            ) { _, option, value ->
                when (option) {
                    BottomFamilyComponentOptions.EDIT -> vm.editChild(child = child)
                    BottomFamilyComponentOptions.DELETE -> showDeleteChildDialog(child = child)
                    else -> {}
                }
            }.also { dialog ->
                dialog?.setClosedAction { familyComponentsOptionsDialog = null }
            }
            familyComponentsOptionsDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * Edit-only counterpart used when children cannot be deleted; any option other than EDIT is
     * ignored.
     */
    private fun showModifyChildDialog(child: Child) {
        if (bottomModifyChildDialog == null) {
            bottomModifyChildDialog = BottomBar.bottomModifyFamilyComponent(
                resources.getString(R.string.im_question_actions_title)
            ) { _, option, _ ->
                when (option) {
                    BottomFamilyComponentOptions.EDIT -> vm.editChild(child = child)
                    else -> {}
                }
            }.also { dialog ->
                dialog?.setClosedAction { bottomModifyChildDialog = null }
            }
            bottomModifyChildDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * Confirming calls vm.deleteChild for the captured child; onDismiss does nothing, so the field
     * is cleared only through the closed action.
     */
    private fun showDeleteChildDialog(child: Child) {
        if (deleteChildDialog == null) {
            deleteChildDialog = BottomBar.bottomRemoveChildConfirm(
                title = resources.getString(R.string.im_question_delete_child_title),
                deleteText = resources.getString(R.string.im_question_delete_child_action_delete),
                cancelText = resources.getString(R.string.im_question_delete_child_action_cancel),
                deleteAction = { vm.deleteChild(child = child) },
                cancelAction = { }
            ).also { dialog ->
                dialog?.setClosedAction {
                    deleteChildDialog = null
                }
            }
            deleteChildDialog?.show(childFragmentManager, null)
        }
    }
}
