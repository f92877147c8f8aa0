// Stand-in of the editor core: rect geometry.
package ly.img.android.pesdk.utils;

import android.graphics.Rect;

public class VectorUtils {
  /** Cuts the band from top to bottom out of rect, keeping the larger part that is left. */
  public static void cutVerticalIntersection(Rect rect, float top, float bottom) {
    if (bottom <= rect.top || top >= rect.bottom) {
      return;
    }
    if (top - rect.top > rect.bottom - bottom) {
      rect.bottom = (int) top;
    } else {
      rect.top = (int) Math.ceil(bottom);
    }
  }
}
