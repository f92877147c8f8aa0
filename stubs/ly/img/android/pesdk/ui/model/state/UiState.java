// Stand-in of the editor core: the registered tool panels and titles, by id.
package ly.img.android.pesdk.ui.model.state;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;

public class UiState {
  private static final Map<String, PanelData> panels = new HashMap<>();
  private static final Map<String, TitleData> titles = new HashMap<>();

  public static void addPanel(PanelData panel) {
    panels.put(panel.getId(), panel);
  }

  public static void addTitle(TitleData title) {
    titles.put(title.getId(), title);
  }

  public static PanelData getPanel(String id) {
    return panels.get(id);
  }

  public static TitleData getTitle(String id) {
    return titles.get(id);
  }
}
