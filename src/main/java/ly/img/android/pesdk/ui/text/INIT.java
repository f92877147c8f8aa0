/*
 * Registers the text tool's panels with the UI state: a static initializer pairs each of five
 * string keys with a panel class and with a title string resource. The registrations run once,
 * when the class is first initialized, for example on its first construction, so later
 * constructions add nothing.
 */
package ly.img.android.pesdk.ui.text;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.ColorOptionTextBackgroundToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionTextForegroundToolPanel;
import ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextToolPanel;

public final class INIT {
  /**
   * The settings holder is accepted but not used; creating an instance only ensures the static
   * registrations below have run.
   */
  public INIT(SettingsHolderInterface stateHandler) {
  }

  static {
    UiState.addPanel(new PanelData("imgly_tool_text_background_color", ColorOptionTextBackgroundToolPanel.class));
    // The background and foreground color panels share this same text color title resource.
    UiState.addTitle(new TitleData("imgly_tool_text_background_color", R.string.pesdk_text_title_textColor));

    UiState.addPanel(new PanelData("imgly_tool_text_foreground_color", ColorOptionTextForegroundToolPanel.class));
    UiState.addTitle(new TitleData("imgly_tool_text_foreground_color", R.string.pesdk_text_title_textColor));

    UiState.addPanel(new PanelData("imgly_tool_text_font", TextFontOptionToolPanel.class));
    UiState.addTitle(new TitleData("imgly_tool_text_font", R.string.pesdk_text_title_font));

    UiState.addPanel(new PanelData("imgly_tool_text_options", TextOptionToolPanel.class));
    UiState.addTitle(new TitleData("imgly_tool_text_options", R.string.pesdk_text_title_options));

    UiState.addPanel(new PanelData("imgly_tool_text", TextToolPanel.class));
    UiState.addTitle(new TitleData("imgly_tool_text", R.string.pesdk_text_title_name));
  }
}
