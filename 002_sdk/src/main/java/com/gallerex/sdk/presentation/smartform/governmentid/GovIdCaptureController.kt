package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.navigation.NavHostController
import com.gallerex.sdk.domain.repository.ResultRepository

/**
 * Holds the navigation controller and task id saved while a government ID capture runs
 * with analytics suppressed, and restores them when the capture completes.
 */
internal class GovIdCaptureController(val resultRepository: ResultRepository) {

    /**
     * Held as function values, so these shared-state accessors can be swapped without touching
     * completeResume.
     */
    val captureCurrentNavController: () -> NavHostController? = GetNavHostController.instance
    val setNavController: (NavHostController) -> Unit = SetNavHostController.instance
    val setAnalyticsSuppressed: (Boolean) -> Unit = SetAnalyticsSuppressed.instance
    val captureCurrentTaskId: () -> String? = GetCurrentTaskId.instance
    val setCurrentTaskId: (String?) -> Unit = SetCurrentTaskId.instance

    var isSuppressed = false
    var previousNavHostController: NavHostController? = null
    var previousTaskId: String? = null

    /**
     * Ends a suppressed capture: re-enables analytics, reads the result, and restores the saved
     * navigation controller and task id. Returns an empty set when no capture is in progress.
     */
    fun completeResume(): Set<*> {
        // Makes repeated calls harmless: only the first call after suppression restores state, and
        // later ones return an empty set.
        if (!isSuppressed) return emptySet<Any?>()

        // The flag is cleared before any restore step, so a second call cannot restore the same
        // state twice.
        isSuppressed = false
        setAnalyticsSuppressed(false)

        val previousResult = resultRepository.getPreviousResult()

        // A null saved controller leaves the current one in place instead of clearing it.
        previousNavHostController?.let { setNavController(it) }
        previousNavHostController = null

        // The saved id is restored even when null, so a capture started with no task id ends with
        // none.
        setCurrentTaskId(previousTaskId)
        previousTaskId = null

        return previousResult
    }
}
