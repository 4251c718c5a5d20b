package com.gallerex.sdk.utils;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders strings by the length of their normalized form, longest first.
public final class StringLengthComparator implements Comparator<String> {
  @Override
  public final int compare(String a, String b) {
    // Arguments are swapped so longer normalized strings sort first; equal lengths compare as
    // zero.
    return ComparisonsKt.compareValues(DeviceAndPhoneUtils.INSTANCE.normalizePhoneNumber(b).length(), DeviceAndPhoneUtils.INSTANCE.normalizePhoneNumber(a).length());
  }
}
