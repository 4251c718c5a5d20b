/*
 * Resolves a session context, made of a country and an address, for an IP address through the API,
 * and caches the last result. getCachedSessionContext serialises access with a mutex. It reuses
 * the cache when the IP matches; otherwise it calls fetchSessionContext and stores the new pair.
 * fetchSessionContext turns network, HTTP-response and parsing errors into null, so failures are
 * never cached.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.RemoteApiService
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.data.remote.model.response.SessionContextResponseDto
import com.gallerex.sdk.domain.model.SmartFormValues
import com.gallerex.sdk.domain.repository.ConsentRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository
import io.ktor.client.plugins.ResponseException
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerializationException

internal class RemoteSmartFormRepositoryImpl(
    private val sessionApi: RemoteApiService,
    private val sdkResultRepository: SdkResultRepository,
) : ConsentRepository {

    private val mutex = Mutex()
    /**
     * The cache key and value are written together under the mutex, so the cached context always
     * belongs to cachedIpAddress.
     */
    private var cachedIpAddress: String? = null
    private var cachedSessionContext: SmartFormValues? = null

    suspend fun getCachedSessionContext(ipAddress: String): SmartFormValues? {
        // A blank IP returns null without locking or touching the cache.
        if (ipAddress.isBlank()) return null
        return mutex.withLock {
            val currentCache = cachedSessionContext
            if (cachedIpAddress == ipAddress && currentCache != null) return@withLock currentCache
            // A null fetch returns null and keeps any earlier cache entry, for example the context
            // of a previous IP.
            val fetched = fetchSessionContext(ipAddress) ?: return@withLock null
            cachedIpAddress = ipAddress
            cachedSessionContext = fetched
            // Hand the resolved IP address on to the result repository.
            if (fetched.address.isNotEmpty()) {
                (sdkResultRepository as ResultRepositoryImpl).pendingToken = fetched.address
            }
            fetched
        }
    }

    suspend fun fetchSessionContext(ipAddress: String): SmartFormValues? {
        return try {
            val dto: SessionContextResponseDto = sessionApi.postWithToken(ipAddress)
            SmartFormValues(
                country = dto.ip?.country.orEmpty(),
                address = dto.ip?.address.orEmpty(),
            )
        } catch (_: IOException) {
            null
        } catch (_: ResponseException) {
            null
        } catch (_: SerializationException) {
            null
        }
    }
}
