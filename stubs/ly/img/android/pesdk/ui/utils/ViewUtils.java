// Stand-in of the editor core: view geometry on the screen.
package ly.img.android.pesdk.ui.utils;

import android.graphics.Rect;
import android.view.View;

import ly.img.android.pesdk.backend.model.chunk.RectRecycler;

public class ViewUtils {
  public static Rect obtainScreenVisibleDisplayFrame(View view) {
    Rect frame = RectRecycler.obtain();
    view.getWindowVisibleDisplayFrame(frame);
    return frame;
  }

  /** The view's top on the screen, without its translation. */
  public static float getOriginScreenViewY(View view) {
    int[] position = new int[2];
    view.getLocationOnScreen(position);
    return position[1] - view.getTranslationY();
  }
}
