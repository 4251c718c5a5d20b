/*
 * Suspending predicate that is true only when the resource is a SuccessResult, and false for every
 * other state.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.Resource
import com.gallerex.sdk.common.SuccessResult

class IsSuccessLambda : suspend (Resource<*>) -> Boolean {
    override suspend fun invoke(resource: Resource<*>): Boolean = resource is SuccessResult<*>
}
