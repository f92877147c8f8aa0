// Stand-in of the editor core: what holds the settings models.
package ly.img.android.pesdk.backend.model.state.manager;

public interface SettingsHolderInterface {
  <T extends Settings> T getSettingsModel(Class<T> type);
}
