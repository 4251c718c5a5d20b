/*
 * Common type of every token class here; it declares no members.
 */
package com.gallerex.sdk.presentation.smartform.util;

public interface Token {

}
