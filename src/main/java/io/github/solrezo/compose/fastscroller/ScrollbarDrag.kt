/*
 * Turns vertical pointer drags into scrollbar thumb movement through a SliderAdapter.
 * scrollbarDrag installs one pointerInput block and wraps its arguments in rememberUpdatedState,
 * so each new gesture from awaitEachGesture reads the current values. scrollbarDragGesture handles
 * one gesture: it checks whether the press hits the thumb, emits a DragInteraction Start, feeds Y
 * deltas in dp to dragTo, then emits Stop or Cancel and clears the shared dragged-interaction
 * state.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange

internal fun Modifier.scrollbarDrag(
    interactionSource: MutableInteractionSource,
    draggedInteraction: MutableState<DragInteraction.Start?>,
    sliderAdapter: SliderAdapter,
    enableDragAnywhere: Boolean = false
): Modifier = composed {
    val currentInteractionSource = rememberUpdatedState(interactionSource)

    val currentDraggedInteraction = rememberUpdatedState(draggedInteraction)

    val currentSliderAdapter = rememberUpdatedState(sliderAdapter)

    val currentEnableDragAnywhere = rememberUpdatedState(enableDragAnywhere)

    // Keyed on Unit, so the gesture loop is not restarted when arguments change; new values arrive
    // only through the updated states above.
    pointerInput(Unit) {
        awaitEachGesture {
            // The latest values are read for every gesture, so the pointer input is never restarted
            scrollbarDragGesture(
                currentInteractionSource,
                currentDraggedInteraction,
                currentSliderAdapter,
                currentEnableDragAnywhere,
            )(this)
        }
    }
}

/**
 * A press on the thumb, or anywhere with [enableDragAnywhere], drags it; states are read at the press.
 */
private fun scrollbarDragGesture(
    interactionSource: State<MutableInteractionSource>,
    draggedInteraction: State<MutableState<DragInteraction.Start?>>,
    sliderAdapter: State<SliderAdapter>,
    enableDragAnywhere: State<Boolean>,
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    val slider = sliderAdapter.value
    val pressY = down.position.y.toDp().value.toDouble()
    val onThumb = pressY - slider.position in 0.0..slider.thumbSize
    if (onThumb || enableDragAnywhere.value) {
        val interaction = DragInteraction.Start()
        interactionSource.value.tryEmit(interaction)
        draggedInteraction.value.value = interaction
        // Off the thumb, the thumb is centred on the press: pressY 200 dp with thumbSize 40 gives
        // 180. The slider's position and size are compared in dp, as pressY is converted.
        var thumbPosition = if (onThumb) slider.position else pressY - slider.thumbSize / 2
        if (!onThumb) slider.dragTo(thumbPosition)
        // verticalDrag returns true when the pointer is lifted and false when the drag is
        // cancelled, which selects Stop or Cancel below.
        val released = verticalDrag(down.id) { change ->
            thumbPosition += change.positionChange().y.toDp().value
            slider.dragTo(thumbPosition)
            // Consuming each change keeps other pointer handlers from also acting on this drag.
            change.consume()
        }
        interactionSource.value.tryEmit(if (released) DragInteraction.Stop(interaction) else DragInteraction.Cancel(interaction))
        draggedInteraction.value.value = null
    }
}
