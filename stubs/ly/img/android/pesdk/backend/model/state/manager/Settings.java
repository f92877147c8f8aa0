// Stand-in of the editor core: a settings model with events of type E; it holds no own values to parcel.
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;

public abstract class Settings<E extends Enum<E>> extends ImglyState {
  protected Settings(Class<E> eventType) {
  }

  protected Settings(Parcel in) {
  }

  public void writeToParcel(Parcel dest, int flags) {
  }

  public abstract boolean hasChanges();

  public abstract boolean hasNonDefaults();
}
