// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// an in-app message; its extras are the key-value pairs set for it in the campaign.
package com.braze.models.inappmessage;

import java.util.Map;

public interface IInAppMessage {
    Map<String, String> getExtras();
}
