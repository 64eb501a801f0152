/*
 * Registers activity-result launchers on the given fragment at construction so a photo can be
 * taken with the camera or chosen from a folder, each behind a runtime permission request. Both
 * paths pass the resulting Uri to the cropper, and only a successful crop's content Uri reaches
 * onPhotoSelected. The camera path shares imageUri: a fresh empty image target is created just
 * before the camera launches, then read and cleared when the capture returns. Because
 * registerForActivityResult must run before the fragment is started, the picker has to be built
 * early in the fragment's lifecycle.
 */
package com.norleria.ui.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.options
import com.canhub.cropper.setAspectRatio
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.qualifier

/**
 *   Some boilerplate code for handling camera and gallery photo picking on Fragments.
 *   @param fragment Registers the pick photo flows for the given fragment.
 *   You can use the same class to default the gallery crop options w/ specific aspectRatio.
 */
class ImagePicker(
    fragment: Fragment,
    val aspectRatio: AspectRatio? = null,
    private val onPhotoSelected: (Uri) -> Unit
) : KoinComponent {

    /**
     * Only a saved capture is cropped, and imageUri is reset afterwards so the next capture starts
     * from a newly created target.
     */
    private val pickPhotoFromCamera =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (isSaved) {
                imageUri?.let {
                    cropImage(it)
                    imageUri = null
                }
            }
        }

    /**
     * A null result is ignored, and any returned Uri goes straight to cropping.
     */
    private val pickPhotoFromFolder =
        fragment.registerForActivityResult(PickPhotoActivityContract()) { url: Uri? ->
            url?.let { cropImage(it) }
        }

    /**
     * Set by pickFromCamera or the camera permission callback right before each launch, and
     * consumed by the camera result callback.
     */
    private var imageUri: Uri? = null
    /**
     * If the permission is granted, the folder picker opens with an image MIME filter; if it is
     * denied, the flow ends without any callback.
     */
    private val storagePermission =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                pickPhotoFromFolder.launch("image/*")
            }
        }

    /**
     * Repeats the granted branch of pickFromCamera once the user accepts the permission.
     */
    private val cameraPermission =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                imageUri = createUri(fragment.requireContext())
                pickPhotoFromCamera.launch(imageUri)
            }
        }

    /**
     * Last step of both flows; a failed or cancelled crop never calls onPhotoSelected.
     */
    private val cropImage = fragment.registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // use the returned uri
            val uriContent = result.uriContent
            uriContent?.let(onPhotoSelected)
        }
    }

    /**
     * Chooses a photo from the gallery after checking pertinent permissions.
     *
     * @param fragment for which permissions and dialog boxes should be requested and shown.
     */
    fun pickFromGallery(fragment: Fragment) {
        // A detached fragment makes this a no-op, since the permission check needs a context.
        if (fragment.context != null) {
            when {
                ContextCompat.checkSelfPermission(
                    fragment.context as Context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED -> {
                    pickPhotoFromFolder.launch("image/*")
                }
                else -> {
                    storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    /**
     * Takes a photo following the proper permission checks.
     *
     * @param fragment for which permissions and dialog boxes should be requested and shown.
     */
    fun pickFromCamera(fragment: Fragment) {
        // As in pickFromGallery, nothing happens while the fragment has no context.
        if (fragment.context != null) {
            when {
                ContextCompat.checkSelfPermission(
                    fragment.context as Context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    imageUri = createUri(fragment.requireContext())
                    pickPhotoFromCamera.launch(imageUri)
                }
                else -> {
                    cameraPermission.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }

    /**
     * Public, so a caller can also crop an existing Uri; the crop frame is locked to aspectRatio
     * when one was given, otherwise the cropper's defaults apply.
     */
    fun cropImage(uri: Uri) {
        cropImage.launch(options(uri = uri) {
            aspectRatio?.let {
                setAspectRatio(it.aspectRatioX, it.aspectRatioY)
            }
        })
    }

    /**
     * On Android 10 (Q) and later the target is a MediaStore entry; on older versions it is a file
     * shared through FileProvider.
     */
    private fun createUri(context: Context): Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        saveOnMediaStore(context)
    } else {
        saveOnExternalStorage(context)
    }

    private fun saveOnExternalStorage(context: Context): Uri {
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // Subfolder of the app-specific external Pictures directory; mkdirs does nothing when it
        // already exists.
        val fileDirectory = File(externalFilesDir, "iMamma")
        fileDirectory.mkdirs()

        val file = File(fileDirectory, "IMG_IMAMMA_${System.currentTimeMillis()}.jpg")

        // A millisecond-timestamp name rarely collides, but any leftover file is replaced by an
        // empty one for the camera to write into.
        if(file.exists())
            file.delete()

        file.createNewFile()

        // The authority is the Koin string qualified "application_id" plus ".provider", and it
        // must match a declared FileProvider authority.
        return FileProvider.getUriForFile(context, "${get<String>(qualifier("application_id"))}.provider", file)
    }

    /**
     * Inserts an image row under DCIM and returns its content Uri for the camera to write into;
     * the !! throws if the insert yields null.
     */
    private fun saveOnMediaStore(context: Context): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "IMG_IMAMMA_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/iMamma")
            put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
        }
        return context.contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values)!!
    }
}
