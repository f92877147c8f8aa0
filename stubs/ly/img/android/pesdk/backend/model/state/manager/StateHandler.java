// Stand-in of the editor core: keeps one bound instance of each state and settings model of an editor screen.
package ly.img.android.pesdk.backend.model.state.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class StateHandler implements SettingsHolderInterface {
  private static final Map<Context, StateHandler> screens = new WeakHashMap<>();
  private final Map<Class<?>, ImglyState> models = new HashMap<>();

  public StateHandler(Context screen) {
    screens.put(screen, this);
  }

  public static StateHandler findInViewContext(Context context) {
    return screens.get(context);
  }

  public <T extends ImglyState> T getStateModel(Class<T> type) {
    ImglyState model = models.get(type);
    if (model == null) {
      try {
        model = type.getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      models.put(type, model);
      model.onBind(this);
    }
    return type.cast(model);
  }

  @Override
  public <T extends Settings> T getSettingsModel(Class<T> type) {
    return getStateModel(type);
  }
}
