/*
 * Returns CustomerInfoNavigationDataSerializer.INSTANCE as the kotlinx KSerializer for
 * CustomerInfoNavigationData, keeping no state of its own.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompanionSerializer {
    @NotNull
    public final KSerializer<CustomerInfoNavigationData> serializer() {
        return CustomerInfoNavigationDataSerializer.INSTANCE;
    }
}
