package com.gallerex.sdk.presentation.smartform.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Form values state.
 */
class FormValuesState {

    /**
     * Container for values.
     */
    val values = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Container for values state
     */
    val valuesState: StateFlow<Map<String, String>> = values.asStateFlow()

    /**
     * Container for flags.
     */
    val flags = MutableStateFlow<Map<String, Any?>>(emptyMap())

    /**
     * Container for flags state.
     */
    val flagsState: StateFlow<Map<String, Any?>> = flags.asStateFlow()

    /**
     * Container for errors.
     */
    val errors = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Container for errors state.
     */
    val errorsState: StateFlow<Map<String, String>> = errors.asStateFlow()

    /**
     * Container for visible fields.
     */
    val visibleFields = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Container for visible fields state.
     */
    val visibleFieldsState: StateFlow<Set<String>> = visibleFields.asStateFlow()

    /**
     * Puts value.
     * @param path path
     * @param value value.
     */
    fun putValue(
        path: String,
        value: String
    ) {
        // Map plus pair gives a new map, so observers get an emission. An existing value for the
        // path is replaced.
        val current = values.value
        values.value = current + (path to value)
    }

    /**
     * Sets visible.
     * @param path path
     * @param visible visible.
     */
    fun setVisible(
        path: String,
        visible: Boolean
    ) {
        // Adding a path that is already visible, or removing one that is absent, leaves the set
        // equal to the old one, so nothing is emitted.
        visibleFields.value = if (visible) visibleFields.value + path else visibleFields.value - path
    }

    /**
     * Sets errors.
     * @param map new errors.
     */
    fun setErrors(map: LinkedHashMap<String, String>) {
        // The whole error map is replaced, not merged. Paths left out of the argument lose their
        // error.
        errors.value = map
    }
}
