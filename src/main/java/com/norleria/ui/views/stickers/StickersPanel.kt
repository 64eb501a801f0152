/*
 * Shows a sticker grid in a popup window anchored to the bottom of a root view, sized to sit where
 * the soft keyboard is. Only Sticker items are kept, the grid gives StickerPack items three spans,
 * and taps go to stickerClickAction. softKeyboardSize must be called to install a layout listener
 * that measures the keyboard from the visible display frame, resizes the popup to match, fires the
 * open and close callbacks and shows the popup if showPending asked for it while the keyboard was
 * closed.
 */
package com.norleria.ui.views.stickers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norleria.commons.dpToPx
import com.norleria.models.domain.community.Sticker
import com.norleria.models.domain.community.StickerPack
import com.norleria.models.interfaces.ISticker
import com.norleria.ui.R
import com.norleria.ui.community.adapters.StickersAdapter
import com.norleria.ui.getCutoutHeight

@SuppressLint("InflateParams")
class StickersPanel(
    private val context: Context,
    private val rootView: View,
    stickers: List<ISticker>
) : PopupWindow(context) {
    private var keyboardHeight: Int = 0
    private var opened = false
    /**
     * Set when showPending runs with the keyboard closed; the next layout pass that finds the
     * keyboard open shows the popup and clears it.
     */
    private var pendingOpen = false
    private var stickers: List<ISticker> = stickers
    var stickerClickAction: (Sticker) -> Unit = {}

    var softKeyboardOpenAction: (Int) -> Unit = {}
    var softKeyboardCloseAction: () -> Unit = {}


    init {
        // Filtering runs before createView, so the adapter and the span lookup see only the
        // filtered list.
        this.stickers = this.stickers.filterIsInstance<Sticker>()
        contentView = createView()

        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

        // Fixed starting height, replaced once the keyboard has been measured.
        size(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimension(R.dimen.im_keyboard_height).toInt())
        setBackgroundDrawable(ColorDrawable(0))
    }


    fun size(width: Int, height: Int) {
        this.width = width
        this.height = height
    }


    fun show() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }


    /**
     * Called while the keyboard is closed: a panel on screen goes away with the keyboard it stood
     * in for, and a panel still pending keeps waiting for the keyboard to open.
     */
    fun setPendingVisible() {
        if (isShowing) dismiss()
    }


    fun showPending() {
        if (keyboardOpen()) {
            show()
        } else {
            pendingOpen = true
        }
    }


    /**
     * Reflects the most recent layout pass, so it stays false until softKeyboardSize has installed
     * its listener.
     */
    fun keyboardOpen(): Boolean {
        return opened
    }


    fun softKeyboardSize() {
        rootView.viewTreeObserver
            .addOnGlobalLayoutListener {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)

                val screenHeight = usableScreenHeight()
                // Screen 2000, visible frame 1100, status bar 60 and no cutout give 2000 - 1100 -
                // 60 = 840, which counts as an open keyboard of height 840 if it exceeds 200 dp.
                var heightDifference = screenHeight - (rect.bottom - rect.top)
                val resourceId =
                    context.resources.getIdentifier("status_bar_height", "dimen", "android")

                if (resourceId > 0) {
                    // The status bar height is removed so it does not count toward the keyboard
                    // height.
                    heightDifference -= context.resources.getDimensionPixelSize(resourceId)
                }

                // Add height of cutout
                heightDifference += getCutoutHeight()

                if (heightDifference > dpToPx(200)) {
                    keyboardHeight = heightDifference
                    size(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight)

                    // The open callback fires only on the change from closed to open, while the
                    // size is refreshed on every pass.
                    if (!opened) {
                        softKeyboardOpenAction(keyboardHeight)
                    }
                    opened = true

                    if (pendingOpen) {
                        show()
                        pendingOpen = false
                    }
                } else {
                    opened = false
                    // The close callback fires on every layout pass that finds the keyboard
                    // closed, not only once.
                    softKeyboardCloseAction()
                }
            }
    }


    private fun createView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_chat_stickers, null, false)
        val layoutManager = view.findViewById<RecyclerView>(R.id.rv_chat_stickers).layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position indexes the filtered list: a StickerPack takes three spans, every other
                // item one.
                return if (stickers[position] is StickerPack) 3 else 1
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_chat_stickers).adapter =
            StickersAdapter(stickers) { stickerClickAction(it) }
        return view
    }


    private fun usableScreenHeight(): Int {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        // Full display height in pixels, taken from the default display's metrics.
        return metrics.heightPixels
    }
}
