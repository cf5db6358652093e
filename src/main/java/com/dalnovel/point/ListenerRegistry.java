/*
 * Keeps processors per event type in six slots, filled by register and read by dispatchEvent,
 * which runs them on a message and then recycles it.
 */
package com.dalnovel.point;

import com.tmall.wireless.vaf.virtualview.event.EventData;
import com.tmall.wireless.vaf.virtualview.event.IEventProcessor;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    /**
     * Slot i holds a lazily created list for event type i, so only types 0 to 5 are stored.
     */
    private Object[] listeners = new Object[6];

    /** Adds the processor to the ones dispatchEvent runs for events of this type. */
    public void register(int eventType, IEventProcessor processor) {
        // A null processor or out-of-range type is ignored; a processor registered twice runs
        // twice.
        if (null != processor && (eventType < 6) & (eventType >= 0)) {
            @SuppressWarnings("unchecked")
            List<IEventProcessor> listener = (List<IEventProcessor>) listeners[eventType];
            if (listener == null) {
                listener = new ArrayList<>();
                listeners[eventType] = listener;
            }
            listener.add(processor);
        }
    }

    public boolean dispatchEvent(int eventType, EventData message) {
        boolean ret = false;
        if ((eventType < 6) & (eventType >= 0)) {
            @SuppressWarnings("unchecked")
            List<IEventProcessor> listener = (List<IEventProcessor>) listeners[eventType];
            if (listener != null) {
                int len = listener.size();
                for (int i = 0; i < len; ++i) {
                    // Processors run in registration order and ret is overwritten, so true then
                    // false returns false.
                    ret = listener.get(i).process(message);
                }
            }
        }
        // The message is recycled even when no processor ran, so it must not be used after
        // dispatch.
        if (null != message) {
            message.recycle();
        }
        return ret;
    }
}
