/*
 * Keeps a flag per event class saying whether it is marked cancelled; classes never set read as
 * false.
 */
package de.nortebex.EasyAPI.manager;

import java.util.HashMap;

public class EventManager {

    private HashMap<Class, Boolean> canceldEvents = new HashMap<>();

    public void setCanceldEvent(Class event, boolean isCanceld) {
        canceldEvents.put(event, isCanceld);
    }

    public boolean isCanceldEvent(Class event) {
        return canceldEvents.getOrDefault(event, false);
    }
}
