// Stand-in of the editor core: the item that samples a colour from the photo; it holds no colour of its own.
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

public class ColorPipetteItem extends ColorItem {
  public ColorPipetteItem(int titleRes) {
    super(titleRes, null);
  }

  protected ColorPipetteItem(Parcel in) {
    super(in);
  }

  public static final Creator<ColorPipetteItem> CREATOR = new Creator<ColorPipetteItem>() {
    public ColorPipetteItem createFromParcel(Parcel source) {
      return new ColorPipetteItem(source);
    }

    public ColorPipetteItem[] newArray(int size) {
      return new ColorPipetteItem[size];
    }
  };
}
