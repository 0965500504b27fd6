// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// the manager in-app messages arrive at. With no campaign server, a message arrives only through
// addInAppMessage; the app's listener decides on it, and no message view is drawn.
package com.braze.ui.inappmessage;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener;

public class BrazeInAppMessageManager {

    private static final BrazeInAppMessageManager instance = new BrazeInAppMessageManager();

    private IInAppMessageManagerListener customInAppMessageManagerListener;

    public static BrazeInAppMessageManager getInstance() {
        return instance;
    }

    public void setCustomInAppMessageManagerListener(IInAppMessageManagerListener listener) {
        this.customInAppMessageManagerListener = listener;
    }

    /**
     * Hands an arriving message to the app's listener before it would show; without a listener it
     * shows at once.
     */
    public InAppMessageOperation addInAppMessage(IInAppMessage inAppMessage) {
        IInAppMessageManagerListener listener = customInAppMessageManagerListener;
        return listener == null ? InAppMessageOperation.DISPLAY_NOW : listener.beforeInAppMessageDisplayed(inAppMessage);
    }
}
