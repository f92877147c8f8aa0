/*
 * Describes one font entry in a list adapter: the item is always selectable, uses its own row
 * layout and view holder, and carries a dirty flag. Two items are equal only when they are of the
 * exact same class and have equal ids, with two null ids counting as equal. Parceling writes only
 * what the superclass writes, and CREATOR rebuilds items through the Parcel constructor.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.viewholder.FontViewHolder;

public class FontItem extends AbstractIdItem {

  public FontItem(String id, String name) {
    super(id, name);
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  /**
   * Reads the inherited dirty flag; only setDirtyFlag changes it here.
   */
  public boolean isDirty() {
    return isDirty;
  }

  public void setDirtyFlag(boolean isDirty) {
    this.isDirty = isDirty;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_font;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing exact classes keeps a FontItem from ever equaling a subclass item with the same
    // id.
    if (o == null || getClass() != o.getClass()) return false;

    FontItem that = (FontItem) o;

    return id != null ? id.equals(that.id) : that.id == null;

  }

  @Override
  public int hashCode() {
    // Uses the same id as equals, so equal items hash alike; a null id hashes to 0.
    return id != null ? id.hashCode() : 0;
  }

  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return FontViewHolder.class;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Adds no fields of its own, so the superclass writes the whole item.
    super.writeToParcel(dest, flags);
  }

  protected FontItem(Parcel in) {
    super(in);
  }

  public static final Parcelable.Creator<FontItem> CREATOR = new Parcelable.Creator<FontItem>() {
    public FontItem createFromParcel(Parcel source) {
      return new FontItem(source);
    }

    public FontItem[] newArray(int size) {
      return new FontItem[size];
    }
  };
}
