/*
 * Lays out a list as a non-scrolling grid with a fixed column count. Grid takes only the count
 * from GridCells.Fixed and passes it on; FixedLazyGrid stacks one Row per grid row in a Column.
 * Items fill rows left to right, and each cell gets an equal weighted share of the row width.
 */
package com.norleria.design_system.grid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

@ExperimentalFoundationApi
@Composable
fun <T> Grid(
    cells: GridCells.Fixed,
    items: List<T>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable (T) -> Unit
) {
    // The served GridCells.Fixed keeps its count private; the list of cell sizes it computes has one entry per column.
    FixedLazyGrid(with(cells) { LocalDensity.current.calculateCrossAxisCellSizes(0, 0) }.size, modifier, items, horizontalArrangement, verticalArrangement, content)
}

@ExperimentalFoundationApi
@Composable
private fun <T> FixedLazyGrid(
    nColumns: Int,
    modifier: Modifier = Modifier,
    items: List<T>,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable (T) -> Unit = {}
) {
    // Number of rows, rounded up so a partial last row is included
    val rows = (items.size + nColumns - 1) / nColumns

    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        // With 7 items and 3 columns, rows is (7+2)/3 = 3, and an empty list gives no rows.
        for (i in 0 until rows) {
            Row(
                modifier = Modifier,
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.Top,
            ) {
                for (j in 0 until nColumns) {
                    // Row-major position: with 3 columns, row 2 column 0 maps to index 6.
                    val index = i * (nColumns) + j
                    if (index < items.size) {
                        // propagateMinConstraints hands the weighted cell width to the content as
                        // a minimum, so each item stretches across its cell.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart,
                            propagateMinConstraints = true,
                        ) {
                            content(items[index])
                        }
                    } else {
                        // Empty slots in the last row get a weighted Spacer so the filled cells
                        // keep the same width as in full rows.
                        Spacer(Modifier.weight(1f, fill = true))
                    }
                }
            }
        }
    }
}
