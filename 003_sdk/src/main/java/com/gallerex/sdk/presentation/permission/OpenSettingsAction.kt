/*
 * Opens this app's system details settings page, but only while the gate is DENIED; in any other
 * state the effects carry no settings request and nothing happens.
 */
package com.gallerex.sdk.presentation.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.gallerex.sdk.common.permission.GateEffects
import com.gallerex.sdk.common.permission.GateState
import com.gallerex.sdk.common.permission.GateStatus

internal class OpenSettingsAction(
    private val machine: GateState,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
		val effects = when {
			machine.state == GateStatus.DENIED -> GateEffects(false, false, false, true, false, false, 0)
			else -> GateEffects()
		}

		if (effects.openSettings) {
			val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
				// The package scheme with this app's package name points the settings screen at
				// this app. No NEW_TASK flag is added, so this relies on context being an
				// Activity.
				val uri = Uri.fromParts("package", context.getPackageName(), null)
				setData(uri)
			}
			context.startActivity(intent)
		}
    }
}
