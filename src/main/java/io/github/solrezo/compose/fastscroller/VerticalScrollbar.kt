/*
 * Draws a vertical scrollbar as a track box holding a thumb box, with a full-size overlay box on
 * top that takes drag input. Hover state comes from a shared interaction source and drag state
 * from a remembered nullable DragInteraction.Start. Either one switches both track and thumb to
 * their hover colours. The thumb's offset and height come from a SliderAdapter that is built on
 * every composition from the adapter and the track's maximum height. Its numbers are used directly
 * as dp.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.v2.ScrollbarAdapter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A vertical scrollbar for [adapter], sized by [modifier], in hover colours while hovered or dragged.
 */
@Composable
public fun VerticalScrollbar(
    adapter: ScrollbarAdapter,
    thumbStyle: ThumbStyle,
    trackStyle: TrackStyle,
    modifier: Modifier = Modifier,
    enableDragAnywhere: Boolean = false,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Any non-null value counts as highlighted, even when the pointer is not hovering.
    val draggedInteraction = remember { mutableStateOf<DragInteraction.Start?>(null) }
    val highlighted = interactionSource.collectIsHoveredAsState().value || draggedInteraction.value != null
    BoxWithConstraints(
        modifier.hoverable(interactionSource)
            .background(if (highlighted) trackStyle.hoverColor else trackStyle.unhoverColor, trackStyle.shape)
    ) {
        // maxHeight.value is the track height in dp, so the adapter's position and thumbSize come
        // back in that same dp unit.
        val sliderAdapter = SliderAdapter(adapter, maxHeight.value.toDouble(), rememberCoroutineScope())
        Box(
            Modifier.offset(y = sliderAdapter.position.dp)
                .size(maxWidth, sliderAdapter.thumbSize.dp)
                .background(if (highlighted) thumbStyle.hoverColor else thumbStyle.unhoverColor, thumbStyle.shape)
        )
        // It is placed after the thumb so it lies on top of it across the whole track. It shares
        // interactionSource and draggedInteraction with the colour logic above.
        Box(Modifier.matchParentSize().scrollbarDrag(interactionSource, draggedInteraction, sliderAdapter, enableDragAnywhere))
    }
}
