// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// the Braze instance under its older name. It keeps the user and the custom events the app hands
// it, in memory, so they can be read back; nothing is sent.
package com.appboy;

import android.content.Context;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.models.outgoing.BrazeProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Appboy {

    /**
     * A custom event as logged: its name and properties.
     */
    public static class CustomEvent {
        public final String name;
        public final BrazeProperties properties;

        CustomEvent(String name, BrazeProperties properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private final Map<String, BrazeUser> users = new HashMap<>();
    private final List<CustomEvent> customEvents = Collections.synchronizedList(new ArrayList<>());
    private BrazeUser currentUser = new BrazeUser(null);

    public static Appboy getInstance(Context context) {
        return Braze.getInstance(context);
    }

    /**
     * Makes the user with this id current; until the first call the current user is anonymous.
     * Each id keeps its own attributes.
     */
    public synchronized void changeUser(String userId) {
        if (userId != null) {
            currentUser = users.computeIfAbsent(userId, BrazeUser::new);
        }
    }

    public synchronized BrazeUser getCurrentUser() {
        return currentUser;
    }

    public void logCustomEvent(String eventName, BrazeProperties properties) {
        customEvents.add(new CustomEvent(eventName, properties));
    }

    public List<CustomEvent> getCustomEvents() {
        synchronized (customEvents) {
            return new ArrayList<>(customEvents);
        }
    }
}
