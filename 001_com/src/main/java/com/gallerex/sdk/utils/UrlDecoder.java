/*
 * URL-decodes a string as UTF-8, returning null for null and the unchanged input if decoding
 * throws.
 */
package com.gallerex.sdk.utils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public abstract class UrlDecoder {

  public static final String decode(String url) {
    try {
      // Plus signs become spaces too, so "a+b%20c" decodes to "a b c".
      return url != null ? URLDecoder.decode(url, StandardCharsets.UTF_8.toString()) : null;
    } catch (Exception e) {
      // Falls back to the undecoded input
    }
    return url;
  }
}
