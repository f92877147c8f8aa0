/*
 * Shows option buttons for the selected text layer. Four of them open another text panel by tool
 * id, and the alignment button steps the layer's alignment to the next Paint.Align value. Each
 * button carries its tool id as its view tag, so one click handler serves all five.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;

import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.text.R;

public class TextOptionToolPanel extends AbstractToolPanel implements View.OnClickListener {
  public static final String TOOL_ID = "imgly_tool_text_options";

  private static final int LAYOUT = R.layout.imgly_panel_tool_text_options;
  private static final int[] BUTTONS = {R.id.editTextButton, R.id.fontButton, R.id.textColorButton,
      R.id.backgroundColorButton, R.id.alignmentButton};
  /**
   * Parallel to BUTTONS. The null entry marks the alignment button, which opens no panel; a null
   * tag instead makes onClick cycle the alignment.
   */
  private static final String[] BUTTON_TOOLS = {TextToolPanel.TOOL_ID, TextFontOptionToolPanel.TOOL_ID,
      ColorOptionTextForegroundToolPanel.TOOL_ID, ColorOptionTextBackgroundToolPanel.TOOL_ID, null};
  private LayerListSettings layerSettings;

  @Keep
  public TextOptionToolPanel(@NonNull final StateHandler stateHandler) {
    super(stateHandler);
    layerSettings = stateHandler.getSettingsModel(LayerListSettings.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Override
  protected void onAttached(final Context context, @NonNull final View panelView) {
    super.onAttached(context, panelView);
    for (int i = 0; i < BUTTONS.length; i++) {
      View button = panelView.findViewById(BUTTONS[i]);
      button.setTag(BUTTON_TOOLS[i]);
      button.setOnClickListener(this);
    }
  }

  @Override
  public void onClick(View button) {
    if (button.getTag() != null) {
      getStateHandler().getStateModel(UiStateMenu.class).openSubMenu((String) button.getTag());
    } else {
      // Cycles LEFT, CENTER, RIGHT, the order of Paint.Align.
      TextLayerSettings textLayerSettings = (TextLayerSettings) layerSettings.getSelected();
      TextStickerConfig config = textLayerSettings.getStickerConfig();
      // Takes the next value modulo the enum size. CENTER, ordinal 1, gives (1 + 1) % 3 = 2, which
      // is RIGHT, and RIGHT gives (2 + 1) % 3 = 0, which is LEFT.
      Paint.Align align = Paint.Align.values()[(config.getAlign().ordinal() + 1) % Paint.Align.values().length];
      config.setAlign(align);
      textLayerSettings.refreshConfig();
      getStateHandler().getStateModel(UiStateText.class).setTextAlignment(align);
    }
  }
}
