// The editor screen's stand-in: does the editor's part for the text tool and no more. It creates the
// StateHandler and INIT, registers the machine's typefaces as fonts, and lays out an action bar (Cancel,
// Accept), the panel container and a plain preview of the text layers in place of the renderer.
package ly.img.android.pesdk.ui.text.example;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.TextToolPanel;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.text.INIT;
import ly.img.android.pesdk.ui.text.R;

public class EditorActivity extends Activity {
  public static final String EXTRA_TOOL = "tool";
  /**
   * FONT_NAMES and FONTS are parallel arrays, so index i pairs a display name with its typeface.
   * The first entry becomes the default font, which is why the tests expect "serif" on a new
   * layer.
   */
  private static final String[] FONT_NAMES = {"Serif", "Monospace", "Sans serif"};
  private static final Typeface[] FONTS = {Typeface.SERIF, Typeface.MONOSPACE, Typeface.SANS_SERIF};
  /**
   * render indexes this array by Paint.Align ordinal, so its order must stay LEFT, CENTER, RIGHT
   * to match that enum. For example, CENTER, ordinal 1, maps to CENTER_HORIZONTAL.
   */
  private static final int[] GRAVITY = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};

  private StateHandler stateHandler;
  private LayerListSettings layerSettings;
  private LinearLayout preview;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    stateHandler = new StateHandler(this);
    // This must come before any panel is opened below, because RegistrationTest shows that
    // constructing INIT registers the text panels under their tool ids.
    new INIT(stateHandler);

    Map<String, FontAsset> fontAssets = stateHandler.getSettingsModel(AssetConfig.class).getAssetMap(FontAsset.class);
    ArrayList<FontItem> fontItems = new ArrayList<>();
    for (int i = 0; i < FONTS.length; i++) {
      // Derives the shared id from the display name, so "Sans serif" becomes "sans_serif".
      String id = FONT_NAMES[i].toLowerCase().replace(' ', '_');
      // The asset and the item get the same id because the font panels and FontViewHolder look the
      // FontAsset up by the item's id.
      fontAssets.put(id, new FontAsset(id, FONTS[i]));
      fontItems.add(new FontItem(id, FONT_NAMES[i]));
    }
    stateHandler.getSettingsModel(UiConfigText.class).setFontList(fontItems);

    final UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
    LinearLayout actionBar = new LinearLayout(this);
    // EditorScreenTest finds the bar by this id to measure it and move it.
    actionBar.setId(R.id.imglyActionBar);
    actionBar.setBackgroundColor(0xFF202020);
    actionBar.addView(button(android.R.id.button2, android.R.string.cancel));
    actionBar.addView(button(android.R.id.button1, android.R.string.ok));
    // Cancel passes true and Accept passes false. The tests show that Cancel leaves the layer's
    // previous text in place, while Accept stores the typed text.
    actionBar.findViewById(android.R.id.button2).setOnClickListener(view -> menu.goBackwards(true));
    actionBar.findViewById(android.R.id.button1).setOnClickListener(view -> menu.goBackwards(false));

    FrameLayout container = new FrameLayout(this);
    preview = new LinearLayout(this);
    preview.setOrientation(LinearLayout.VERTICAL);
    container.addView(preview);
    LinearLayout screen = new LinearLayout(this);
    screen.setOrientation(LinearLayout.VERTICAL);
    screen.setBackgroundColor(0xFF707070);
    screen.addView(actionBar);
    // Height 0 with weight 1 lets the panel container take all the height left under the action
    // bar.
    screen.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    setContentView(screen);

    layerSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    // Hands render to the layer settings in place of a real renderer.
    layerSettings.setRenderer(this::render);
    menu.setContainer(container);
    // Opens the tool named in the EXTRA_TOOL extra, or the text input tool when the intent carries
    // none, as in the tests.
    String tool = getIntent().getStringExtra(EXTRA_TOOL);
    menu.openSubMenu(tool != null ? tool : TextToolPanel.TOOL_ID);
  }

  public StateHandler getStateHandler() {
    return stateHandler;
  }

  public LinearLayout getPreview() {
    return preview;
  }

  private Button button(int id, int text) {
    Button button = new Button(this);
    button.setId(id);
    button.setText(text);
    return button;
  }

  /**
   * Rebuilds the preview from scratch: it clears it, then adds one TextView per layer in list
   * order, so child i shows layer i. Each layer is cast to TextLayerSettings, so only text layers
   * are expected here.
   */
  private void render() {
    preview.removeAllViews();
    for (LayerListSettings.LayerSettings layer : layerSettings.getLayers()) {
      TextStickerConfig config = ((TextLayerSettings) layer).getStickerConfig();
      TextView text = new TextView(this);
      text.setText(config.getText());
      text.setTypeface(config.getFont().getTypeface());
      text.setTextColor(config.getColor());
      text.setBackgroundColor(config.getBackgroundColor());
      text.setGravity(GRAVITY[config.getAlign().ordinal()]);
      preview.addView(text);
    }
  }
}
