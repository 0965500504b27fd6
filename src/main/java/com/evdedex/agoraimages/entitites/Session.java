/*
 * Process-wide holder of the signed-in user's state: the auth session entity, the profile, a guest
 * token, a routed flag, a generated session id and a locale. getInstance creates the single
 * instance lazily, and setInstance replaces it. fillSessionInfoFromSharedPreferences loads the
 * session and profile from UserPrefs. saveUserInformation writes the profile back, while
 * saveSession and refreshToken change only memory. isUserLoggedIn and isUserOwnId read the session
 * and profile, so both report false until a session is loaded or saved.
 */
package com.evdedex.agoraimages.entitites;

import android.content.Context;

import com.evdedex.agoraimages.data.preferences.UserPrefs;
import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity;
import com.evdedex.agoraimages.entitites.auth.SessionEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.evdedex.agoraimages.utils.TextUtils;

import java.util.Locale;
import java.util.UUID;

public class Session {

    private static Session sInstance;

    private SessionEntity session;
    private UserProfileEntity profileEntity;
    private String guestAccessToken;
    private boolean routed;
    private String sessionId;

    private Locale locale;

    /**
     * Created on first call, and a new Session starts with every field null or false.
     */
    public static Session getInstance() {
        if (sInstance == null) {
            sInstance = new Session();
        }
        return sInstance;
    }

    public static void setInstance(Session newSessionInstance) {
        sInstance = newSessionInstance;
    }

    public String generateSessionId() {
        // Each call stores a fresh random UUID string as the current session id and returns it.
        return sessionId = UUID.randomUUID().toString();
    }

    public boolean isRouted() {
        return routed;
    }

    public void setRouted(boolean routed) {
        this.routed = routed;
    }

    public static boolean isUserOwnId(Context context, String id) {
        Session sessionInstance = Session.getInstance();
        UserProfileEntity entity = sessionInstance.profileEntity;
        // True only when logged in and the stored profile id equals id. A null id gives false,
        // because equals(null) is false.
        return Session.getInstance().isUserLoggedIn() && entity != null && entity.getId() != null && entity.getId().equals(id);
    }

    public void fillSessionInfoFromSharedPreferences(Context context) {
        session = UserPrefs.Companion.getInstance(context).getSession();
        profileEntity = UserPrefs.Companion.getInstance(context).userProfile();
    }

    public boolean isUserLoggedIn() {
        // A session whose access token TextUtils reports as empty counts as logged out.
        return getSession() != null && !TextUtils.Companion.isEmpty(getSession().getAccessToken());
    }

    public void saveSession(SessionEntity session) {
        // Changes memory only; unlike saveUserInformation, it writes nothing to UserPrefs.
        this.session = session;
    }

    public void saveUserInformation(Context context, UserProfileEntity userProfileEntity) {
        profileEntity = userProfileEntity;
        UserPrefs.Companion.getInstance(context).saveUserProfile(userProfileEntity);
        // Also tags error reports with the profile id. userProfileEntity must not be null, or
        // getId throws.
        ErrorReporter.getInstance().setUserIdentifier(userProfileEntity.getId());
    }

    public void refreshToken(RefreshTokenEntity refreshTokenEntity) {
        // A null entity leaves everything unchanged. Otherwise expiresIn is always copied, while
        // an empty token keeps the old access token, so session must not be null here.
        if (refreshTokenEntity != null) {
            if (!TextUtils.Companion.isEmpty(refreshTokenEntity.getToken())) {
                session.setAccessToken(refreshTokenEntity.getToken());
            }
            session.setExpiresIn(refreshTokenEntity.getExpiresIn());
        }
    }

    public void clearUserInfo(Context context) {
        this.session = null;
        this.profileEntity = null;
        // Clears memory and stored prefs, but guestAccessToken, routed, sessionId and locale stay
        // as they were.
        UserPrefs.Companion.getInstance(context).clearPrefs();
    }

    public String getGuestAccessToken() {
        return guestAccessToken;
    }

    public void setGuestAccessToken(String guestAccessToken) {
        this.guestAccessToken = guestAccessToken;
    }

    public SessionEntity getSession() {
        return session;
    }

    public void setSession(SessionEntity session) {
        this.session = session;
    }

    public UserProfileEntity getProfileEntity() {
        return profileEntity;
    }

    public void setProfileEntity(UserProfileEntity profileEntity) {
        this.profileEntity = profileEntity;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
