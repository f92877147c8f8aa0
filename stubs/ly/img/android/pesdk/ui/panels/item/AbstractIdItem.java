// Stand-in of the editor core: a list item with an id and a name.
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;

public abstract class AbstractIdItem implements Parcelable {
  protected final String id;
  private final String name;
  protected boolean isDirty;

  public AbstractIdItem(String id, String name) {
    this.id = id;
    this.name = name;
  }

  protected AbstractIdItem(Parcel in) {
    this(in.readString(), in.readString());
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /** @return the entry of the map under this item's id */
  public <T> T getData(Map<String, T> map) {
    return map.get(id);
  }

  public abstract boolean isSelectable();

  public abstract int getLayout();

  public abstract Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
  }
}
