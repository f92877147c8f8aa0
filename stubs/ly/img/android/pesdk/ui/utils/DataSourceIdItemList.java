// Stand-in of the editor core: a DataSourceArrayList of id items.
package ly.img.android.pesdk.ui.utils;

import android.os.Parcel;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class DataSourceIdItemList<T extends AbstractIdItem> extends DataSourceArrayList<T> {
  public static <T extends AbstractIdItem> DataSourceIdItemList<T> createTypedDataSourceIdItemList(Parcel in, ClassLoader loader) {
    DataSourceIdItemList<T> list = new DataSourceIdItemList<>();
    in.readList(list, loader);
    return list;
  }
}
