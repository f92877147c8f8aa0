// Stand-in of the editor core: shows a list of items in a ListView, each row through the item's view holder.
package ly.img.android.pesdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;

public class DataSourceListAdapter<T extends AbstractIdItem> extends BaseAdapter {
  public interface OnItemClickListener<T> {
    void onItemClick(T item);
  }

  public abstract static class DataSourceViewHolder<T, D> {
    protected final StateHandler stateHandler;
    private DataSourceListAdapter adapter;
    private T data;

    public DataSourceViewHolder(View itemView) {
      stateHandler = StateHandler.findInViewContext(itemView.getContext());
    }

    protected abstract void bindData(T data);

    public void setSelectedState(boolean isSelected) {
    }

    protected void dispatchOnItemClick() {
      adapter.listener.onItemClick(data);
    }

    protected void dispatchSelection() {
      adapter.setSelection((AbstractIdItem) data);
    }
  }

  private final List<? extends T> items;
  private final OnItemClickListener<T> listener;
  private T selection;

  public DataSourceListAdapter(List<? extends T> items, OnItemClickListener<T> listener) {
    this.items = items;
    this.listener = listener;
  }

  public void setSelection(T item) {
    selection = item;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  @SuppressWarnings("unchecked")
  public View getView(int position, View view, ViewGroup parent) {
    T item = getItem(position);
    if (view == null || view.getTag().getClass() != item.getViewHolderClass()) {
      view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
      try {
        view.setTag(item.getViewHolderClass().getConstructor(View.class).newInstance(view));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    DataSourceViewHolder<T, ?> holder = (DataSourceViewHolder<T, ?>) view.getTag();
    holder.adapter = this;
    holder.data = item;
    holder.bindData(item);
    holder.setSelectedState(item.equals(selection));
    return view;
  }
}
