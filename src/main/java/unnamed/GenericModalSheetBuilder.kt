/*
 * Shows a Material bottom sheet dialog built from a layout resource or a ready view; the resource
 * overload inflates the layout and hands it to the view overload.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.imamma.resources.R

object GenericModalSheetBuilder {


    fun generic(
        context: Context,
        @LayoutRes layoutRes: Int,
        @StyleRes theme: Int = R.style.ImBottomSheetDialog
    ): Dialog {
        // Inflated without a parent; the bottom sheet's container becomes its parent later.
        val dialogView = View.inflate(context, layoutRes, null)
        return generic(context, dialogView, theme)
    }

    fun generic(
        context: Context,
        dialogView: View,
        @StyleRes theme: Int = R.style.ImBottomSheetDialog
    ): Dialog {
        val bottomSheetDialog = BottomSheetDialog(context, theme)
        bottomSheetDialog.setContentView(dialogView)
        // Already shown on return, so callers need not call show.
        bottomSheetDialog.show()
        return bottomSheetDialog
    }


}
