/*
 * Hosts a WebView in Compose that loads a URL with JavaScript, DOM storage and autoplay without a
 * gesture enabled. It forwards page permission requests and file-chooser requests to the caller's
 * callbacks. The factory builds the view once. After that, each update with goBack true steps back
 * in history or, when no history remains, calls closeAction.
 */
package com.norleria.design_system.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AndroidWebView(
    modifier: Modifier = Modifier,
    url: String,
    goBack: Boolean,
    closeAction: () -> Unit,
    permissionRequest: (Context, PermissionRequest) -> Unit = { _, _ -> },
    chooseFileRequest: (Intent, ValueCallback<Array<Uri>>) -> Unit = { _, _ -> }
){
    AndroidView(
        modifier = modifier,
        factory = { context ->

            WebView(context).apply {

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                webChromeClient = object : WebChromeClient() {
                    override fun onPermissionRequest(request: PermissionRequest?) {
                        // Null requests are dropped. Any other request goes to the caller with the
                        // view's context, and granting or denying it is left to the caller.
                        request?.let { permissionRequest(context, it) }
                    }

                    override fun onShowFileChooser(
                        view: WebView?,
                        callback: ValueCallback<Array<Uri>>?,
                        params: FileChooserParams?
                    ): Boolean {
                        // Returning false tells the WebView that no chooser is shown. Returning
                        // true below hands the callback to the caller, who must deliver a result
                        // through it.
                        if (callback == null) return false

                        val intent =
                            Intent(Intent.ACTION_GET_CONTENT).also {
                                it.addCategory(Intent.CATEGORY_OPENABLE)
                                // Only the first accepted MIME type is used. When the page gives
                                // none, any type is accepted.
                                it.type = params?.acceptTypes?.firstOrNull()
                                    ?.takeIf { type -> type.isNotBlank() } ?: "*/*"
                            }

                        val chooseIntent = Intent
                            .createChooser(intent, "Scegli")

                        chooseFileRequest(chooseIntent,callback)

                        return true
                    }

                }

                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture =
                    false

                // The URL is loaded only in the factory, so a later change of url does not reload
                // the page.
                loadUrl(url)

                canGoBack()
            }
        },
        update = {
            if (goBack)
                if (it.canGoBack())
                    it.goBack()
                else closeAction.invoke()
        }
    )
}
