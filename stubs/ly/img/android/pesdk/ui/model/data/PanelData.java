// Stand-in of the editor core: a tool panel class under its id.
package ly.img.android.pesdk.ui.model.data;

import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public class PanelData {
  private final String id;
  private final Class<? extends AbstractToolPanel> panelClass;

  public PanelData(String id, Class<? extends AbstractToolPanel> panelClass) {
    this.id = id;
    this.panelClass = panelClass;
  }

  public String getId() {
    return id;
  }

  public Class<? extends AbstractToolPanel> getPanelClass() {
    return panelClass;
  }
}
