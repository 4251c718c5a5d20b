/*
 * Holds two flat size×size int arrays plus a mutable count; for example, size 3 gives nine slots
 * in each array.
 */
package com.gallerex.sdk.presentation.common.capture;

final public class SquareGridBuffer {

    final public int[] cells;
    final public int[] marks;
    final public int size;
    public int count;

    public SquareGridBuffer(int i) {
        this.size = i;
        this.cells = new int[i * i];
        this.marks = new int[i * i];
    }
}
