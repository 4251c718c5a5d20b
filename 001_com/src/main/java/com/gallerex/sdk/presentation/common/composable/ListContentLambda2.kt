/*
 * Wraps one ContentSection call as a reusable @Composable () -> Unit object, capturing all six
 * arguments at construction so the same section can fill any composable content slot.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

class ListContentLambda2(
    private val title: String,
    private val subtitle: String,
    private val items: List<String>,
    private val onClick: () -> Unit,
    private val options: ItemSelectedCallback,
    private val testKey: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every argument is forwarded unchanged, including a null testKey.
        ContentSection(
            title = title,
            subtitle = subtitle,
            items = items,
            onClick = onClick,
            options = options,
            testKey = testKey
        )
    }

}
