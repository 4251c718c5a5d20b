package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.navigation.NavHostController
import com.gallerex.sdk.presentation.common.BaseViewModel

// Returns the current navigation controller, or null when none has been set.
internal class GetNavHostController : () -> NavHostController? {
    companion object {
        val instance = GetNavHostController()
    }

    /**
     * Reads the controller held by BaseViewModel, so every caller sees the same shared value.
     */
    override fun invoke(): NavHostController? = BaseViewModel.getNavHostController()
}
