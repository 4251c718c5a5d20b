/*
 * Serializable record of the OS name and Android SDK level. They default to Platform.getOs() and
 * the running device's SDK_INT.
 */
package com.gallerex.sdk.data.remote.model.request

import android.os.Build
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
data class SystemInfo(
    val os: String = Platform.getOs(),
    val osVersion: String = Build.VERSION.SDK_INT.toString()
) {
    /**
     * Takes a bit mask of decoded fields, where bit 1 is os and bit 2 is osVersion. A field that
     * was not seen, or is null, falls back to its default.
     */
    internal constructor(seen: Int, os: String?, osVersion: String?) : this(
        if (seen and 1 != 0 && os != null) os else Platform.getOs(),
        if (seen and 2 != 0 && osVersion != null) osVersion else Build.VERSION.SDK_INT.toString(),
    )

    companion object {
        /** Writes the fields that differ from their defaults (or all, when defaults are encoded). */
        internal fun writeSelf(self: SystemInfo, output: CompositeEncoder, desc: SerialDescriptor) {
            // Defaults are computed afresh for the comparison, so a value equal to the current
            // device's default is omitted.
            val def = SystemInfo()
            if (output.shouldEncodeElementDefault(desc, 0) || self.os != def.os) output.encodeStringElement(desc, 0, self.os)
            if (output.shouldEncodeElementDefault(desc, 1) || self.osVersion != def.osVersion) output.encodeStringElement(desc, 1, self.osVersion)
        }
    }
}
