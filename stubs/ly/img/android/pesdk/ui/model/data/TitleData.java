// Stand-in of the editor core: a tool's title string under its id.
package ly.img.android.pesdk.ui.model.data;

public class TitleData {
  private final String id;
  private final int titleRes;

  public TitleData(String id, int titleRes) {
    this.id = id;
    this.titleRes = titleRes;
  }

  public String getId() {
    return id;
  }

  public int getTitleRes() {
    return titleRes;
  }
}
