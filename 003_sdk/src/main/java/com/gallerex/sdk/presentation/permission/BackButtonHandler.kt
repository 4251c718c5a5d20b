/*
 * Callable object that, when invoked, navigates back through BaseViewModel.navigateBack.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.presentation.common.BaseViewModel

internal class BackButtonHandler(private val receiver: PermissionViewModel) : () -> Unit {

    override fun invoke() {
        BaseViewModel.navigateBack()
    }
}
