// Stand-in of the editor core: a pool of Rects.
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;

import java.util.ArrayDeque;

public class RectRecycler {
  private static final ArrayDeque<Rect> pool = new ArrayDeque<>();

  public static synchronized Rect obtain() {
    Rect rect = pool.poll();
    return rect != null ? rect : new Rect();
  }

  public static synchronized void recycle(Rect rect) {
    rect.setEmpty();
    pool.push(rect);
  }
}
