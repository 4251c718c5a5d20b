/*
 * Adds the SDK's own monitoring to options and scopes that are already built. start attaches a
 * processor that fills in missing device context, plus session replay, ANR detection and an outbox
 * file observer. It then registers every integration in the options list against the given scopes.
 * reportStartFailure only writes a log line saying monitoring is off for the session.
 */
package com.gallerex.sdk.monitoring

import android.content.Context
import com.gallerex.sdk.common.Logger2
import io.sentry.Scopes
import io.sentry.SentryLevel
import io.sentry.android.core.AnrIntegrationFactory
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.DeviceInfoUtil
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.replay.ReplayIntegration
import io.sentry.transport.CurrentDateProvider

internal object SdkSentryMonitor {

    fun start(
        context: Context,
        options: SentryAndroidOptions,
        scopes: Scopes,
    ) {
        val deviceInfoUtil = DeviceInfoUtil.getInstance(context, options)
        options.addEventProcessor(DeviceContextEventProcessor(deviceInfoUtil))

        val replayIntegration = ReplayIntegration(
            context,
            CurrentDateProvider.getInstance(),
        )
        // The same replay instance is both the replay controller and a registered integration, so
        // replay calls reach the object that gets registered below.
        options.setReplayController(replayIntegration)
        options.addIntegration(replayIntegration)
        options.addIntegration(
            AnrIntegrationFactory.create(
                context,
                BuildInfoProvider(options.logger),
            )
        )
        options.addIntegration(EnvelopeFileObserverIntegration.getOutboxFileObserver())

        // Register on a copy so that integrations may modify the list while registering.
        options.integrations.toList().forEach { integration ->
            try {
                integration.register(scopes, options)
            } catch (e: RuntimeException) {
                // A RuntimeException from one integration is logged and the loop moves on, so the
                // rest still register; other Throwables propagate out of start.
                options.logger.log(SentryLevel.ERROR, "Failed to register ${integration.javaClass.name}", e)
            }
        }
    }

    fun reportStartFailure(e: RuntimeException) {
        Logger2.log(
            "AcmeSDK",
            "SdkSentryMonitor.start(): monitoring disabled for this session (${e.message})",
        )
    }
}
