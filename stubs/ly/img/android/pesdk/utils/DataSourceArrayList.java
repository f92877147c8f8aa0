// Stand-in of the editor core: a list that tells its callbacks of each change.
package ly.img.android.pesdk.utils;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataSourceArrayList<T> extends ArrayList<T> {
  public interface Callback {
    void listInvalid(List data);

    void listItemChanged(List data, int index);

    void listItemAdded(List data, int index);

    void listItemsAdded(List data, int from, int to);

    void beforeListItemRemoved(List data, int index);

    void listItemRemoved(List data, int index);

    void beforeListItemsRemoved(List data, int from, int to);

    void listItemsRemoved(List data, int from, int to);
  }

  private final ArrayList<Callback> callbacks = new ArrayList<>();

  public static <T> DataSourceArrayList<T> createTypedDataSourceArrayList(Parcel in, ClassLoader loader) {
    DataSourceArrayList<T> list = new DataSourceArrayList<>();
    in.readList(list, loader);
    return list;
  }

  public void addCallback(Callback callback) {
    callbacks.add(callback);
  }

  public void set(List<? extends T> data) {
    super.clear();
    super.addAll(data);
    for (Callback callback : callbacks) {
      callback.listInvalid(this);
    }
  }

  @Override
  public T set(int index, T item) {
    T old = super.set(index, item);
    for (Callback callback : callbacks) {
      callback.listItemChanged(this, index);
    }
    return old;
  }

  @Override
  public boolean add(T item) {
    add(size(), item);
    return true;
  }

  @Override
  public void add(int index, T item) {
    super.add(index, item);
    for (Callback callback : callbacks) {
      callback.listItemAdded(this, index);
    }
  }

  @Override
  public boolean addAll(Collection<? extends T> items) {
    int from = size();
    super.addAll(items);
    for (Callback callback : callbacks) {
      callback.listItemsAdded(this, from, size());
    }
    return !items.isEmpty();
  }

  @Override
  public T remove(int index) {
    for (Callback callback : callbacks) {
      callback.beforeListItemRemoved(this, index);
    }
    T old = super.remove(index);
    for (Callback callback : callbacks) {
      callback.listItemRemoved(this, index);
    }
    return old;
  }

  @Override
  public boolean remove(Object item) {
    int index = indexOf(item);
    if (index >= 0) {
      remove(index);
    }
    return index >= 0;
  }

  @Override
  public void clear() {
    int to = size();
    for (Callback callback : callbacks) {
      callback.beforeListItemsRemoved(this, 0, to);
    }
    super.clear();
    for (Callback callback : callbacks) {
      callback.listItemsRemoved(this, 0, to);
    }
  }
}
