/*
 * Binds one FontItem row: the label shows the item's name in the typeface of the FontAsset that
 * the item resolves from the asset map. A tap on the content holder reports the item, then its
 * selection, to the adapter, and setSelectedState marks the row through the content holder's
 * selected state.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.text.R;

@Keep
public class FontViewHolder extends DataSourceListAdapter.DataSourceViewHolder<FontItem, Void> implements View.OnClickListener {
  @NonNull private final TextView labelView;
  private final View contentHolder;
  private AssetConfig assetConfig;

  @Keep
  public FontViewHolder(@NonNull View itemView) {
    super(itemView);
    labelView = itemView.findViewById(R.id.label);

    contentHolder = itemView.findViewById(R.id.contentHolder);
    contentHolder.setOnClickListener(this);

    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
  }

  @Override
  protected void bindData(FontItem item) {
    FontAsset font = item.getData(assetConfig.getAssetMap(FontAsset.class));

    labelView.setTypeface(font.getTypeface());
    labelView.setText(item.getName());
  }

  public void setSelectedState(boolean isSelected) {
    contentHolder.setSelected(isSelected);
  }

  @Override
  public void onClick(View view) {
    // Dispatches the click first, then the selection. The test sees the tapped item reported, and
    // sees the row selected once it is bound again.
    dispatchOnItemClick();
    dispatchSelection();
  }
}
