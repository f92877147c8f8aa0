// Stand-in of the editor core: what a text layer shows.
package ly.img.android.pesdk.backend.model.config;

import android.graphics.Paint;

public class TextStickerConfig {
  private String text;
  private Paint.Align align;
  private FontAsset font;
  private int color;
  private int backgroundColor;

  public TextStickerConfig(String text, Paint.Align align, FontAsset font, int color, int backgroundColor) {
    this.text = text;
    this.align = align;
    this.font = font;
    this.color = color;
    this.backgroundColor = backgroundColor;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Paint.Align getAlign() {
    return align;
  }

  public void setAlign(Paint.Align align) {
    this.align = align;
  }

  public FontAsset getFont() {
    return font;
  }

  public void setFont(FontAsset font) {
    this.font = font;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }
}
