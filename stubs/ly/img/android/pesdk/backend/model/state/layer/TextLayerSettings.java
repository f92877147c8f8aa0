// Stand-in of the editor core: a layer that shows a text.
package ly.img.android.pesdk.backend.model.state.layer;

import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;

public class TextLayerSettings extends LayerListSettings.LayerSettings {
  private final TextStickerConfig config;

  public TextLayerSettings(TextStickerConfig config) {
    this.config = config;
  }

  public TextStickerConfig getStickerConfig() {
    return config;
  }

  public void refreshConfig() {
    if (owner != null) {
      owner.render();
    }
  }
}
