/*
 * Holds a desktop demo and UI tests for VerticalScrollbar. main shows a 1000-row list beside a 12
 * dp scrollbar with drag-anywhere turned on. Each test puts content of its own under a 200-high,
 * 8-wide scrollbar. It then hovers or drags with touch, samples pixel colours near the bar's top
 * and bottom, and checks the scroll state that results. Because enableDragAnywhere is Compose
 * state, changing it partway through a test recomposes the scrollbar with the new flag.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.v2.ScrollbarAdapter
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.singleWindowApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

/** A list beside a scrollbar that drags from anywhere on its track. */
fun main() = singleWindowApplication {
    val listState = rememberLazyListState()
    Row {
        LazyColumn(Modifier.weight(1f), listState) { items(1000) { BasicText("Row $it") } }
        // The bar reads and drives the same listState as the column beside it.
        VerticalScrollbar(
            rememberScrollbarAdapter(listState),
            ThumbStyle(RectangleShape, Color.DarkGray, Color.Black),
            TrackStyle(RectangleShape, Color.LightGray, Color.Gray),
            Modifier.width(12.dp).fillMaxHeight(),
            enableDragAnywhere = true,
        )
    }
}

class VerticalScrollbarTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Held as state so that changing it recomposes the content that show set.
     */
    private val enableDragAnywhere = mutableStateOf(false)

    /** [content] under a 200 px scrollbar (density 1) at x 0..8 for the adapter it returns. */
    private fun show(content: @Composable () -> ScrollbarAdapter) = rule.setContent {
        Box(Modifier.height(200.dp)) {
            VerticalScrollbar(
                content(), ThumbStyle(RectangleShape, Color.Red, Color.Blue), TrackStyle(RectangleShape, Color.Green, Color.Yellow),
                Modifier.width(8.dp).fillMaxHeight(), enableDragAnywhere.value,
            )
        }
    }

    /**
     * Pixel (4, 2) lies inside the thumb while nothing is scrolled, and (4, 197) lies on the track
     * at the bottom.
     */
    private fun colours() = rule.onRoot().captureToImage().toPixelMap().let { listOf(it[4, 2], it[4, 197]) }

    /**
     * The press lands at x 4, the middle of the 8-wide bar, moves straight down by the given
     * distance, and is released.
     */
    private fun drag(y: Float, by: Float) = rule.onRoot().performTouchInput { down(Offset(4f, y)); moveBy(Offset(0f, by)); up() }

    @Test
    fun hoverColoursTheScrollbarAndDraggingTheThumbScrollsToTheItemTheDistanceGives() {
        val listState = LazyListState()
        // 100 items of 20 px make 2000 px of content in a 200 px viewport, which leaves 1800 px to
        // scroll.
        show { LazyColumn(state = listState) { items(100) { Box(Modifier.height(20.dp)) } }; rememberScrollbarAdapter(listState) }
        assertEquals(listOf(Color.Red, Color.Green), colours())
        // Hovering anywhere over the bar switches both thumb and track to their hover colours.
        rule.onRoot().performMouseInput { moveTo(Offset(4f, 100f)) }
        assertEquals(listOf(Color.Blue, Color.Yellow), colours())
        drag(10f, 90f) // The thumb is 20 px: 90 of its free 180 px are 900 of 1800 px.
        // With 20 px items, 900 px of scroll puts item 45 first.
        assertEquals(45, rule.runOnIdle { listState.firstVisibleItemIndex })
    }

    @Test
    fun pressOffTheThumbScrollsToItOnlyWithDragAnywhere() {
        val scrollState = ScrollState(0)
        show { Box(Modifier.verticalScroll(scrollState).height(2000.dp)); ScrollbarAdapter(scrollState) }
        // The press at y 199 is on the track, far below the thumb at the top, and does not move.
        drag(199f, 0f)
        assertEquals(0, rule.runOnIdle { scrollState.value })
        enableDragAnywhere.value = true
        drag(199f, 0f)
        // 1800 is the full range, 2000 px of content minus the 200 px viewport.
        assertEquals(1800, rule.runOnIdle { scrollState.value })
    }

    @Test
    fun emptyContentGivesAThumbFillingTheTrackThatScrollsNothing() {
        val gridState = LazyGridState()
        show { LazyVerticalGrid(GridCells.Fixed(2), state = gridState) {}; rememberScrollbarAdapter(gridState) }
        drag(100f, 50f)
        // Both sample points show the thumb colour, so the thumb covers the whole track.
        assertEquals(listOf(Color.Red, Color.Red), colours())
        // The 50 px drag leaves the offset at 0.
        assertEquals(0, rule.runOnIdle { gridState.firstVisibleItemScrollOffset })
    }
}
