/*
 * Advances an OTP flow after a step, either to the next mode of the same stage or out of the OTP
 * stage once its modes run out.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController

internal object OtpStepDestination : OtpDestination("otp_step${OtpRouteHolder.otpRoute.path}") {
    fun navigateNext(navHostController: NavHostController, otpNavigationData: OTPNavigationData) {
        // The copy moves to the next mode and sets otpResponse to null, so the next step does not
        // get the previous step's reply.
        if (otpNavigationData.hasNextOtp()) {
            OtpMainStepDestination.INSTANCE.navigate(
                navHostController = navHostController,
                otpNavigationData = otpNavigationData.copy(
                    index = otpNavigationData.index + 1,
                    otpResponse = null
                )
            )
        } else {
            // With no active task the general stage flow continues; inside a task, the document
            // check for the stage's taskId opens, and a null taskId navigates nowhere.
            if (StageNavigator.activeTaskId == null) {
                StageNavigator.navigateToStage(navHostController, otpNavigationData.otp)
            } else {
                otpNavigationData.otp.taskId?.let {
                    DocumentNavigation.navigate(
                        navHostController = navHostController,
                        DocumentCheckState(it, null)
                    )
                }
            }
        }
    }
}
