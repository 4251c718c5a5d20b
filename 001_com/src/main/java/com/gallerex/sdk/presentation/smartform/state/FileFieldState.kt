package com.gallerex.sdk.presentation.smartform.state

import android.net.Uri
import com.gallerex.sdk.presentation.smartform.util.StringListParser
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * File field state.
 */
internal class FileFieldState(codec: StringListParser) {

    /**
     * Container for multi doc entry.
     */
    val mutableEntries = MutableStateFlow<Map<String, List<MultiDocEntry>>>(emptyMap())

    /**
     * Container for files state.
     */
    val entries: StateFlow<Map<String, List<MultiDocEntry>>> = mutableEntries.asStateFlow()
    /**
     * Plain map, not a flow, so flipping a flag never emits to observers of files. Read it through
     * hasBackSide, where a missing path counts as false.
     */
    val backSideFlags = mutableMapOf<String, Boolean>()

    /**
     * Returns true if checked.
     * @param path path.
     * @return boolean
     */
    fun hasBackSide(path: String): Boolean = backSideFlags[path] == true

    /**
     * Updates files.
     * @param path path.
     * @param checked checked
     * @param text stored text of the entries.
     */
    fun initEntries(path: String, checked: Boolean, text: String?) {
        val parsed = (mutableEntries.value)
        // Ignore late updates when a multi-doc list is already present
        val hasList = parsed.containsKey(path)
        // Once a path has entries, stored text is never parsed again; only the checked flag moves.
        // This keeps entries already in the list from being replaced by a late update.
        if (hasList) {
            backSideFlags[path] = checked
            return
        }
        backSideFlags[path] = checked
        // Build multi-doc entries from the stored text (or empty if none)
        val raw = text?.trim().orEmpty()
        // Null, empty or whitespace-only text still stores an empty list, which marks the path as
        // present for later calls.
        val newEntries =
            if (raw.isEmpty()) emptyList() else {
                // Each front/back pair becomes one collapsed entry with a freshly generated id. A
                // side that is null, or whose Uri.parse throws, becomes a null Uri and the entry
                // is kept.
                StringListParser.parseOptionPairs(raw).map { (front, back) ->
                    MultiDocEntry(
                        entryId = StringListParser.generateEntryId(),
                        isExpanded = false,
                        frontUri = front?.let { runCatching { Uri.parse(it) }.getOrNull() },
                        backUri = back?.let { runCatching { Uri.parse(it) }.getOrNull() }
                    )
                }
            }
        // Assigning a new map, not changing the old one, is what makes the StateFlow emit the
        // update.
        mutableEntries.value = mutableEntries.value + (path to newEntries)
    }
}
