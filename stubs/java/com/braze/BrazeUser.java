// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// the current user's attributes, kept in memory so they can be read back.
package com.braze;

import com.appboy.enums.Gender;
import com.appboy.enums.Month;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each attribute only in memory and sends none of them anywhere. Its setters check nothing
 * and return nothing, unlike the Braze SDK, whose setters report through a boolean whether the
 * value was taken, and whose setEmail turns down a malformed address.
 */
public class BrazeUser {

    private final String userId;
    private final Map<String, Object> customUserAttributes = new ConcurrentHashMap<>();
    private volatile String email;
    private volatile String firstName;
    private volatile Gender gender;
    private volatile String dateOfBirth;

    public BrazeUser(String userId) {
        this.userId = userId;
    }

    /**
     * Null for the anonymous user.
     */
    public String getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Gender getGender() {
        return gender;
    }

    /**
     * Kept as yyyy-MM-dd.
     */
    public void setDateOfBirth(int year, Month month, int day) {
        this.dateOfBirth = String.format(Locale.US, "%04d-%02d-%02d", year, month.ordinal() + 1, day);
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setCustomUserAttribute(String key, String value) {
        customUserAttributes.put(key, value);
    }

    public void setCustomUserAttribute(String key, int value) {
        customUserAttributes.put(key, value);
    }

    public void setCustomUserAttribute(String key, long value) {
        customUserAttributes.put(key, value);
    }

    public void setCustomUserAttribute(String key, boolean value) {
        customUserAttributes.put(key, value);
    }

    public Object getCustomUserAttribute(String key) {
        return customUserAttributes.get(key);
    }
}
