// Stand-in of the editor core: measures text with its paint.
package ly.img.android.pesdk.backend.text;

import android.text.TextPaint;

public class TextInBoundsDrawer {
  private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

  public TextPaint getPaint() {
    return paint;
  }

  public float getUnsafeLineHeight() {
    return paint.getFontSpacing();
  }
}
