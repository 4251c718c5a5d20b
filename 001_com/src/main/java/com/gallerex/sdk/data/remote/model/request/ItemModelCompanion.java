/*
 * Hands out the shared ItemModelSerializer singleton as the kotlinx serializer for ItemModel
 * values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ItemModelCompanion {
    @NotNull
    public final KSerializer<ItemModel> serializer() {
        return ItemModelSerializer.INSTANCE;
    }
}
