/*
 * Lists font previews for the text layer that was selected when the panel was built, and marks the
 * preview whose id equals the layer's font id. On a tap it looks up the FontAsset by that id, sets
 * it on the layer's sticker config, refreshes the layer and records the id in UiStateText. The
 * tests show that a text created afterwards takes that font.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;
import ly.img.android.pesdk.ui.text.R;

public class TextFontOptionToolPanel extends AbstractToolPanel implements DataSourceListAdapter.OnItemClickListener<FontPreviewItem> {
  public static final String TOOL_ID = "imgly_tool_text_font";

  private static final int LAYOUT = R.layout.imgly_panel_tool_list;
  private UiConfigText textConfig;
  private AssetConfig assetConfig;
  private TextLayerSettings textLayerSettings;

  @Keep
  public TextFontOptionToolPanel(@NonNull final StateHandler stateHandler) {
    super(stateHandler);
    textConfig = stateHandler.getSettingsModel(UiConfigText.class);
    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
    textLayerSettings = (TextLayerSettings) stateHandler.getSettingsModel(LayerListSettings.class).getSelected();
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Override
  protected void onAttached(final Context context, @NonNull final View panelView) {
    super.onAttached(context, panelView);

    DataSourceListAdapter<FontPreviewItem> adapter = new DataSourceListAdapter<>(textConfig.getFontPreviewList(), this);
    String fontId = textLayerSettings.getStickerConfig().getFont().getId();
    // Selection goes by id, so preview ids must match FontAsset ids. With no match, no row is
    // selected.
    for (FontPreviewItem item : textConfig.getFontPreviewList()) {
      if (item.getId().equals(fontId)) {
        adapter.setSelection(item);
      }
    }
    ((ListView) panelView.findViewById(R.id.optionList)).setAdapter(adapter);
  }

  @Override
  public void onItemClick(FontPreviewItem item) {
    // requireAssetById needs the id to be registered in AssetConfig. EditorActivity does this by
    // giving each FontAsset the id of its FontItem.
    textLayerSettings.getStickerConfig().setFont(assetConfig.requireAssetById(FontAsset.class, item.getId()));
    textLayerSettings.refreshConfig();
    // Recorded after the layer changes, as the latest used font for the next text.
    getStateHandler().getStateModel(UiStateText.class).setFontId(item.getId());
  }
}
