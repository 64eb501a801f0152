/*
 * Shows the app-update Compose screen edge to edge inside a fragment. The view comes from the
 * `compose_view` layout through `AbsFragment`. `onCreateView` makes the status bar transparent and
 * lets content draw behind the system bars, and `onDestroyView` turns that back off. `onStart`
 * renders `AppUpdate` from the view model's state and turns button clicks into intents.
 */
package com.norleria.ui.appupdate.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ViewWindowInsetObserver
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.norleria.business.appupdate.logic.AppUpdateIntent
import com.norleria.business.appupdate.logic.AppUpdateViewModel
import com.norleria.business.appupdate.screen.AppUpdateScreen
import com.norleria.ui.R
import com.norleria.ui.appupdate.AppUpdate
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import me.aartikov.alligator.ScreenResolver
import org.koin.android.ext.android.defaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AppUpdateFragment : AbsFragment<AppUpdateScreen, AppUpdateViewModel>() {

    override val layout: Int
        get() = R.layout.compose_view

    override val vm: AppUpdateViewModel by viewModel()

    /**
     * Null when `_binding` is missing or of another type, so `setContent` then does nothing.
     */
    private val binding get() = _binding as? ComposeViewBinding

    private var insetsObserver: ViewWindowInsetObserver? = null

    override fun bind(view: View): ViewBinding {
        return ComposeViewBinding.bind(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Window changes are skipped when the fragment has no activity. A false light-status-bar
        // flag asks for icons that suit a dark background.
        activity?.window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
            view?.let {
                WindowCompat.getInsetsController(
                    window, it
                )?.isAppearanceLightStatusBars = false
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolves the screen only while the view model holds no arguments, so a value the view
        // model already holds is not replaced when the view is rebuilt.
        if (vm.arguments == null) vm.arguments = defaultScope.get<ScreenResolver>().getScreen(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the insets observer is started again and the content is rebuilt
        // each time the fragment returns to the foreground.
        setContent()
    }

    override fun onPause() {
        super.onPause()
        removeRetainedView()
    }

    override fun onStop() {
        super.onStop()
        insetsObserver?.stop()
        insetsObserver = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
            // If the view is already gone, this returns early: decor fitting has been restored,
            // but the status bar icon appearance is left unchanged.
            WindowCompat.getInsetsController(it, view ?: return)?.isAppearanceLightStatusBars = true
        }
    }

    private fun setContent() {
        binding?.root?.apply {
            // The observer feeds window insets from this view into `LocalWindowInsets` for the
            // composition below.
            val observer = ViewWindowInsetObserver(this)
            insetsObserver = observer
            val insets = observer.start()
            setContent {
                // Changes to `vm.state` trigger recomposition with the new value.
                val state = vm.state.collectAsState()
                CompositionLocalProvider(LocalWindowInsets provides insets) {
                    AppUpdate(
                        modifier = Modifier
                            .fillMaxSize()
                            // Pads for the navigation bars and the IME, whichever is larger
                            .composed {
                                val imeInsets = LocalWindowInsets.current.ime
                                val navInsets = LocalWindowInsets.current.navigationBars
                                // Keyed on both inset types, so the derived type is only rebuilt
                                // when one of them changes. For example, a 48 px navigation bar
                                // with a 300 px open keyboard gives 300 px of bottom padding.
                                val derivedTypes = remember(imeInsets, navInsets) {
                                    derivedWindowInsetsTypeOf(imeInsets, navInsets)
                                }
                                // The top is not padded, so the content still draws behind the
                                // transparent status bar.
                                padding(
                                    rememberInsetsPaddingValues(
                                        insets = derivedTypes,
                                        applyStart = true,
                                        applyTop = false,
                                        applyEnd = true,
                                        applyBottom = true
                                    )
                                )
                            },
                        state = state.value,
                        ctaAction = { vm.action(AppUpdateIntent.CtaClick) },
                        backAction = { vm.action(AppUpdateIntent.Close) },
                    )
                }
            }
        }
    }
}
