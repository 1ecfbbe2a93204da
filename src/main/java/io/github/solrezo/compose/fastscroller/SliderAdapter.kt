package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.v2.ScrollbarAdapter

/**
 * Content shorter than the viewport would go negative, e.g. 500-800; clamps to 0.
 */
internal val ScrollbarAdapter.maxScrollOffset: Double
    get() = (contentSize - viewportSize).coerceAtLeast(0.0)
