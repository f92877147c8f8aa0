/*
 * Checks two things the module hooks into the editor. Constructing INIT maps each text tool id to
 * its panel class and title string, and the generated CONFIG_DIRTY event call walks a subscriber
 * set under its read lock. Subscribers is a fake set that hands out a fixed list of subscribers
 * and records each call it receives.
 */
package ly.img.android.pesdk.ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.events.$EventCall_UiConfigText_CONFIG_DIRTY;
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.ColorOptionTextBackgroundToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionTextForegroundToolPanel;
import ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextToolPanel;

/** Jobs 1 and 15: what the module registers with the editor. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
  @Test
  public void initRegistersTextPanelsWithTitles() {
    Context context = RuntimeEnvironment.getApplication();
    new INIT(new StateHandler(context));
    String[] ids = {"imgly_tool_text", "imgly_tool_text_font", "imgly_tool_text_foreground_color",
        "imgly_tool_text_background_color", "imgly_tool_text_options"};
    Class<?>[] panels = {TextToolPanel.class, TextFontOptionToolPanel.class, ColorOptionTextForegroundToolPanel.class,
        ColorOptionTextBackgroundToolPanel.class, TextOptionToolPanel.class};
    // Both colour panels share the title Color.
    String[] titles = {"Text", "Font", "Color", "Color", "Options"};
    for (int i = 0; i < ids.length; i++) {
      assertEquals(panels[i], UiState.getPanel(ids[i]).getPanelClass());
      assertEquals(titles[i], context.getString(UiState.getTitle(ids[i]).getTitleRes()));
    }
  }

  private static class Subscribers implements EventSetInterface, $EventCall_UiConfigText_CONFIG_DIRTY.Synchrony<Object>,
      $EventCall_UiConfigText_CONFIG_DIRTY.MainThread<Object> {
    final List<Object> called = new ArrayList<>();
    final Object[] subscribers;
    boolean lockable = true;
    boolean locked;

    Subscribers(Object... subscribers) {
      this.subscribers = subscribers;
    }

    /**
     * The assignment both records and returns lockable, so a test can make the lock fail and can
     * check afterwards whether it is still held.
     */
    @Override
    public boolean readLock() {
      return locked = lockable;
    }

    @Override
    public void readUnlock() {
      locked = false;
    }

    /**
     * Past the end it answers null, the same as a null entry.
     */
    @Override
    public Object get(int index) {
      return index < subscribers.length ? subscribers[index] : null;
    }

    @Override
    public void $callEvent_UiConfigText_CONFIG_DIRTY(Object subscriber) {
      if ("throws".equals(subscriber)) {
        throw new IllegalStateException();
      }
      called.add(subscriber);
    }

    @Override
    public void $callEvent_UiConfigText_CONFIG_DIRTY_MAIN_TREAD(Object subscriber) {
      called.add("main " + subscriber);
    }
  }

  @Test
  public void configDirtyEventCallsSubscribersInOrderUntilNull() throws ClassNotFoundException {
    // Class.forName initialises the event class, which must happen before its entry can be read
    // from eventInterfaces.
    Class.forName("ly.img.android.events.$EventCall_UiConfigText_CONFIG_DIRTY");
    EventCall event = ImglyEventDispatcher.eventInterfaces.get("UiConfigText_CONFIG_DIRTY");

    // The null at index 2 ends the walk, so "c" is never called. The main-thread call goes through
    // the MAIN_TREAD method, hence the "main " prefix.
    Subscribers set = new Subscribers("a", "b", null, "c");
    event.call(set);
    event.callInMainThread(set);
    assertEquals(List.of("a", "b", "main a", "main b"), set.called);
    // The lock is released after both walks.
    assertFalse(set.locked);

    Subscribers throwing = new Subscribers("throws");
    // The exception escapes, yet the lock is still released.
    assertThrows(IllegalStateException.class, () -> event.call(throwing));
    assertFalse(throwing.locked);

    Subscribers busy = new Subscribers("a");
    // When readLock returns false, no subscriber is called.
    busy.lockable = false;
    event.call(busy);
    assertEquals(List.of(), busy.called);
  }
}
