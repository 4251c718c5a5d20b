/*
 * Supplies the kotlinx serializer for document check state by delegating to that type's companion
 * serializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProofOfAddressSerializerHolder {
   @NotNull
   public final KSerializer<DocumentCheckState> serializer() {
      return DocumentCheckState.Companion.serializer();
   }
}
