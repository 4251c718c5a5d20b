package com.gallerex.sdk.presentation.common.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's IP address sent with captures: the first IPv4 address of an interface that is up, not loopback. */
object IpAddressProvider {
    /**
     * Failures, including a null interface list, yield null. No IPv4 address also gives null. The
     * context is not read.
     */
    fun getIpAddress(context: Context): String? = runCatching {
        NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.firstOrNull { it is Inet4Address }?.hostAddress
    }.getOrNull()
}
