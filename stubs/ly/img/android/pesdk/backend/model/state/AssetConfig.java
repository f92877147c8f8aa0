// Stand-in of the editor core: the editor's assets, by type and id.
package ly.img.android.pesdk.backend.model.state;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.state.manager.Settings;

public class AssetConfig extends Settings<AssetConfig.Event> {
  enum Event {
  }

  private final Map<Class<?>, Map<String, ?>> assets = new HashMap<>();

  public AssetConfig() {
    super(Event.class);
  }

  @SuppressWarnings("unchecked")
  public <T> Map<String, T> getAssetMap(Class<T> type) {
    Map<String, ?> map = assets.get(type);
    if (map == null) {
      assets.put(type, map = new HashMap<String, T>());
    }
    return (Map<String, T>) map;
  }

  public <T> T requireAssetById(Class<T> type, String id) {
    T asset = getAssetMap(type).get(id);
    if (asset == null) {
      throw new IllegalStateException("No " + type.getSimpleName() + " with id " + id);
    }
    return asset;
  }

  @Override
  public boolean hasChanges() {
    return false;
  }

  @Override
  public boolean hasNonDefaults() {
    return !assets.isEmpty();
  }
}
