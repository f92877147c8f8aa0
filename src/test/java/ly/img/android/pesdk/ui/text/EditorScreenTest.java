/*
 * Drives EditorActivity under Robolectric through the text tool. Each test gets a fresh screen
 * with the text input panel open, types into its field, presses Accept or Cancel or opens an
 * option panel, and checks the layers, the preview, the panel state and UiStateText's remembered
 * choices. Helpers idle the main looper for a second around each step, so posted UI work has run
 * before anything is read. Option panels are opened on a just-accepted layer, which stays selected
 * for them.
 */
package ly.img.android.pesdk.ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.ColorOptionTextBackgroundToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionTextForegroundToolPanel;
import ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextToolPanel;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.text.example.EditorActivity;

/** Jobs 2 to 5 and 10 to 14, through the editor screen's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest {
  private static final int ACCEPT = android.R.id.button1;
  private static final int CANCEL = android.R.id.button2;
  private EditorActivity screen;
  private LayerListSettings layers;
  private UiStateMenu menu;
  private UiStateText stateText;

  @Before
  public void openTextTool() {
    screen = Robolectric.buildActivity(EditorActivity.class).setup().get();
    layers = screen.getStateHandler().getSettingsModel(LayerListSettings.class);
    menu = screen.getStateHandler().getStateModel(UiStateMenu.class);
    stateText = screen.getStateHandler().getStateModel(UiStateText.class);
  }

  /**
   * Runs the main-looper tasks due within the next second of simulated time.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private EditText input() {
    return screen.findViewById(R.id.textInputField);
  }

  private boolean keyboardShown() {
    return shadowOf((InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
  }

  /**
   * Idles first so the input field exists, then idles after the click so the work the click posted
   * has run.
   */
  private void type(String text, int button) {
    idle();
    input().setText(text);
    screen.findViewById(button).performClick();
    idle();
  }

  private TextStickerConfig layer(int index) {
    return ((TextLayerSettings) layers.getLayers().get(index)).getStickerConfig();
  }

  /**
   * Preview child i is layer i, since render adds one TextView per layer in list order.
   */
  private String shownText(int index) {
    return ((TextView) screen.getPreview().getChildAt(index)).getText().toString();
  }

  private static View row(ListView list, int index) {
    return list.getChildAt(index).findViewById(R.id.contentHolder);
  }

  /**
   * Relies on the accepted layer staying selected, because the option panels act on the selected
   * layer.
   */
  private ListView openOnNewText(String tool) {
    type("Hi", ACCEPT);
    menu.openSubMenu(tool);
    idle();
    return screen.findViewById(R.id.optionList);
  }

  @Test
  public void addsTrimmedTextAsSelectedLayerWithDefaults() {
    assertEquals("", input().getText().toString());
    idle();
    assertTrue(keyboardShown());
    // Surrounding spaces are trimmed from both the stored and the shown text.
    type("  Hello  ", ACCEPT);
    assertFalse(keyboardShown());
    assertNull(menu.getCurrentPanel());
    assertEquals(1, layers.getLayers().size());
    assertSame(layers.getLayers().get(0), layers.getSelected());
    TextStickerConfig config = layer(0);
    assertEquals("Hello", config.getText());
    // A new layer gets these defaults: the first font of EditorActivity's list, white text, a
    // transparent background and centred alignment, matching UiConfigText's defaults.
    assertEquals("serif", config.getFont().getId());
    assertEquals(Color.WHITE, config.getColor());
    assertEquals(Color.TRANSPARENT, config.getBackgroundColor());
    assertEquals(Paint.Align.CENTER, config.getAlign());
    assertEquals("Hello", shownText(0));
  }

  @Test
  public void editReplacesSelectedTextAndCancelKeepsIt() {
    type("One", ACCEPT);
    // Reopening the tool with a layer selected prefills the input with that layer's text. Accept
    // then replaces the text rather than adding a layer.
    menu.openSubMenu(TextToolPanel.TOOL_ID);
    assertEquals("One", input().getText().toString());
    type("Two", ACCEPT);
    assertEquals(1, layers.getLayers().size());
    assertEquals("Two", layer(0).getText());
    assertEquals("Two", shownText(0));

    menu.openSubMenu(TextToolPanel.TOOL_ID);
    // Cancel deselects the layer and keeps its previous text.
    type("Three", CANCEL);
    assertNull(layers.getSelected());
    assertEquals("Two", layer(0).getText());
  }

  @Test
  public void doneKeyAccepts() {
    idle();
    input().setText("Done");
    // The IME Done action acts like Accept: the panel closes and the layer is stored.
    input().onEditorAction(EditorInfo.IME_ACTION_DONE);
    idle();
    assertNull(menu.getCurrentPanel());
    assertEquals("Done", layer(0).getText());
  }

  @Test
  @Config(qualifiers = "w800dp-h360dp-land")
  public void inputFitsVisibleFrameUntilClosed() {
    idle();
    View actionBar = screen.findViewById(R.id.imglyActionBar);
    Rect frame = new Rect();
    actionBar.getWindowVisibleDisplayFrame(frame);
    // The expected content height is the window's visible frame minus the action bar. The line
    // limit is that height divided by the input's line spacing, truncated; for example, 300 pixels
    // over 40-pixel spacing gives 7 lines.
    int textHeight = frame.height() - actionBar.getHeight();
    TextPaint paint = new TextPaint();
    paint.setTypeface(input().getTypeface());
    paint.setTextSize(input().getTextSize());
    assertEquals(textHeight, screen.findViewById(R.id.contentView).getLayoutParams().height);
    assertEquals((int) (textHeight / paint.getFontSpacing()), input().getMaxLines());
    // Removing and re-adding the action bar forces a new layout, after which the content view must
    // not be shifted.
    ViewGroup root = (ViewGroup) actionBar.getParent();
    root.removeView(actionBar);
    root.addView(actionBar);
    idle();
    assertEquals(0f, screen.findViewById(R.id.contentView).getTranslationY(), 0f);

    // Cancel resets a moved action bar at once. After the panel closes, a later layout leaves the
    // bar where it was put.
    actionBar.setTranslationY(-40);
    screen.findViewById(CANCEL).performClick();
    assertEquals(0f, actionBar.getTranslationY(), 0f);
    idle();
    actionBar.setTranslationY(-40);
    actionBar.requestLayout();
    idle();
    assertEquals(-40f, actionBar.getTranslationY(), 0f);
  }

  @Test
  public void fontPanelSetsTappedFontOnLayerAndNextText() {
    ListView list = openOnNewText(TextFontOptionToolPanel.TOOL_ID);
    // Row 1 is Monospace, second in EditorActivity's font order. Row 0 starts selected because the
    // new layer has the first font, serif.
    View monospace = row(list, 1);
    assertEquals(FontAsset.currentPreviewText, ((TextView) monospace.findViewById(R.id.text)).getText().toString());
    assertSame(Typeface.MONOSPACE, ((TextView) monospace.findViewById(R.id.text)).getTypeface());
    assertEquals("Monospace", ((TextView) monospace.findViewById(R.id.label)).getText().toString());
    assertTrue(row(list, 0).isSelected());

    monospace.performClick();
    idle();
    assertEquals("monospace", layer(0).getFont().getId());
    assertTrue(row(list, 1).isSelected());
    assertFalse(row(list, 0).isSelected());

    // Accepts, deselects and opens the text tool again, so the next text becomes a new layer,
    // which takes the last picked font.
    menu.goBackwards(false);
    layers.setSelected(null);
    menu.openSubMenu(TextToolPanel.TOOL_ID);
    type("Next", ACCEPT);
    assertEquals("monospace", layer(1).getFont().getId());
  }

  @Test
  public void textColorPanelSetsTappedColor() {
    ListView list = openOnNewText(ColorOptionTextForegroundToolPanel.TOOL_ID);
    // Row 1 starts selected as the row matching the new layer's white. Tapping row 0 must leave
    // the colour white, and row 3 is black.
    assertTrue(row(list, 1).isSelected());
    row(list, 0).performClick();
    assertEquals(Color.WHITE, layer(0).getColor());
    row(list, 3).performClick();
    assertEquals(Color.BLACK, layer(0).getColor());
    assertEquals(Color.BLACK, stateText.getLatestUsedTextColor());
  }

  @Test
  public void backgroundColorPanelSetsTappedBackground() {
    ListView list = openOnNewText(ColorOptionTextBackgroundToolPanel.TOOL_ID);
    // Row 1 matches the default transparent background. Setting the background must leave the text
    // colour white.
    assertTrue(row(list, 1).isSelected());
    row(list, 4).performClick();
    assertEquals(Color.BLACK, layer(0).getBackgroundColor());
    assertEquals(Color.BLACK, stateText.getLatestUsedTextBackgroundColor());
    assertEquals(Color.WHITE, layer(0).getColor());
  }

  @Test
  public void optionButtonsOpenPanelsAndCycleAlignment() {
    openOnNewText(TextOptionToolPanel.TOOL_ID);
    int[] buttons = {R.id.editTextButton, R.id.fontButton, R.id.textColorButton, R.id.backgroundColorButton};
    Class<?>[] panels = {TextToolPanel.class, TextFontOptionToolPanel.class,
        ColorOptionTextForegroundToolPanel.class, ColorOptionTextBackgroundToolPanel.class};
    // Each button opens its panel, and goBackwards(false) leaves that panel so the next button can
    // be clicked.
    for (int i = 0; i < buttons.length; i++) {
      screen.findViewById(buttons[i]).performClick();
      assertSame(panels[i], menu.getCurrentPanel().getClass());
      menu.goBackwards(false);
      idle();
    }
    // Starting from the default CENTER, each tap gives RIGHT, then LEFT, then CENTER again, both
    // on the layer and in UiStateText.
    for (Paint.Align align : new Paint.Align[]{Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.CENTER}) {
      screen.findViewById(R.id.alignmentButton).performClick();
      assertEquals(align, layer(0).getAlign());
      assertEquals(align, stateText.getLatestTextAlignment());
    }
  }

  @Test
  public void fontItemRowShowsNameInItsFontAndSelectsOnTap() {
    List<FontItem> tapped = new ArrayList<>();
    List<FontItem> fonts = screen.getStateHandler().getSettingsModel(UiConfigText.class).getFontList();
    // Builds the adapter directly on the config's font list with a listener that records taps, so
    // the row is tested outside any panel.
    DataSourceListAdapter<FontItem> adapter = new DataSourceListAdapter<>(fonts, tapped::add);
    ListView list = new ListView(screen);
    View row = adapter.getView(1, null, list);
    View holder = row.findViewById(R.id.contentHolder);
    TextView label = row.findViewById(R.id.label);
    assertEquals("Monospace", label.getText().toString());
    assertSame(Typeface.MONOSPACE, label.getTypeface());
    assertFalse(holder.isSelected());

    holder.performClick();
    assertEquals(List.of(fonts.get(1)), tapped);
    // Rebinding the same row view shows the selection made by the tap.
    adapter.getView(1, row, list);
    assertTrue(holder.isSelected());
  }
}
