/*
 * Shared composable that takes a back stack entry and renders nothing.
 */
package com.norleria.ui.mvi

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.core.view.WindowCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.ViewWindowInsetObserver
import com.norleria.business.logic.mvi.MVIViewModel
import com.norleria.business.logic.topbar.Intent
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.business.screens.info.Info
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.carosello.Carosello
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.data.getBitmap
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.baby.create_baby.models.CreateBaby
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.DevelopmentStagesCheckpoints
import com.norleria.imamma.development_checkpoints.mvi.main.models.ArticleType
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.PregnancySettingsWalkthrough
import com.norleria.imamma.onboarding.register_walkthrough.RegisterWalkthroughWrapper
import com.norleria.imamma.onboarding.register_walkthrough.models.RegisterWalkthrough
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.UserStatusSummaryWalkthroughWrapper
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough
import com.norleria.imamma.pregnancy_to_baby.landing.PregnancyToBabyLandingWrapper
import com.norleria.imamma.pregnancy_to_baby.landing.models.PregnancyToBabyLanding
import com.norleria.imamma.registration.access.models.RegistrationAccess
import com.norleria.imamma.registration.contact.RegistrationContactWrapper
import com.norleria.imamma.registration.contact.models.RegistrationContact
import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.imamma.registration.otp.RegistrationOtpWrapper
import com.norleria.imamma.registration.otp.models.RegistrationOTP
import com.norleria.imamma.registration.personal.models.RegistrationPersonal
import com.norleria.imamma.registration.privacy.RegistrationPrivacyWrapper
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy
import com.norleria.imamma.videos.mvi.models.Videos
import com.norleria.models.Events
import com.norleria.models.domain.topbar.TopBarData
import com.norleria.ui.R
import com.norleria.ui.community.ImageOptionsSource
import com.norleria.ui.community.ImagePickerSource
import com.norleria.ui.community.imageImportChooser
import com.norleria.ui.community.imageOptionsChooser
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.getData
import com.norleria.ui.stringRes
import com.norleria.ui.utils.AspectRatio
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.ImagePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal val emptyBackStackEntryContent: @Composable (NavBackStackEntry) -> Unit = {}

/*
 * Hosts the Compose entry point for the MVI screens and acts as the bridge between the feature
 * components and the rest of the app. Navigation events arrive as sticky EventBus events, drive
 * the NavHostController and keep vm.routesStateFlow in step with it. One-off events from each
 * feature component become view-model calls, info dialogs, bottom sheets or a coloured top-bar
 * message sent through topBarVm. Lifecycle callbacks are forwarded to whichever componentWrapper
 * the view model holds, and navController must be assigned before any navigation event is handled.
 */

