// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// what to do with an in-app message that is about to show.
package com.braze.ui.inappmessage;

public enum InAppMessageOperation {
    DISPLAY_NOW
}
