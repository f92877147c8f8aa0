/*
 * Exercises UiConfigText on its own and through a StateHandler. The font preview list has to
 * follow every way the font list can change. Defaults are taken from the lists on first read and
 * then kept, pipette items are skipped, and empty lists fail. A parcel copy keeps the lists and
 * the set defaults, and UiStateText answers the config's defaults until a choice is made. The two
 * helpers turn lists into comparable strings.
 */
package ly.img.android.pesdk.ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;

/** Jobs 6 to 9: the text tool's configuration and remembered choices. */
@RunWith(RobolectricTestRunner.class)
public class UiConfigTextTest {
  /**
   * Each preview becomes "id:name", so FontItem("a", "A") gives "a:A".
   */
  private static void assertPreviews(UiConfigText config, String... idsAndNames) {
    List<String> previews = new ArrayList<>();
    for (FontPreviewItem item : config.getFontPreviewList()) {
      previews.add(item.getId() + ":" + item.getName());
    }
    assertEquals(List.of(idsAndNames), previews);
  }

  /**
   * Gives the class name plus the colour int, with nothing appended for items without data. A red
   * ColorItem gives "ColorItem-65536", since Color.RED is 0xFFFF0000, and an item without data
   * gives just its class name.
   */
  private static List<String> colors(List<ColorItem> items) {
    List<String> colors = new ArrayList<>();
    for (ColorItem item : items) {
      colors.add(item.getClass().getSimpleName() + (item.getData() != null ? item.getData().getColor() : ""));
    }
    return colors;
  }

  @Test
  public void previewListMirrorsFontListOnEveryChange() {
    UiConfigText config = new UiConfigText().setFontList(new FontItem("a", "A"), new FontItem("b", "B"));
    assertPreviews(config, "a:A", "b:B");
    // Covers each way to set the list: varargs, one list, and two lists joined in order.
    config.setFontList(new ArrayList<>(List.of(new FontItem("c", "C"))));
    assertPreviews(config, "c:C");
    config.setFontList(new ArrayList<>(List.of(new FontItem("d", "D"))), new ArrayList<>(List.of(new FontItem("e", "E"))));
    assertPreviews(config, "d:D", "e:E");
    // Then covers each change made through getFontList itself: add, addAll, remove by index,
    // remove by an equal item, and clear.
    config.getFontList().add(new FontItem("f", "F"));
    config.getFontList().addAll(List.of(new FontItem("g", "G")));
    assertPreviews(config, "d:D", "e:E", "f:F", "g:G");
    config.getFontList().remove(0);
    config.getFontList().remove(new FontItem("g", "G"));
    assertPreviews(config, "e:E", "f:F");
    config.getFontList().clear();
    assertPreviews(config);
  }

  @Test
  public void defaultsComeFromListsOnceThenStay() {
    UiConfigText config = new UiConfigText().setFontList(new FontItem("a", "A"), new FontItem("b", "B"));
    // The first font becomes the default font id. Colours and alignment start as white,
    // transparent and centred.
    assertEquals("a", config.getDefaultFontId());
    assertEquals(Color.WHITE, config.getDefaultTextColor());
    assertEquals(Color.TRANSPARENT, config.getDefaultTextBackgroundColor());
    assertEquals(Paint.Align.CENTER, config.getDefaultTextAlignment());

    ColorItem red = new ColorItem(R.string.pesdk_common_title_redColor, new ColorAsset(Color.RED));
    // Replacing the lists after the defaults were read leaves the defaults unchanged, even though
    // "a" is no longer listed.
    config.setFontList(new FontItem("b", "B")).setTextColorList(red).setTextBackgroundColorList(red);
    assertEquals("a", config.getDefaultFontId());
    assertEquals(Color.WHITE, config.getDefaultTextColor());
    assertEquals(Color.TRANSPARENT, config.getDefaultTextBackgroundColor());

    // Explicit setters do replace them.
    config.setDefaultFontId("b").setDefaultTextColor(Color.RED).setDefaultTextBackgroundColor(Color.BLUE);
    assertEquals("b", config.getDefaultFontId());
    assertEquals(Color.RED, config.getDefaultTextColor());
    assertEquals(Color.BLUE, config.getDefaultTextBackgroundColor());
  }

