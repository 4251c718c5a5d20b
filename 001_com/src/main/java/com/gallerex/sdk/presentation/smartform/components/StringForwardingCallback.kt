/*
 * Adapts a LauncherLaunchAction to a String callback by passing each received string straight to
 * it.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class StringForwardingCallback(
    private val onValue: LauncherLaunchAction
) : (String) -> Unit {

    override fun invoke(value: String) {
        onValue.invoke(value)
    }
}
