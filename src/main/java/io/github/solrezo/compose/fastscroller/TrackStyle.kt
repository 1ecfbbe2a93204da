/*
 * Bundles a scroll track's shape with its hovered and unhovered colors.
 */
package io.github.solrezo.compose.fastscroller

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Marked immutable so Compose can skip recomposing with equal styles.
 */
@Immutable
data class TrackStyle(
    val shape: Shape,
    val unhoverColor: Color,
    val hoverColor: Color
)
