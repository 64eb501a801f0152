/*
 * Walks the user through runtime permission requests, one permission type at a time, driven by the
 * view model. The view model reports each new PermissionType through setTypeChanged. In response,
 * the fragment fills the icon, the texts and the button from PermissionResources for that type. A
 * button tap either requests the permission, using the type's ordinal as request code, or calls
 * vm.next() at once if it is already granted. The system result comes back to
 * onRequestPermissionsResult, which calls vm.next() for the Files and Location codes.
 */
package com.norleria.ui.fragments.starter

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.norleria.business.logic.starter.PermissionsViewModel
import com.norleria.business.screens.starter.PermissionsScreen
import com.norleria.commons.getActivity
import com.norleria.models.enums.PermissionType
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.resources.permissions.PermissionResources
import com.norleria.ui.views.common.ImButton
import java.io.File
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PermissionsFragment :
    AbsFragment<PermissionsScreen, PermissionsViewModel>() {

    override val layout: Int = R.layout.fragment_permission

    override val vm: PermissionsViewModel by lazy { getViewModel() }

    override var showBack: Boolean = false

    override fun onStart() {
        super.onStart()
        toolbar = requireView().findViewById<Toolbar>(R.id.tb_permission)

        // The whole screen is rebuilt from PermissionResources each time the type changes,
        // including a new click listener that captures the current permissionType.
        vm.typeChanged = { permissionType ->
            val resources = PermissionResources.fromType(permissionType)
            val iconView = requireView().findViewById<ImageView>(R.id.iv_permission)
            // The icon goes through the same type switch as any other source; a value of another
            // type produces no Glide request.
            val src: Any? = resources.iconRes
            // Load the icon only while the host activity is still alive
            val activity = getActivity(iconView.context)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // CENTER_CROP is kept; every other scale type, for example FIT_CENTER, becomes
                    // CENTER_INSIDE before loading.
                    if (iconView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val manager = Glide.with(iconView)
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
                        // Unlike a request with placeholder and error drawables, this one shows
                        // nothing while loading or on failure.
                        iconView.post { reqBuilder.into(iconView) }
                    }
                }
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_permission_type).setText(resources.typeTextRes)
            requireView().findViewById<AppCompatTextView>(R.id.tv_permission_title).setText(resources.titleTextRes)
            requireView().findViewById<AppCompatTextView>(R.id.tv_permission_description)
                .setText(resources.descriptionTextRes)

            requireView().findViewById<ImButton>(R.id.bt_permission).setOnClickListener {
                // The button is disabled before the check, so a second tap cannot send a duplicate
                // request while the first is pending.
                requireView().findViewById<ImButton>(R.id.bt_permission).isEnabled = false
                if (ContextCompat.checkSelfPermission(requireContext(), permissionType.permission) !=
                    PackageManager.PERMISSION_GRANTED
                )
                    // The ordinal becomes the request code, so onRequestPermissionsResult can map
                    // the result back to a PermissionType by ordinal.
                    requestPermissions(
                        arrayOf(permissionType.permission),
                        permissionType.ordinal
                    )
                else vm.next()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Files and Location both advance without reading grantResults; request codes matching any
        // other ordinal fall through and nothing happens.
        when (requestCode) {
            PermissionType.Files.ordinal -> vm.next()
            PermissionType.Location.ordinal -> vm.next()
        }
    }
}
