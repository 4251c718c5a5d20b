/*
 * Supplies the kotlinx serializer for document-stage navigation data by delegating to that type's
 * companion serializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomerInfoSerializerHolder {
   @NotNull
   public final KSerializer<DocumentStageNavigationData> serializer() {
      return DocumentStageNavigationData.Companion.serializer();
   }
}
