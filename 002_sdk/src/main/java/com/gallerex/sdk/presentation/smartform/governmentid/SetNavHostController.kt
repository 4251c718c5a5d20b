package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.navigation.NavHostController
import com.gallerex.sdk.presentation.common.BaseViewModel

// Stores the given navigation controller as the current one.
internal class SetNavHostController : (NavHostController) -> Unit {
    companion object {
        val instance = SetNavHostController()
    }

    /**
     * Replaces the controller held by BaseViewModel, so every later reader sees this one.
     */
    override fun invoke(controller: NavHostController) = BaseViewModel.setNavHostController(controller)
}
