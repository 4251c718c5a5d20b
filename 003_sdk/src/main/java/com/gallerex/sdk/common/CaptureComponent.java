/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package com.gallerex.sdk.common;

public abstract class CaptureComponent {
}
