// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// the properties of a custom event.
package com.braze.models.outgoing;

import java.util.LinkedHashMap;
import java.util.Map;

public class BrazeProperties {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    public BrazeProperties addProperty(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
