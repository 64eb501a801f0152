/*
 * Shows a web page in a WebView under a toolbar, loading the URL that the view model supplies, and
 * hides the progress bar once loading reaches 100. A back press steps back through the WebView's
 * history before it reports that the fragment did not handle it. On pause the fragment calls
 * removeRetainedView and sets the window to fit system windows again. The typed binding comes from
 * bind and is read back through a cast of _binding.
 */
package com.norleria.ui.secondhand.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

import com.norleria.business.logic.secondhand.SecondHandProductsViewModel
import com.norleria.business.screens.secondhand.SecondHandProductsScreen
import com.norleria.ui.R
import com.norleria.ui.databinding.FragmentSecondHandProductsBinding
import com.norleria.ui.fragments.AbsFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

@ExperimentalFoundationApi
@ExperimentalAnimationApi
class SecondHandProductsFragment : AbsFragment<SecondHandProductsScreen, SecondHandProductsViewModel>() {
    override val vm: SecondHandProductsViewModel by viewModel()
    override val layout: Int
        get() = R.layout.fragment_second_hand_products

    /**
     * The safe cast yields null when _binding is absent or of another type, so every use below
     * quietly does nothing then.
     */
    private val binding
        get() = _binding as? FragmentSecondHandProductsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = this.view?.findViewById<Toolbar>(R.id.tb_second_hand_products)
        binding?.webview?.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Progress reaches 100 only when the page is fully loaded, and no code here
                    // makes the bar visible again.
                    if (newProgress == 100) {
                        binding?.pbWebView?.visibility = View.GONE
                    }
                }
            }
            // vm.getUrl() is read once, when the view is created.
            loadUrl(vm.getUrl())
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
        }
    }

    // Returns false when the web view handled the back navigation itself.
    override fun onBackPressed(): Boolean {
        // True is returned when the binding is null or there is no history to go back to.
        return if (binding?.webview?.canGoBack() == true) {
            binding?.webview?.goBack()
            false
        } else true
    }

    override fun onPause() {
        super.onPause()
        removeRetainedView()
        // This is skipped when the fragment has no activity.
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
    }

    /**
     * The binding created here is the one that the binding property later casts back.
     */
    override fun bind(view: View): ViewBinding = FragmentSecondHandProductsBinding.bind(view)
}