  @Test
  public void defaultColorsSkipPipettesAndEmptyListsFail() {
    // The pipette comes first, so the default is the first listed item that carries a colour: red
    // for text and blue for the background.
    ColorItem pipette = new ColorPipetteItem(R.string.pesdk_common_title_pipettableColor);
    UiConfigText config = new UiConfigText()
        .setTextColorList(pipette, new ColorItem(R.string.pesdk_common_title_redColor, new ColorAsset(Color.RED)))
        .setTextBackgroundColorList(pipette, new ColorItem(R.string.pesdk_common_title_blueColor, new ColorAsset(Color.BLUE)));
    assertEquals(Color.RED, config.getDefaultTextColor());
    assertEquals(Color.BLUE, config.getDefaultTextBackgroundColor());

    UiConfigText empty = new UiConfigText().setFontList(new ArrayList<>())
        .setTextColorList(new ArrayList<>()).setTextBackgroundColorList(new ArrayList<>());
    // With empty lists there is nothing to pick, so each default getter throws.
    assertThrows(RuntimeException.class, empty::getDefaultFontId);
    assertThrows(RuntimeException.class, empty::getDefaultTextColor);
    assertThrows(RuntimeException.class, empty::getDefaultTextBackgroundColor);
  }

  @Test
  public void parcelRoundTripKeepsListsAndSetDefaults() {
    UiConfigText config = new UiConfigText().setFontList(new FontItem("a", "A"))
        .setDefaultFontId("a").setDefaultTextColor(Color.RED).setDefaultTextAlignment(Paint.Align.LEFT);
    Parcel parcel = Parcel.obtain();
    config.writeToParcel(parcel, 0);
    // Rewinds the parcel so reading starts at the written data.
    parcel.setDataPosition(0);
    UiConfigText copy = UiConfigText.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    assertEquals(config.getFontList(), copy.getFontList());
    assertPreviews(copy, "a:A");
    assertEquals(colors(config.getTextColorList()), colors(copy.getTextColorList()));
    assertEquals(colors(config.getTextBackgroundColorList()), colors(copy.getTextBackgroundColorList()));
    assertEquals("a", copy.getDefaultFontId());
    assertEquals(Color.RED, copy.getDefaultTextColor());
    // The background default was never set, so the copy still answers transparent.
    assertEquals(Color.TRANSPARENT, copy.getDefaultTextBackgroundColor());
    assertEquals(Paint.Align.LEFT, copy.getDefaultTextAlignment());

    // The copy's font list still drives its preview list.
    copy.getFontList().add(new FontItem("b", "B"));
    assertPreviews(copy, "a:A", "b:B");
  }

  @Test
  public void stateTextAnswersDefaultsUntilChoiceIsSet() {
    StateHandler stateHandler = new StateHandler(RuntimeEnvironment.getApplication());
    stateHandler.getSettingsModel(UiConfigText.class).setFontList(new FontItem("a", "A"), new FontItem("b", "B"));
    UiStateText state = stateHandler.getStateModel(UiStateText.class);
    // Before any choice is made, the state answers the config's defaults.
    assertEquals("a", state.getLatestUsedFontId());
    assertEquals(Color.WHITE, state.getLatestUsedTextColor());
    assertEquals(Color.TRANSPARENT, state.getLatestUsedTextBackgroundColor());
    assertEquals(Paint.Align.CENTER, state.getLatestTextAlignment());

    state.setFontId("b").setTextColor(Color.RED).setTextBackgroundColor(Color.BLUE).setTextAlignment(Paint.Align.RIGHT);
    assertEquals("b", state.getLatestUsedFontId());
    assertEquals(Color.RED, state.getLatestUsedTextColor());
    assertEquals(Color.BLUE, state.getLatestUsedTextBackgroundColor());
    assertEquals(Paint.Align.RIGHT, state.getLatestTextAlignment());

    // Setting null returns the background to its default, transparent.
    state.setTextBackgroundColor(null);
    assertEquals(Color.TRANSPARENT, state.getLatestUsedTextBackgroundColor());
  }
}
