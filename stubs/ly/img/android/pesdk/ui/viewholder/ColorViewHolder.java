// Stand-in of the editor core: a list row that shows a colour and its title.
package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.text.R;

public class ColorViewHolder extends DataSourceListAdapter.DataSourceViewHolder<ColorItem, Void> implements View.OnClickListener {
  private final TextView labelView;
  private final View contentHolder;

  public ColorViewHolder(View itemView) {
    super(itemView);
    labelView = itemView.findViewById(R.id.label);
    contentHolder = itemView.findViewById(R.id.contentHolder);
    contentHolder.setOnClickListener(this);
  }

  @Override
  protected void bindData(ColorItem item) {
    int color = item.getData() != null ? item.getData().getColor() : Color.TRANSPARENT;
    labelView.setText(item.getTitleRes());
    labelView.setBackgroundColor(color);
    labelView.setTextColor(Color.alpha(color) > 127 && Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
  }

  @Override
  public void setSelectedState(boolean isSelected) {
    contentHolder.setSelected(isSelected);
  }

  @Override
  public void onClick(View view) {
    dispatchOnItemClick();
    dispatchSelection();
  }
}
