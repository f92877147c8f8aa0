/*
 * Shows one font entry in a list: binding looks up the item's font asset through the asset
 * configuration and renders the shared preview text in that typeface above the item's name. Taps
 * on the content holder report an item click and then a selection, and the selected state is drawn
 * on that same view.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;
import ly.img.android.pesdk.ui.text.R;

@Keep
public class FontPreviewViewHolder extends DataSourceListAdapter.DataSourceViewHolder<FontPreviewItem, Void> implements View.OnClickListener {
  @NonNull private final TextView textView;
  @NonNull private final TextView labelView;
  private final View contentHolder;
  private AssetConfig assetConfig;

  @Keep
  public FontPreviewViewHolder(@NonNull View itemView) {
    super(itemView);
    textView = itemView.findViewById(R.id.text);
    labelView = itemView.findViewById(R.id.label);

    contentHolder = itemView.findViewById(R.id.contentHolder);
    // The listener sits on the content holder rather than on the whole item view, so taps are
    // handled by that view.
    contentHolder.setOnClickListener(this);

    // The stateHandler field comes from the superclass; the settings lookup is done once per
    // holder.
    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
  }

  @Override
  protected void bindData(FontPreviewItem item) {
    FontAsset font = item.getData(assetConfig.getAssetMap(FontAsset.class));

    textView.setTypeface(font.getTypeface());
    // The preview text is a static value, so every bound holder shows the same sample text.
    textView.setText(FontAsset.currentPreviewText);
    labelView.setText(item.getName());
  }

  public void setSelectedState(boolean isSelected) {
    contentHolder.setSelected(isSelected);
  }

  @Override
  public void onClick(View view) {
    dispatchOnItemClick();
    dispatchSelection();
  }
}
