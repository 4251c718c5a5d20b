/*
 * Exposes the held ComponentActivity as a no-argument function typed to return Any.
 */
package com.gallerex.sdk

import androidx.activity.ComponentActivity

internal class ComponentActivityProvider(
    private val activity: ComponentActivity
) : () -> Any {
    override fun invoke() = activity
}
