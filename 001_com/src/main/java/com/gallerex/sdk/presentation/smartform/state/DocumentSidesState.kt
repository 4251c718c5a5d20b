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
    val mutableSides = MutableStateFlow<Map<String, Pair<android.net.Uri?, android.net.Uri?>>>(emptyMap())

    /**
     * Container for sides state.
     */
    val sides: StateFlow<Map<String, Pair<android.net.Uri?, android.net.Uri?>>> = mutableSides.asStateFlow()

    /**
     * Container for document type errors.
     */
    val mutableDocumentTypeErrors = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    /**
     * Not exposed as a flow and never written in this class, so hasBackSide is false for every path
     * unless a flag is set elsewhere.
     */
    val backSideFlags = mutableMapOf<String, Boolean>()

    /**
     * Returns true if checked.
     * @param path path.
     * @return boolean
     */
    fun hasBackSide(path: String): Boolean = backSideFlags[path] == true

    /**
     * Puts sides.
     * @param path path
     * @param sides sides.
     */
    fun setSides(
        path: String,
        sides: Pair<android.net.Uri?, android.net.Uri?>
    ) {
        // The copy is needed because StateFlow emits only when the new value differs from the old.
        // Changing the live map in place would go unseen.
        val current = mutableSides.value.toMutableMap()
        // A later call for the same path overwrites both sides.
        current[path] = sides
        mutableSides.value = current
    }
}
