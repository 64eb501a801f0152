package com.norleria.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norleria.business.logic.dashboard.DashboardViewModel
import com.norleria.business.navigation.ViewComponent
import java.io.File

/** Every view under root, root first. */
fun View.allViews(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

/** The fragments the activity shows, nested ones too. */
fun FragmentActivity.shownFragments(): List<Fragment> {
    fun all(f: List<Fragment>): List<Fragment> = f + f.flatMap { all(it.childFragmentManager.fragments) }
    return all(supportFragmentManager.fragments).filter { it.isVisible }
}

/** The shown dashboard's view model, null while no dashboard is shown. */
fun FragmentActivity.shownDashboard(): DashboardViewModel? =
    shownFragments().firstNotNullOfOrNull { (it as? ViewComponent<*>)?.vm as? DashboardViewModel }

/** The Compose semantics nodes of every composition under root, as a test reads them (RootForTest). */
fun View.semanticsNodes(): List<SemanticsNode> {
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    return allViews().filterIsInstance<RootForTest>().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts Compose shows under root. */
fun View.composeTexts(): List<String> =
    semanticsNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

/** Draws view into target/<name> (under @GraphicsMode(NATIVE)) to look at. */
fun View.picture(name: String): File {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return File("target", name).absoluteFile.also { file ->
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
