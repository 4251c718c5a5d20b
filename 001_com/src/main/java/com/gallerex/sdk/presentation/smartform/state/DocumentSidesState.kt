package com.gallerex.sdk.presentation.smartform.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Document sides state.
 */
class DocumentSidesState {

    /**
     * Container for sides.
     */
    val sides = MutableStateFlow<Map<String, Pair<String?, String?>>>(emptyMap())

    /**
     * Container for sides state.
     */
    val sidesState: StateFlow<Map<String, Pair<String?, String?>>> = sides.asStateFlow()

    /**
     * Container for flags.
     */
    val flags = MutableStateFlow<Map<String, Any?>>(emptyMap())
    /**
     * Not exposed as a flow and never written in this class, so isChecked is false for every path
     * unless a flag is set elsewhere.
     */
    private val booleanFlags = mutableMapOf<String, Boolean>()

    /**
     * Returns true if checked.
     * @param path path.
     * @return boolean
     */
    fun isChecked(path: String): Boolean = booleanFlags[path] == true

    /**
     * Puts sides.
     * @param path path
     * @param sides sides.
     */
    fun putSides(
        path: String,
        sides: Pair<String?, String?>
    ) {
        // The copy is needed because StateFlow emits only when the new value differs from the old.
        // Changing the live map in place would go unseen.
        val current = this.sides.value.toMutableMap()
        // A later call for the same path overwrites both sides.
        current[path] = sides
        this.sides.value = current
    }
}
