package com.gallerex.sdk.presentation.smartform.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Form values state.
 */
class FormValuesState {

    /**
     * Container for answers.
     */
    val mutableAnswers = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Container for answers state
     */
    val answers: StateFlow<Map<String, String>> = mutableAnswers.asStateFlow()

    /**
     * Container for errors.
     */
    val mutableErrors = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /**
     * Container for errors state.
     */
    val errors: StateFlow<Map<String, Boolean>> = mutableErrors.asStateFlow()

    /**
     * Container for visibility.
     */
    val mutableVisibility = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /**
     * Container for visibility state.
     */
    val visibility: StateFlow<Map<String, Boolean>> = mutableVisibility.asStateFlow()

    /**
     * Container for skipped paths.
     */
    val mutableSkipped = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Container for skipped paths state.
     */
    val skipped: StateFlow<Set<String>> = mutableSkipped.asStateFlow()

    /**
     * Puts value.
     * @param path path
     * @param value value.
     */
    fun setAnswer(
        path: String,
        value: String
    ) {
        // Map plus pair gives a new map, so observers get an emission. An existing value for the
        // path is replaced.
        val current = mutableAnswers.value
        mutableAnswers.value = current + (path to value)
    }

    /**
     * Sets visible.
     * @param path path
     * @param skipped skipped.
     */
    fun setSkipped(
        path: String,
        skipped: Boolean
    ) {
        // Adding a path that is already skipped, or removing one that is absent, leaves the set
        // equal to the old one, so nothing is emitted.
        mutableSkipped.value = if (skipped) mutableSkipped.value + path else mutableSkipped.value - path
    }

    /**
     * Sets visibility.
     * @param map new visibility by question path.
     */
    fun setVisibility(map: Map<String, Boolean>) {
        // The whole visibility map is replaced, not merged. Paths left out of the argument lose their
        // visibility entry.
        mutableVisibility.value = map
    }
}
