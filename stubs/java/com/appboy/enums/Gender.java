// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// a user's gender.
package com.appboy.enums;

public enum Gender {
    MALE, FEMALE, OTHER
}
