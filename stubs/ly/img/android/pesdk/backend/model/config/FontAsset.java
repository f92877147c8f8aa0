// Stand-in of the editor core: a font under its id.
package ly.img.android.pesdk.backend.model.config;

import android.graphics.Typeface;

public class FontAsset {
  public static String currentPreviewText = "Aa Bb Cc";
  private final String id;
  private final Typeface typeface;

  public FontAsset(String id, Typeface typeface) {
    this.id = id;
    this.typeface = typeface;
  }

  public String getId() {
    return id;
  }

  public Typeface getTypeface() {
    return typeface;
  }
}
