package io.github.solrezo.compose.fastscroller

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Defines the visual appearance of a scrollbar thumb.
 *
 * @property shape The shape of the thumb.
 * @property unhoverColor The color of the thumb when not hovered.
 * @property hoverColor The color of the thumb when hovered.
 */
@Immutable
public data class ThumbStyle(
    val shape: Shape,
    val unhoverColor: Color,
    val hoverColor: Color,
)
