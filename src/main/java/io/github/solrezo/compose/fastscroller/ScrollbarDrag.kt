package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Adds scrollbar drag handling, one scrollbarDragGesture per gesture.
 */
internal fun Modifier.scrollbarDrag(
    interactionSource: MutableInteractionSource,
    draggedInteraction: MutableState<DragInteraction.Start?>,
    sliderAdapter: SliderAdapter,
    enableDragAnywhere: Boolean = false
): Modifier = composed {
    // Wrapped so the long-running pointer block sees new arguments without being restarted.
    val currentInteractionSource by rememberUpdatedState(interactionSource)

    val currentDraggedInteraction by rememberUpdatedState(draggedInteraction)

    val currentSliderAdapter by rememberUpdatedState(sliderAdapter)

    // The Unit key keeps this coroutine alive across recompositions; new arguments reach it only
    // through the updated states above.
    pointerInput(Unit) {
        awaitEachGesture {
            // The latest values are read for every gesture, so the pointer input is never restarted
            scrollbarDragGesture(
                currentInteractionSource,
                currentDraggedInteraction,
                currentSliderAdapter,
                enableDragAnywhere,
            ).invoke(this)
        }
    }
}
