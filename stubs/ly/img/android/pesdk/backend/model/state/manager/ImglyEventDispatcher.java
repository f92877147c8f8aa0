// Stand-in of the editor core: the event callers, by event name.
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EventCall;

public class ImglyEventDispatcher {
  public static final Map<String, EventCall> eventInterfaces = new HashMap<>();
}