/**
 * Fragment whose whole UI is composed inside the compose_view layout; everything outside that
 * composition goes through the handler methods below.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class MVIFragment : AbsFragment<MVIScreen, MVIViewModel>() {
    /**
     * Being lateinit, any navigation handler that runs before this is assigned throws
     * UninitializedPropertyAccessException, so it has to be set as soon as the composed navigation
     * host exists.
     */
    lateinit var navController: NavHostController

    override val layout: Int
        get() = R.layout.compose_view

    /**
     * Koin view model resolved lazily on first access; it owns the routes state flow, the current
     * component wrapper and all data and navigation operations.
     */
    override val vm: MVIViewModel by viewModel()

    /**
     * Separate Koin view model used only as the target of top-bar feedback intents built by
     * feedbackOf.
     */
    internal val topBarVm: TopBarViewModel by viewModel()

    /**
     * Built once when the fragment is constructed, taking the Carosello instance from the
     * fragment's default Koin scope.
     */
    internal val adLogicProvider: AdLogicProvider =
        AdLogicProvider(this.getDefaultScope().get<Carosello>())

    /**
     * Null whenever no photo source sheet is on screen; showNewPhotoPicker uses this to avoid
     * stacking a second sheet.
     */
    private var photoPickerDialog: ComposeBottomSheetDialog? = null
    /**
     * Same single-instance rule as photoPickerDialog, applied to the sheet listing actions on an
     * existing image.
     */
    private var attachmentOptionsDialog: ComposeBottomSheetDialog? = null
    // Runs the compression of picked images; cancelled in onDestroy.
    private val attachmentScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Picker constrained to a square 1:1 aspect ratio; every picked Uri is decoded and its bytes
     * are passed to the callback built by imagePickerCallback.
     */
    private val imagePicker: ImagePicker = ImagePicker(this, AspectRatio(1, 1)) { uri ->
        getAttachment(uri, requireContext(), ImagePickerCallback(this))
    }

    /**
     * Null when the base binding is unset or is not a ComposeViewBinding, and in that case
     * setContent composes nothing.
     */
    private val binding: ComposeViewBinding?
        get() = _binding as? ComposeViewBinding

    override fun bind(view: View): ViewBinding {
        return ComposeViewBinding.bind(view)
    }

    /**
     * Content is attached once the view exists, because setContent needs the binding root.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContent()
    }

    /**
     * Restores the default decor fitting when the fragment leaves the foreground, so other screens
     * are not laid out behind the system bars.
     */
    override fun onPause() {
        super.onPause()
        removeRetainedView()
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
    }

    /**
     * Draws edge to edge with a transparent status bar while resumed; the insets observed in
     * setContent let the composition pad itself.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            it.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Tells the active component it has started, paired with stopped in onStop and destroyed
        // in onDestroy.
        vm.componentWrapper?.started()
    }

    override fun onStop() {
        super.onStop()
        vm.componentWrapper?.stopped()
    }

    override fun onDestroy() {
        super.onDestroy()
        attachmentScope.cancel()
        vm.componentWrapper?.destroyed()
    }

    /**
     * Always returns false.
     */
    override fun onBackPressed(): Boolean = false

    /**
     * Sticky delivery means an event posted before registration still reaches this method;
     * removing it first stops the same pop from being replayed the next time the fragment
     * registers.
     */
    @Subscribe(sticky = true)
    fun back(event: Events.Navigation.NavigateBack) {
        eventBus.removeStickyEvent(event)
        // The route state is updated before the pop, so observers see the destination carried by
        // the event rather than whatever the back stack reveals.
        vm.routesStateFlow.value = event.route
        navController.popBackStack()
    }

    @Subscribe(sticky = true)
    fun backTo(event: Events.Navigation.NavigateBackTo) {
        eventBus.removeStickyEvent(event)
        vm.routesStateFlow.value = event.route
        // With inclusive set to false, the destination named by the route stays on top and only
        // the entries above it are removed.
        navController.popBackStack(event.route.route, false)
    }

    @Subscribe(sticky = true)
    fun systemBack(event: Events.Navigation.SystemBack) {
        eventBus.removeStickyEvent(event)
        vm.navigateBack()
    }

    @Subscribe(sticky = true)
    fun navigate(event: Events.Navigation.Navigate) {
        eventBus.removeStickyEvent(event)

        // Dashboard, Login and external browser routes are handed to the view model; any other
        // route is pushed onto the navController by its string and then recorded as the current
        // route. For example, Route.Login calls navigateToLogin and leaves routesStateFlow
        // unchanged here.
        val route = event.route
        val routeAsString = route.route
        when (route) {
            Route.Dashboard -> {
                vm.navigateToDashboard()
            }
            Route.Login -> {
                vm.navigateToLogin()
            }
            is Route.InternetBrowser -> {
                vm.navigateToBrowser(route.url)
            }
            else -> {
                navController.navigate(routeAsString)
                vm.routesStateFlow.value = route
            }
        }
    }


    private fun setContent() {
        binding?.root?.let {
            // Starts observing window insets on the root view and passes the resulting insets
            // object into the composition, together with this fragment for the handlers.
            val windowInsets = ViewWindowInsetObserver(it).start()
            it.setContent {
                MVIFragmentSetContentInsets(windowInsets, this)()
            }
        }
    }

    /**
     * Both article kinds open the same Info screen; a development article gets a category from its
     * type and a month-based timeline, while corporate info uses the corporate label and leaves
     * timeline and month null.
     */
    internal fun handleDevelopmentStageSingleEvent(singleEvent: DevelopmentStagesMain.SingleEvent) {
        when (singleEvent) {
            is DevelopmentStagesMain.SingleEvent.OpenArticles -> vm.navigateToArticle(
                Info(
                    image = singleEvent.fullArticleSelected.article.image,
                    category = singleEvent.fullArticleSelected.articleType.getCategoryFromArticleType(),
                    timeCategory = resources.getString(
                        R.string.im_development_stages_month,
                        singleEvent.fullArticleSelected.month
                    ),
                    title = singleEvent.fullArticleSelected.article.title,
                    body = singleEvent.fullArticleSelected.article.content,
                    month = singleEvent.fullArticleSelected.month
                )
            )
            is DevelopmentStagesMain.SingleEvent.OpenInfo -> vm.navigateToArticle(
                Info(
                    image = singleEvent.corporateArticle.image,
                    category = singleEvent.corporateLabel,
                    timeCategory = null,
                    title = singleEvent.corporateArticle.title,
                    body = singleEvent.corporateArticle.content,
                    month = null
                )
            )
            is DevelopmentStagesMain.SingleEvent.ShowTopFeedback -> createDevelopmentStagesFeedback(singleEvent)
        }
    }

    /**
     * Exhaustive over the three article types, so adding a type makes this stop compiling until it
     * gets a category string.
     */
    private fun ArticleType.getCategoryFromArticleType(): String {
        val categoryStringResId: Int = when (this) {
            ArticleType.MotorDevelopment -> R.string.im_development_stages_category_motor
            ArticleType.SensorialDevelopment -> R.string.im_development_stages_category_sensorial
            ArticleType.CommunicativeDevelopment -> R.string.im_development_stages_category_communicative
        }
        return resources.getString(categoryStringResId)
    }

    /**
     * Each top-feedback error maps to its own message, always shown with the error colour.
     */
    private fun createDevelopmentStagesFeedback(action: DevelopmentStagesMain.SingleEvent.ShowTopFeedback) {
        val messageStringResId = when (action.error) {
            DevelopmentStagesMain.TopFeedbackError.CorporateInfoNotAvailable -> R.string.im_development_stages_corporate_not_found
            DevelopmentStagesMain.TopFeedbackError.ArticleNotFound -> R.string.im_development_stages_article_not_found
        }
        feedbackOf(messageStringResId, R.color.feedback_error)
    }

    /**
     * A failed check shows the message it carries, with the error colour.
     */
    internal fun handleDevelopmentCheckpointsSingleEvent(singleEvent: DevelopmentStagesCheckpoints.SingleEvent) {
        when (singleEvent) {
            is DevelopmentStagesCheckpoints.SingleEvent.ShowTopFeedback -> when (val error = singleEvent.error) {
                is DevelopmentStagesCheckpoints.TopFeedbackError.CheckFailed -> {
                    val data = TopBarData(error.messageError, 2000, resources.getColor(R.color.feedback_error, null))
                    topBarVm.action(Intent.ShowTopBar(data))
                }
            }
        }
    }

    internal fun handleVideosSingleEvent(event: Videos.SingleEventAction) {
        when (event) {
            // Both video errors show the same info dialog, and every way of closing it (neutral
            // button, cancel, dismiss) navigates back, so the user never stays on a video screen
            // that failed.
            Videos.SingleEvent.CouldNotOpenVideoType, Videos.SingleEvent.CouldNotGetVideosError -> {
                ImDialogs.infoGeneric(
                    context = requireContext(),
                    titleRes = R.string.im_videos_error_title,
                    messageRes = R.string.im_videos_error_description,
                    okRes = R.string.im_videos_error_ok,
                    confirm = {
                        vm.navigateBack()
                    },
                    cancel = {
                        vm.navigateBack()
                    },
                    dismiss = {
                        vm.navigateBack()
                    }
                )
            }
            is Videos.SingleEvent.StartVideoPlayback -> {
                vm.watchVideoBusiness(event.businessVideo, event.videosType)
            }
            else -> {}
        }
    }

    internal fun handleRegisterWalkthroughSaveToDatabase(event: RegisterWalkthrough.SingleEvent.SaveToDatabase) {
        // Gender is always saved; the step only advances after the user status save completes, or
        // right away when there is no status to save.
        vm.saveGender(event.genderType)
        val someOperationStarted = event.userStatusParams?.let { userStatusSummaryParams ->
            vm.saveUserStatus(userStatusSummaryParams) {
                (vm.componentWrapper as? RegisterWalkthroughWrapper)?.dispatch(RegisterWalkthrough.Intent.NextStep)
            }
        } != null
        // The let block runs only when userStatusParams is present; if it is absent (or the block
        // yields null), NextStep is dispatched here, because no save callback will do it.
        if (someOperationStarted.not()) {
            (vm.componentWrapper as? RegisterWalkthroughWrapper)?.dispatch(RegisterWalkthrough.Intent.NextStep)
        }
    }

    internal fun handleUserStatusSummaryWalkthroughSingleEvent(
        component: UserStatusSummaryWalkthroughWrapper,
        event: UserStatusSummaryWalkthrough.SingleEventAction
    ) {
        // The save callback is built from the given component so the save result is reported back
        // to that wrapper rather than to vm.componentWrapper.
        when (event) {
            is UserStatusSummaryWalkthrough.SingleEvent.SaveToDatabase -> {
                vm.saveUserStatus(event.userStatusParams, UserStatusSummaryWalkthroughEvent(component))
            }
            else -> {}
        }
    }

    internal fun pregnancySettingsWalkthroughFeedback(action: PregnancySettingsWalkthrough.SingleEventAction) {
        val isComputing = action is PregnancySettingsWalkthrough.SingleEvent.ShowComputingPregnancyInfo
        // Computing maps to the calculation message on the info colour, each date error to its own
        // message on the error colour, and any other event to null, which feedbackOf silently
        // ignores. For example, ShowDateCannotBeInThePastError picks the past-date text and
        // feedback_error.
        val messageStringResId = when {
            isComputing -> R.string.im_onboarding_calculation_feedback
            action is PregnancySettingsWalkthrough.SingleEvent.ShowDateCannotBeInThePastError -> R.string.im_onboarding_past_date_feedback
            action is PregnancySettingsWalkthrough.SingleEvent.ShowDateCannotBeInTheFutureError  -> R.string.im_onboarding_future_date_feedback
            action is PregnancySettingsWalkthrough.SingleEvent.ShowDateCannotBeEmptyError -> R.string.im_onboarding_empty_date_feedback
            else -> null
        }
        val bgColorStringResId = if (isComputing) R.color.feedback_info else R.color.feedback_error
        feedbackOf(messageStringResId, bgColorStringResId)
    }

    internal fun registrationContactsFeedback(
        component: RegistrationContactWrapper,
        action: RegistrationContact.SingleEventAction
    ) {
        when (action) {
            is RegistrationContact.SingleEvent.ShowValidationError -> handleRegistrationValidationError(
                action.registrationValidationError
            )
            is RegistrationContact.SingleEvent.SendOtp -> {
                // The OTP is sent to the complete phone number, with success and failure callbacks
                // built for this component so the outcome reaches the contact step.
                vm.sendOtp(
                    action.completePhoneNumber,
                    RegistrationContactOtpSentCallback(component),
                    RegistrationContactOtpFailedCallback(component)
                )
            }
            else -> {}
        }
    }

    internal fun fertilitySettingsWalkthroughFeedback(action: FertilitySettingsWalkthrough.SingleEventAction) {
        // Same pattern as the pregnancy feedback: only the computing event uses the info colour,
        // and events with no mapping produce no top bar.
        val messageStringResId = when {
            action is FertilitySettingsWalkthrough.SingleEvent.ShowDateCannotBeInTheFutureError -> R.string.im_onboarding_future_date_feedback
            action is FertilitySettingsWalkthrough.SingleEvent.ShowDateCannotBeEmptyError -> R.string.im_onboarding_empty_date_feedback
            action is FertilitySettingsWalkthrough.SingleEvent.ShowComputingFertilityInfo -> R.string.im_onboarding_calculation_feedback
            else -> null
        }
        val bgColorStringResId = if (action is FertilitySettingsWalkthrough.SingleEvent.ShowComputingFertilityInfo) R.color.feedback_info else R.color.feedback_error
        feedbackOf(messageStringResId, bgColorStringResId)
    }

    internal fun createBabyWalkthroughFeedback(action: CreateBaby.SingleEvent.TopFeedbackError) {
        // Empty and wrong field errors are matched by type, so every instance of those classes
        // shares one message whatever field it carries.
        val messageStringResId = when (action.babyValidationErrors) {
            is CreateBaby.BabyValidationError.EmptyField -> R.string.im_onboarding_baby_creation_empty_field
            CreateBaby.BabyValidationError.MultipleEmptyField -> R.string.im_onboarding_baby_creation_multiple_empty_field
            CreateBaby.BabyValidationError.InvalidWeight -> R.string.im_onboarding_baby_creation_invalid_weight
            CreateBaby.BabyValidationError.InvalidHeight -> R.string.im_onboarding_baby_creation_invalid_height
            is CreateBaby.BabyValidationError.WrongField -> R.string.im_onboarding_baby_creation_wrong_field
        }
        feedbackOf(messageStringResId, R.color.feedback_error)
    }

    internal fun registrationPrivacySingleEvent(
        component: RegistrationPrivacyWrapper,
        action: RegistrationPrivacy.SingleEventAction
    ) {
        // Register hands the registration object to the view model with callbacks tied to the
        // privacy component, while validation errors only raise a top-bar message.
        when (action) {
            is RegistrationPrivacy.SingleEvent.Register -> vm.register(
                action.registrationObject,
                RegistrationPrivacySuccessCallback(component),
                RegistrationPrivacyFailureCallback(component)
            )
            is RegistrationPrivacy.SingleEvent.DataValidationError -> handleRegistrationValidationError(
                action.validationError
            )
            else -> {}
        }
    }


    internal fun showNewPhotoPicker() {
        // Taps while a sheet is already open do nothing; the closed action clears the field so the
        // next call can show a fresh sheet.
        if (photoPickerDialog == null) {
            photoPickerDialog = (BottomBar.imageImportChooser(
                resources.getString(com.imamma.design_system.R.string.im_communityv2_pick_photo_title)
            ) { _, item, _ ->
                when (item) {
                    // The chosen source starts the square picker, whose result comes back through
                    // the imagePicker callback.
                    ImagePickerSource.CAMERA -> imagePicker.pickFromCamera(this)
                    ImagePickerSource.GALLERY -> imagePicker.pickFromGallery(this)
                }
            })
            photoPickerDialog?.setClosedAction {
                photoPickerDialog = null
            }
            photoPickerDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * Loads the attachment bitmap and hands its bytes to [setImageCallback] on a background dispatcher
     */
    private fun getAttachment(
        attachment: Uri,
        context: Context,
        setImageCallback: (ByteArray) -> Unit
    ) {
        // Decoding runs on the calling thread; only the follow-up work is moved to the Default
        // dispatcher, and a Uri that decodes to null is dropped with no callback.
        val image = getBitmap(context, attachment)
        image?.let {
            attachmentScope.launch {
                AttachmentImageCompressor(image, setImageCallback)()
            }
        }
    }

    internal fun showAttachmentOptions(image: ImageAttachment, deleteImageCallback: () -> Unit) {
        // Same single-sheet guard as showNewPhotoPicker, keyed on attachmentOptionsDialog.
        if (attachmentOptionsDialog == null) {
            attachmentOptionsDialog = (BottomBar.imageOptionsChooser(
                resources.getString(com.imamma.design_system.R.string.im_communityv2_option_photo_title),
                image = getData(image)
                    ?: resources.getDrawable(R.drawable.ic_baby_placeholder_thumb, null),
                headerImageClicked = {
                    vm.showPhoto(image)
                },
            ) { _, item, _ ->
                when (item) {
                    // Tapping the preview and choosing SHOW both open the photo; DELETE leaves
                    // removal to the caller's callback.
                    ImageOptionsSource.SHOW -> vm.showPhoto(image)
                    ImageOptionsSource.DELETE -> deleteImageCallback()
                }
            })
            attachmentOptionsDialog?.setClosedAction {
                attachmentOptionsDialog = null
            }
            attachmentOptionsDialog?.show(childFragmentManager, null)
        }
    }

    internal fun registrationPersonalSingleEvent(action: RegistrationPersonal.SingleEventAction) {
        when (action) {
            is RegistrationPersonal.SingleEvent.TopBarFeedback -> handleRegistrationValidationError(action.validationError)
            else -> {}
        }
    }

    internal fun registrationOtpSingleEvent(
        component: RegistrationOtpWrapper,
        action: RegistrationOTP.SingleEventAction
    ) {
        // Mirrors registrationContactsFeedback, but resends through the new-OTP callbacks so the
        // OTP step gets the result.
        when (action) {
            is RegistrationOTP.SingleEvent.ShowValidationError -> handleRegistrationValidationError(
                action.registrationValidationError
            )
            is RegistrationOTP.SingleEvent.SendNewOtp -> {
                vm.sendOtp(
                    action.completePhoneNumber,
                    RegistrationOtpSentCallback(component),
                    RegistrationOtpFailedCallback(component)
                )
            }
            else -> {}
        }
    }

    /**
     * Server-side duplicates, connectivity and generic failures each get a fixed message on the
     * error colour; ServerCheckEmailAndUsername produces no feedback here.
     */
    internal fun registrationAccessFeedback(action: RegistrationAccess.SingleEvent) {
        when (action) {
            is RegistrationAccess.SingleEvent.ShowValidationError -> {
                handleRegistrationValidationError(action.registrationValidationError)
            }
            is RegistrationAccess.SingleEvent.ServerCheckEmailAndUsername -> {
                /* Ignored */
            }
            RegistrationAccess.SingleEvent.EmailAlreadyUsed -> {
                feedbackOf(R.string.im_error_existing_email, R.color.feedback_error)
            }
            RegistrationAccess.SingleEvent.UsernameAlreadyUsed -> {
                feedbackOf(R.string.im_error_existing_username, R.color.feedback_error)
            }
            RegistrationAccess.SingleEvent.NoInternet -> {
                feedbackOf(R.string.im_error_no_connection, R.color.feedback_error)
            }
            RegistrationAccess.SingleEvent.GenericError -> {
                feedbackOf(R.string.im_error_server, R.color.feedback_error)
            }
        }
    }

    /**
     * The message text comes from the error's stringRes mapping and is always shown on the error
     * colour.
     */
    private fun handleRegistrationValidationError(validationError: RegistrationValidationError) {
        val messageStringResId = validationError.stringRes()
        feedbackOf(messageStringResId, R.color.feedback_error)
    }

    internal fun pregnancyToBabySingleEvent(
        component: PregnancyToBabyLandingWrapper,
        action: PregnancyToBabyLanding.SingleEventAction
    ) {
        when (action) {
            is PregnancyToBabyLanding.SingleEvent.EndPregnancy -> {
                val endDateTime = action.endDateTime
                if (endDateTime == null) {
                    component.dispatch(PregnancyToBabyLanding.Intent.PregnancySaved)
                } else {
                    vm.processCurrentOrEndedPregnancy(
                        endDateTime,
                        PregnancyToBabySaveEvent(component)
                    ) {
                        feedbackOf(R.string.im_baby_landing_error_generic, R.color.feedback_error)
                    }
                }
            }
            PregnancyToBabyLanding.SingleEvent.SaveChildrenFailed -> {
                feedbackOf(R.string.im_baby_landing_error_generic, R.color.feedback_error)
            }
            else -> {}
        }
    }

    /**
     * Central sink for top-bar messages: a null message id returns before any resource lookup, so
     * callers can pass unmapped events straight through. The color id is resolved with no theme,
     * and the duration defaults to 2000 before the intent is sent to topBarVm.
     */
    private fun feedbackOf(messageStringResId: Int?, bgColorStringResId: Int, duration: Long = 2000) {
        if (messageStringResId == null) return
        val message = resources.getString(messageStringResId)
        val backgroundColor = resources.getColor(bgColorStringResId, null)
        val data = TopBarData(message, duration, backgroundColor)
        topBarVm.action(Intent.ShowTopBar(data))
    }
}
