package com.gallerex.sdk.data.local

import com.gallerex.sdk.data.remote.AadhaarOtpApi
import com.gallerex.sdk.data.remote.RemoteFetchBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend block that fetches the remote meta config through [AadhaarOtpApi]
 * on the IO dispatcher.
 */
internal class RemoteFetchLambda(private val remoteSource: AadhaarOtpApi) : suspend () -> Any? {
    /**
     * Runs the fetch on Dispatchers.IO and returns its result untyped; resolveConfig treats
     * anything other than an EidMetaConfigResponseModel as absent.
     */
    override suspend fun invoke(): Any? = withContext(Dispatchers.IO) { RemoteFetchBlock(remoteSource).execute() }
}
