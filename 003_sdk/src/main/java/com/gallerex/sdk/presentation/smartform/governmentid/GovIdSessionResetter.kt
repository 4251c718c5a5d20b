/*
 * Hands out the stored SDK results once per active session, then writes the analytics flag and
 * restores a saved navigation controller through injected setters that default to global
 * singletons.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.navigation.NavHostController
import com.gallerex.sdk.domain.repository.SdkResultRepository

class GovIdSessionResetter(
    val resultRepository: SdkResultRepository,
    val captureCurrentNavController: () -> NavHostController? =
        NavControllerProvider.instance::invoke,
    val setNavController: (NavHostController) -> Unit =
        NavControllerSetter.instance::invoke,
    val setAnalyticsSuppressed: (Boolean) -> Unit =
        AnalyticsSuppressedSetter.instance::invoke,
) {

    var active = false
    var navController: NavHostController? = null

    /**
     * Returns an empty set unless active is true; clearing active first makes any repeat call
     * return empty until active is set again.
     */
    fun takeResults(): Set<SdkResult> {
        if (!active) return emptySet()
        active = false
        setAnalyticsSuppressed(false)
        val results = resultRepository.takeResults()
        navController?.let(setNavController)
        navController = null
        return results
    }
}
