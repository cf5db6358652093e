package com.dalnovel.point;

import java.util.List;

public class ListenerRegistry {
    private Object[] listeners = new Object[6];

    public boolean dispatchEvent(int eventType, ViewUpdateMessage message) {
        boolean ret = false;
        if ((eventType < 6) & (eventType >= 0)) {
            @SuppressWarnings("unchecked")
            List<Listener> listener = (List<Listener>) listeners[eventType];
            if (listener != null) {
                int len = listener.size();
                for (int i = 0; i < len; ++i) {
                    ret = listener.get(i).handle(message);
                }
            }
        }
        if (null != message) {
            message.recycle();
        }
        return ret;
    }
}
