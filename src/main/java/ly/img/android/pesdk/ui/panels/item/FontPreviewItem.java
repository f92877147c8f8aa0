/*
 * Shows a font as a larger preview row. It keeps the identity, dirty flag and parceling inherited
 * from the font item and changes only the layout and the view holder class. Because the inherited
 * equals compares exact classes, a preview item never equals a plain font item with the same id.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.viewholder.FontPreviewViewHolder;

public class FontPreviewItem extends FontItem {

  public FontPreviewItem(String id, String name) {
    super(id, name);
  }

  @Override
  public boolean isSelectable() {
    return true;
  }


  @Override
  public int getLayout() {
    // The larger row layout is what sets this item apart from a plain font entry.
    return R.layout.imgly_list_item_font_big;
  }


  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return FontPreviewViewHolder.class;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected FontPreviewItem(Parcel in) {
    super(in);
  }

  /**
   * Parcels must be read back with this creator so that they come back as preview items and not as
   * plain font items.
   */
  public static final Parcelable.Creator<FontPreviewItem> CREATOR = new Parcelable.Creator<FontPreviewItem>() {
    public FontPreviewItem createFromParcel(Parcel source) {
      return new FontPreviewItem(source);
    }

    public FontPreviewItem[] newArray(int size) {
      return new FontPreviewItem[size];
    }
  };
}
