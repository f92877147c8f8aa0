/*
 * Shows a list of colour items for the text layer that was selected when the panel was built, and
 * marks the row whose colour matches the layer's current colour. On a tap it writes the colour
 * into that layer's sticker config, refreshes the layer and records the colour in UiStateText.
 * getColorList, getColor and setColor are the hooks the background subclass overrides, so
 * onAttached and onItemClick serve both panels.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.text.R;

public class ColorOptionTextForegroundToolPanel extends AbstractToolPanel implements DataSourceListAdapter.OnItemClickListener<ColorItem> {
  public static final String TOOL_ID = "imgly_tool_text_foreground_color";

  private static final int LAYOUT = R.layout.imgly_panel_tool_list;
  protected UiConfigText textConfig;
  protected UiStateText stateText;
  /**
   * This is captured once in the constructor, so a text layer must be selected before the panel is
   * created, and later selection changes are not seen here.
   */
  private TextLayerSettings textLayerSettings;

  @Keep
  public ColorOptionTextForegroundToolPanel(@NonNull final StateHandler stateHandler) {
    super(stateHandler);
    textConfig = stateHandler.getSettingsModel(UiConfigText.class);
    stateText = stateHandler.getStateModel(UiStateText.class);
    textLayerSettings = (TextLayerSettings) stateHandler.getSettingsModel(LayerListSettings.class).getSelected();
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  protected List<ColorItem> getColorList() {
    return textConfig.getTextColorList();
  }

  protected int getColor(@NonNull TextStickerConfig config) {
    return config.getColor();
  }

  protected void setColor(@NonNull TextStickerConfig config, int color) {
    config.setColor(color);
    // Stores the choice as the latest used text colour.
    stateText.setTextColor(color);
  }

  @Override
  protected void onAttached(final Context context, @NonNull final View panelView) {
    super.onAttached(context, panelView);

    DataSourceListAdapter<ColorItem> adapter = new DataSourceListAdapter<>(getColorList(), this);
    int color = getColor(textLayerSettings.getStickerConfig());
    // Items with no data are skipped. If no item's colour equals the layer's, nothing is selected.
    for (ColorItem item : getColorList()) {
      if (item.getData() != null && item.getData().getColor() == color) {
        adapter.setSelection(item);
      }
    }
    ((ListView) panelView.findViewById(R.id.optionList)).setAdapter(adapter);
  }

  @Override
  public void onItemClick(ColorItem item) {
    // The pipette item holds no colour: it samples the photo.
    if (item.getData() != null) {
      setColor(textLayerSettings.getStickerConfig(), item.getData().getColor());
      textLayerSettings.refreshConfig();
    }
  }
}
