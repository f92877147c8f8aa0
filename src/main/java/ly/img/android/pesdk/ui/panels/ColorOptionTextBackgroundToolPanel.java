/*
 * Reuses the foreground colour panel's listing, selection and tap handling for a text layer's
 * background by overriding its three hooks. These are the background colour list, the config's
 * background colour, and a setter that also records the choice as the latest used background
 * colour.
 */
package ly.img.android.pesdk.ui.panels;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.util.List;

import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

public class ColorOptionTextBackgroundToolPanel extends ColorOptionTextForegroundToolPanel {
  public static final String TOOL_ID = "imgly_tool_text_background_color";

  @Keep
  public ColorOptionTextBackgroundToolPanel(@NonNull final StateHandler stateHandler) {
    super(stateHandler);
  }

  @Override
  protected List<ColorItem> getColorList() {
    return textConfig.getTextBackgroundColorList();
  }

  @Override
  protected int getColor(@NonNull TextStickerConfig config) {
    return config.getBackgroundColor();
  }

  @Override
  protected void setColor(@NonNull TextStickerConfig config, int color) {
    config.setBackgroundColor(color);
    stateText.setTextBackgroundColor(color);
  }
}
