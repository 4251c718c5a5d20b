/*
 * Looks up a list element by index, returning null instead of throwing when the index is out of
 * range.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal suspend fun <T> listItemAtIndex(items: List<T>, index: Int): T? = items.getOrNull(index)
