package ads.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers each posted event, on the posting thread, to the listeners subscribed to its exact
 * class, in the order they subscribed. A listener is kept once per class.
 */
public class EventRouter {

    public static final Map<Class<?>, List<EventListener>> listeners = new HashMap<>();

    public static synchronized void subscribe(EventListener listener, List<Class<?>> eventTypes) {
        for (Class<?> type : eventTypes) {
            List<EventListener> subscribed = listeners.get(type);
            if (subscribed == null) {
                subscribed = new ArrayList<>();
                listeners.put(type, subscribed);
            }
            if (!subscribed.contains(listener)) subscribed.add(listener);
        }
    }

    public static void post(AdEvent event) {
        List<EventListener> subscribed;
        // Copied under the lock, so a listener may subscribe or post while this delivery runs.
        synchronized (EventRouter.class) {
            subscribed = new ArrayList<>(listeners.containsKey(event.getClass())
                    ? listeners.get(event.getClass()) : new ArrayList<EventListener>());
        }
        for (EventListener listener : subscribed) {
            listener.onEvent(event);
        }
    }
}
