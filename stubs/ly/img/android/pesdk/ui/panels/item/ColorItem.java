// Stand-in of the editor core: a colour under its title.
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

public class ColorItem extends AbstractIdItem {
  private final int titleRes;
  private final ColorAsset color;

  public ColorItem(int titleRes, ColorAsset color) {
    super(null, null);
    this.titleRes = titleRes;
    this.color = color;
  }

  protected ColorItem(Parcel in) {
    this(in.readInt(), in.<ColorAsset>readParcelable(ColorAsset.class.getClassLoader()));
  }

  public int getTitleRes() {
    return titleRes;
  }

  public ColorAsset getData() {
    return color;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_font;
  }

  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return ColorViewHolder.class;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(titleRes);
    dest.writeParcelable(color, flags);
  }

  public static final Creator<ColorItem> CREATOR = new Creator<ColorItem>() {
    public ColorItem createFromParcel(Parcel source) {
      return new ColorItem(source);
    }

    public ColorItem[] newArray(int size) {
      return new ColorItem[size];
    }
  };
}
