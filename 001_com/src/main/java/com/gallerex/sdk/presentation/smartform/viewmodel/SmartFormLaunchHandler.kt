/*
 * Navigates to the smart form again when the stage navigator finds a stage that follows SmartForm.
 * Otherwise it hands the activity to the view model to proceed. In both cases it then clears the
 * session builder's answers, both position indices, uploaded documents, skipped optional items and
 * country code.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.app.Activity
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SmartFormNavRoute
import com.gallerex.sdk.navigation.SmartFormNavigationData
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.smartform.session.SessionStateBuilder

class SmartFormLaunchHandler(
    private val viewModel: SmartFormViewModel
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val next = StageNavigator.findNextStage(StageNavigator.allStages, Stage.CustomStage.SmartForm(), null)
        if (next != null) {
            val navHost = BaseViewModel.navHostController()
            // The navigation arguments are read back from the view model's saved state and passed
            // unchanged to the route.
            val navData = SavedStateUtils.get(viewModel.savedStateHandle, SmartFormNavigationData.serializer())
            SmartFormNavRoute.navigateToSmartForm(navHost, navData)
        } else {
            viewModel.proceed(activity)
        }
        // Reset the in-memory session state
        val session = viewModel.sessionRepository as SessionStateBuilder
        session.answers = null
        session.sectionIndex = 0
        session.questionIndex = 0
        session.uploadedDocuments = null
        session.skippedOptional = null
        session.countryCode = null
    }
}
