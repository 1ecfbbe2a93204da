package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.v2.ScrollbarAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content shorter than the viewport would go negative, e.g. 500-800; clamps to 0.
 */
internal val ScrollbarAdapter.maxScrollOffset: Double
    get() = (contentSize - viewportSize).coerceAtLeast(0.0)

/**
 * Maps [adapter] onto a track of [trackSize] dp with a thumb of at least 16 dp.
 */
internal class SliderAdapter(
    private val adapter: ScrollbarAdapter,
    private val trackSize: Double,
    private val coroutineScope: CoroutineScope,
) {
    /** The whole track when the content fits the viewport. */
    val thumbSize: Double
        get() = if (adapter.maxScrollOffset == 0.0) trackSize else
            maxOf(16.0, trackSize * adapter.viewportSize / adapter.contentSize).coerceAtMost(trackSize)

    private val freeTrack get() = trackSize - thumbSize

    /** The thumb's top on the track. */
    val position: Double
        get() = if (freeTrack <= 0) 0.0 else adapter.scrollOffset * freeTrack / adapter.maxScrollOffset

    /** Scrolls to put the thumb's top at [thumbPosition]. */
    fun dragTo(thumbPosition: Double) {
        if (freeTrack <= 0) return
        val offset = (thumbPosition * adapter.maxScrollOffset / freeTrack).coerceIn(0.0, adapter.maxScrollOffset)
        coroutineScope.launch { adapter.scrollTo(offset) }
    }
}
