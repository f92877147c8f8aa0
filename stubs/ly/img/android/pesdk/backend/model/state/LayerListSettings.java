// Stand-in of the editor core: the photo's layers and the selected one; tells the renderer of each change.
package ly.img.android.pesdk.backend.model.state;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.Settings;

public class LayerListSettings extends Settings<LayerListSettings.Event> {
  enum Event {
  }

  public abstract static class LayerSettings {
    protected LayerListSettings owner;
  }

  private final List<LayerSettings> layers = new ArrayList<>();
  private LayerSettings selected;
  private Runnable renderer;

  public LayerListSettings() {
    super(Event.class);
  }

  public List<LayerSettings> getLayers() {
    return layers;
  }

  public LayerSettings getSelected() {
    return selected;
  }

  public void setSelected(LayerSettings layer) {
    selected = layer;
  }

  public void addAndSelectLayer(LayerSettings layer) {
    layer.owner = this;
    layers.add(layer);
    selected = layer;
    render();
  }

  public void setRenderer(Runnable renderer) {
    this.renderer = renderer;
  }

  public void render() {
    if (renderer != null) {
      renderer.run();
    }
  }

  @Override
  public boolean hasChanges() {
    return !layers.isEmpty();
  }

  @Override
  public boolean hasNonDefaults() {
    return !layers.isEmpty();
  }
}
