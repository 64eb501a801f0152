/*
 * Hosts a WebView-based map screen inside a Compose view. It feeds the view model's state into
 * PharmapMain and connects the page's camera and file-picker requests to Android activity-result
 * launchers. Each page request is stored in a field before its launcher runs, and the launcher's
 * result callback then grants, denies or delivers a Uri to that stored object. Leaving the screen
 * always goes through a confirmation dialog that calls vm.close() when the user confirms.
 */
package com.norleria.ui.pharmap

import android.Manifest
import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.pharmap.PharmapScreen
import com.norleria.business.pharmap.PharmapState
import com.norleria.business.pharmap.PharmapViewModel
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PharmapFragment : AbsFragment<PharmapScreen, PharmapViewModel>() {
    override val layout: Int = com.norleria.ui.R.layout.compose_view
    override val vm by viewModel<PharmapViewModel>()
    /**
     * Evaluates to null when _binding is not a ComposeViewBinding, in which case onStart sets no
     * content.
     */
    private val binding get() = _binding as? ComposeViewBinding

    override fun bind(view: View) = ComposeViewBinding.bind(view)

    /**
     * Keeps the request the page is waiting on while the system permission prompt is open, and
     * holds the most recent one because nothing resets it.
     */
    private var permissionRequest: PermissionRequest? = null
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Grants only video capture, even if the page's request listed other resources as
            // well.
            permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            permissionRequest?.deny()
        }
    }

    /**
     * Set just before the chooser launches, so the result handler can hand the picked Uri back to
     * the page that asked for it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val uri = try {
            // Without a data string, parse throws; the exception is recorded and the page
            // receives null from filePathCallback.
            Uri.parse(result.data?.dataString)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the composition is rebuilt from the current view model state
        // each time the fragment becomes visible again.
        binding?.root?.setContent {
            val state = vm.state.collectAsState()

            PharmapMain(
                modifier = Modifier.fillMaxSize(),
                title = getString(com.norleria.ui.R.string.im_pharmap_title),
                url = state.value.let {
                    // Only a Loaded state carries a URL; Loading and Error both pass an empty
                    // string.
                    when (it) {
                        is PharmapState.Loaded -> it.url
                        PharmapState.Loading, PharmapState.Error -> ""
                    }
                },
                loading = state.value is PharmapState.Loading,
                goBack = state.value.let {
                    // Back navigation inside the page is allowed only when the Loaded state says
                    // so.
                    when (it) {
                        is PharmapState.Loaded -> it.goBack
                        PharmapState.Loading, PharmapState.Error -> false
                    }
                },
                closeAction = { showExitConfirmationDialog() },
                state = state.value,
                retryAction = { vm.getPharmapUrl() },
                permissionRequest = { _, request ->
                    // Only camera access requested by the page is forwarded to the runtime permission prompt
                    if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        permissionRequest = request
                        // The permission result arrives in permissionLauncher's callback, which
                        // then answers the stored request.
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        request.deny()
                    }
                },
                chooseFileRequest = { chooserIntent, callback ->
                    filePathCallback = callback
                    fileChooserLauncher.launch(chooserIntent)
                }
            )
        }
    }

    fun showExitConfirmationDialog() {
        AlertDialog.Builder(requireContext(), com.norleria.ui.R.style.ImAlertDialog)
            .setTitle(com.norleria.ui.R.string.im_pharmap_exitconfirmation_title)
            .setMessage(com.norleria.ui.R.string.im_pharmap_exitconfirmation_message)
            .setCancelable(true)
            .setNegativeButton(com.norleria.ui.R.string.im_pharmap_exitconfirmation_cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(com.norleria.ui.R.string.im_pharmap_exitconfirmation_exit) { dialog, _ ->
                vm.close()
                // The dialog is dismissed after vm.close(), so closing is requested before the
                // dialog goes away.
                dialog.dismiss()
            }
            .show()
    }

    override fun onBackPressed(): Boolean {
        // A back press opens the same exit confirmation as the close action.
        showExitConfirmationDialog()
        return false
    }
}
