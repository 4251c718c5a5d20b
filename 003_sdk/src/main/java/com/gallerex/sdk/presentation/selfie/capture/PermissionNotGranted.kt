/*
 * Responds to the permission not being granted by popping the back stack of BaseViewModel's nav
 * controller.
 */
package com.gallerex.sdk.presentation.selfie.capture

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel

fun SelfieCaptureViewModel.permissionNotGranted() {
    BaseViewModel.navController().popBackStack()
}
