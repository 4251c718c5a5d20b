/*
 * Predicate over country-list results that is true only for SuccessResult, so loading and error
 * results are rejected.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Country

internal class IsCountryResourceSuspend : suspend (OperationResult<List<Country>>) -> Boolean {
    override suspend operator fun invoke(it: OperationResult<List<Country>>): Boolean = it is SuccessResult
}
