// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// a button of an in-app message.
package com.braze.models.inappmessage;

public class MessageButton {
}
