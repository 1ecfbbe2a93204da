package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollbarAdapter as ScrollbarAdapter2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.rememberScrollbarAdapter as rememberScrollbarAdapter2
import androidx.compose.foundation.text.TextFieldScrollState
import androidx.compose.foundation.v2.ScrollbarAdapter
import androidx.compose.runtime.Composable

/**
 * Remembers a [ScrollbarAdapter] for the [scrollState].
 *
 * @param scrollState The state of the scrollable element the scrollbar is bound to.
 *
 * @see ScrollbarAdapter
 */
@Composable
public fun rememberScrollbarAdapter(
    scrollState: ScrollState
): ScrollbarAdapter = rememberScrollbarAdapter2(scrollState)

/**
 * Remembers a [ScrollbarAdapter] for the [scrollState].
 *
 * @param scrollState The state of the scrollable element the scrollbar is bound to.
 *
 * @see ScrollbarAdapter
 */
@Composable
public fun rememberScrollbarAdapter(
    scrollState: LazyListState
): ScrollbarAdapter = rememberScrollbarAdapter2(scrollState)

/**
 * Remembers a [ScrollbarAdapter] for the [scrollState].
 *
 * @param scrollState The state of the scrollable element the scrollbar is bound to.
 *
 * @see ScrollbarAdapter
 */
@Composable
public fun rememberScrollbarAdapter(
    scrollState: LazyGridState
): ScrollbarAdapter = rememberScrollbarAdapter2(scrollState)

/**
 * Remembers a [ScrollbarAdapter] for the [scrollState].
 *
 * @param scrollState The state of the scrollable element the scrollbar is bound to.
 *
 * @see ScrollbarAdapter
 */
@Composable
public fun rememberScrollbarAdapter(
    scrollState: TextFieldScrollState
): ScrollbarAdapter = rememberScrollbarAdapter2(scrollState)

/**
 * A [ScrollbarAdapter] that works with [scrollState].
 *
 * @param scrollState The state of the scrollable component the scrollbar is bound to.
 *
 * @see rememberScrollbarAdapter
 */
public fun ScrollbarAdapter(scrollState: ScrollState): ScrollbarAdapter =
    ScrollbarAdapter2(scrollState)

/**
 * A [ScrollbarAdapter] that works with [scrollState].
 *
 * @param scrollState the state of the LazyList the scrollbar is bound to.
 *
 * @see rememberScrollbarAdapter
 */
public fun ScrollbarAdapter(
    scrollState: LazyListState
): ScrollbarAdapter = ScrollbarAdapter2(scrollState)

/**
 * A [ScrollbarAdapter] that works with [scrollState].
 *
 * @param scrollState the state of the LazyGrid the scrollbar is bound to.
 *
 * @see rememberScrollbarAdapter
 */
public fun ScrollbarAdapter(
    scrollState: LazyGridState
): ScrollbarAdapter = ScrollbarAdapter2(scrollState)

/**
 * A [ScrollbarAdapter] that works with [scrollState].
 *
 * @param scrollState The state of the scrollable component the scrollbar is bound to.
 *
 * @see rememberScrollbarAdapter
 */
public fun ScrollbarAdapter(
    scrollState: TextFieldScrollState
): ScrollbarAdapter = ScrollbarAdapter2(scrollState)
