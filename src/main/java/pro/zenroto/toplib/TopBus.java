package pro.zenroto.toplib;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Event bus: a posted event reaches every receiver registered for its class, on the posting
 * thread, in registration order.
 */
public class TopBus {

    private final HashMap<Class<?>, ArrayList<BusEventReceiver>> receivers = new HashMap<Class<?>, ArrayList<BusEventReceiver>>();

    public synchronized void register(BusEventReceiver receiver, Class<?> eventType) {
        ArrayList<BusEventReceiver> list = receivers.get(eventType);
        if (list == null) {
            list = new ArrayList<BusEventReceiver>();
            receivers.put(eventType, list);
        }
        if (!list.contains(receiver))
            list.add(receiver);
    }

    public synchronized void unregister(BusEventReceiver receiver, Class<?> eventType) {
        ArrayList<BusEventReceiver> list = receivers.get(eventType);
        if (list != null)
            list.remove(receiver);
    }

    public void post(Object event) {
        ArrayList<BusEventReceiver> list;
        synchronized (this) {
            list = receivers.get(event.getClass());
            // A copy, so a receiver may unregister while the event is delivered.
            list = list == null ? null : new ArrayList<BusEventReceiver>(list);
        }
        if (list != null) {
            for (BusEventReceiver receiver : list)
                receiver.onBusEvent(event);
        }
    }

    public static interface BusEventReceiver {
        void onBusEvent(Object event);
    }
}
