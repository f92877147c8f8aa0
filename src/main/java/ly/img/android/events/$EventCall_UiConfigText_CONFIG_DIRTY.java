package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * This class is for static using of events.
 */
@SuppressWarnings("all")
public class $EventCall_UiConfigText_CONFIG_DIRTY implements EventCall {
    public interface Synchrony<T> {
        void $callEvent_UiConfigText_CONFIG_DIRTY(T set);
    }

    /**
     * This interface calls an event in main thread.
     */
    public interface MainThread<T> {
        void $callEvent_UiConfigText_CONFIG_DIRTY_MAIN_TREAD(T set);
    }

    /**
     * Add the class to the event map.
     */
    static {
        // Registers this caller under the event name as soon as the class is loaded, so the
        // dispatcher can look it up by that string key.
        ImglyEventDispatcher.eventInterfaces.put("UiConfigText_CONFIG_DIRTY", new $EventCall_UiConfigText_CONFIG_DIRTY());
    }

    /**
     * Call the event in a Set.
     */
    @Override
    public void call(EventSetInterface set) {
        // When the read lock cannot be taken, the event is dropped silently rather than waiting.
        if (set.readLock()) {
            try {
                int i = 0;
                Object subscriber;
                // Walks the set by index until get returns null, so a null entry ends the walk and
                // later subscribers are not called.
                while ((subscriber = set.get(i++)) != null) {
                    ((Synchrony) set).$callEvent_UiConfigText_CONFIG_DIRTY(subscriber);
                }
            } finally {
                // Unlock runs in finally so a subscriber that throws does not leave the set
                // read-locked.
                set.readUnlock();
            }
        }
    }

    /**
     * Call the event in a Set in main thread.
     */
    @Override
    public void callInMainThread(EventSetInterface set) {
        if (set.readLock()) {
            try {
                int i = 0;
                Object subscriber;
                // Same walk as call, but each subscriber goes through the main-thread interface of
                // the set.
                while ((subscriber = set.get(i++)) != null) {
                    ((MainThread) set).$callEvent_UiConfigText_CONFIG_DIRTY_MAIN_TREAD(subscriber);
                }
            } finally {
                set.readUnlock();
            }
        }
    }

}
