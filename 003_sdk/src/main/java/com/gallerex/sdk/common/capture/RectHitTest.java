package com.gallerex.sdk.common.capture;

public abstract class RectHitTest {

  /**
   * True if ([x], [y]) falls inside this rect's pixel bounds (right/bottom exclusive).
   */
  public static final boolean contains(GuidePxRect rect, int x, int y) {
    // Left and top edges are inclusive, right and bottom are exclusive, so rects that share an
    // edge never both claim a point.
    return x < rect.right && x >= rect.left && y < rect.bottom && y >= rect.top;
  }
}
