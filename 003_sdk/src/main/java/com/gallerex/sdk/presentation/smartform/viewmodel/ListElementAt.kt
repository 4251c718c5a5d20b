package com.gallerex.sdk.presentation.smartform.viewmodel

/**
 * Returns the list element at the index, or null when out of range.
 */
class ListElementAt<T>(private val list: List<T>, private val index: Int) { fun elementOrNull(): T? { return list.getOrNull(index) } }
