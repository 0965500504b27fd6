/*
 * Launches other screens and builds fragments. Methods that open an activity get its Intent from
 * that activity's getCallingIntent factory and start it from an Activity or a support Fragment.
 * The Fragment-returning methods only build an instance for the caller to attach. Most launches go
 * through the two private startActivityForResult overloads, so the result returns to whichever
 * Activity or Fragment started it. It comes keyed by the caller's request code, or by
 * DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING when none is given. The class keeps no fields of its
 * own, so one instance can serve any screen.
 */
package com.evdedex.agoraimages.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.TaskStackBuilder;

import com.evdedex.agoraimages.entitites.media.ImageDetailsEntity;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.completeprofile.CompleteProfileFragment;
import com.evdedex.agoraimages.presentation.fullscreenimage.FullScreenImageActivity;
import com.evdedex.agoraimages.presentation.fullscreenimage.FullScreenImageFragment;
import com.evdedex.agoraimages.presentation.imagedetail.ImageDetailFragment;
import com.evdedex.agoraimages.presentation.invitefriends.InviteFriendsActivity;
import com.evdedex.agoraimages.presentation.invitefriends.InviteFriendsFragment;
import com.evdedex.agoraimages.presentation.login.LoginActivity;
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment;
import com.evdedex.agoraimages.presentation.profile.editprofile.EditProfileFragment;
import com.evdedex.agoraimages.presentation.requests.detail.RequestDetailFragment;
import com.evdedex.agoraimages.presentation.requests.detail.brief.CreativeBriefFragment;
import com.evdedex.agoraimages.presentation.requests.list.RequestsListActivity;
import com.evdedex.agoraimages.presentation.search.SearchFragment;
import com.evdedex.agoraimages.presentation.settings.SettingsActivity;
import com.evdedex.agoraimages.presentation.settings.SettingsFragment;
import com.evdedex.agoraimages.presentation.settings.ShareAppFragment;
import com.evdedex.agoraimages.presentation.tutorial.TutorialActivity;
import com.evdedex.agoraimages.presentation.upload.UploadActivity;
import com.evdedex.agoraimages.presentation.upload.UploadFragment;
import com.evdedex.agoraimages.presentation.wall.WallActivity;
import com.evdedex.agoraimages.presentation.webview.WebViewFragment;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.Locale;

public class Navigator {

    /**
     * Request code for launches whose caller passes none; an onActivityResult receiving those
     * returns sees this value.
     */
    private static final int DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING = 9999;

    interface Section {
        int SECTION_NEEDING_RESULT = 0;
    }

    /**
     * Opens the login flow from an Activity; the result returns to that activity under the default
     * request code.
     */
    public void navigateToOnBoarding(@NonNull Activity activity) {
        final Intent intentToLaunch = LoginActivity.getCallingIntent(activity);
        startActivityForResult(activity, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING);
    }

    /**
     * fragment.getActivity() is the Context for the intent, so the fragment must be attached for
     * it to be non-null; starting through the fragment delivers the result to the fragment's own
     * onActivityResult.
     */
    public void navigateToOnBoarding(@NonNull Fragment fragment) {
        final Intent intentToLaunch = LoginActivity.getCallingIntent(fragment.getActivity());
        startActivityForResult(fragment, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING);
    }

    /**
     * Same login launch, but the caller picks the request code it will match in onActivityResult.
     */
    public void navigateToOnBoardingWithResult(@NonNull Activity activity, int requestCode) {
        final Intent intentToLaunch = LoginActivity.getCallingIntent(activity);
        startActivityForResult(activity, intentToLaunch, requestCode);
    }

    public void navigateToOnBoardingWithResult(@NonNull Fragment fragment, int requestCode) {
        final Intent intentToLaunch = LoginActivity.getCallingIntent(fragment.getActivity());
        startActivityForResult(fragment, intentToLaunch, requestCode);
    }

    /**
     * NEW_TASK with CLEAR_TOP: if the main navigation activity already exists in the task, the
     * activities above it are removed instead of a second copy being stacked on top.
     */
    public void navigateToBaseNavigationActivity(@NonNull Activity activity) {
        final Intent intentToLaunch = BaseNavigationActivity.Companion.getCallingIntent(activity);
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(activity, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING);
    }

    /**
     * section is unboxed with longValue(), so a null section throws NullPointerException. Router
     * calls this with 2001, 2002 or 2003 and the id it parsed from a deep-link path.
     */
    public void navigateToBaseNavigationActivity(@NonNull Activity activity, Long section, String id) {
        final Intent intentToLaunch = BaseNavigationActivity.Companion.getCallingIntent(activity, section.longValue(), id);
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(activity, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING);
    }

    /**
     * From here the Fragment-returning methods only create the fragment; adding it to a container
     * is left to the caller.
     */
    public Fragment navigateToWallFragment() {
        return ViewFactory.INSTANCE.createWall();
    }

    public Fragment navigateToRequestFragment() {
        return ViewFactory.INSTANCE.createRequestsList();
    }

    public Fragment navigateToNotificationsFragment() {
        return ViewFactory.INSTANCE.createNotifications();
    }

    public void navigateToShareApp() {
    }

    public Fragment navigateToProfileFragment() {
        return ProfileFragment.newInstance();
    }

    public Fragment navigateToProfileFragment(String userId) {
        return ProfileFragment.newInstance(userId);
    }

    public Fragment navigateToCompleteProfile(UserProfileEntity userInfo) {
        return CompleteProfileFragment.Companion.newInstance(userInfo);
    }

    public Fragment navigateToSettingsFragment(UserProfileEntity user) {
        return SettingsFragment.newInstance(user);
    }

    public Fragment navigateToSettingsFragment(UserProfileEntity user, int requestCode) {
        return SettingsFragment.newInstance(user);
    }

    public Fragment navigateToEditProfileFragment(UserProfileEntity user) {
        return EditProfileFragment.newInstance(user);
    }

    public Fragment navigateToFullScreenImageFragment(String imageId, String authorName) {
        return FullScreenImageFragment.newInstance(imageId, authorName);
    }

    public Fragment navigateToFullScreenImageFragment(File file, String authorName) {
        return FullScreenImageFragment.newInstance(file, authorName);
    }

    public Fragment navigateToShareAppFragment() {
        return ShareAppFragment.Companion.newInstance();
    }

    public Fragment navigateToSearchFragment() {
        return SearchFragment.newInstance();
    }

    public Fragment navigateToInvitesFragment() {
        return InviteFriendsFragment.Companion.newInstance();
    }

    public Fragment navigateToImageDetailFragment(String mediaId) {
        return ImageDetailFragment.Companion.newInstance(mediaId);
    }

    public Fragment navigateToImageDetailFragment(ImageDetailsEntity media) {
        return ImageDetailFragment.Companion.newInstance(media);
    }

    public Fragment navigateToImageDetailFragment(String mediaId, String requestId) {
        return ImageDetailFragment.Companion.newInstance(mediaId, requestId);
    }

    public Fragment navigateToImageDetailFragment(String mediaId, int trendingCode) {
        return ImageDetailFragment.Companion.newInstance(mediaId, trendingCode);
    }

    public Fragment navigateToTopPhotosFragment(String mediaId) {
        return ViewFactory.INSTANCE.createTopPhotos(mediaId);
    }

    public Fragment navigateToRequestDetailFragment(String requestId) {
        return RequestDetailFragment.newInstance(requestId, null);
    }

    public Fragment navigateToUploadWithRequestSelectedFragment(String requestName, String requestId) {
        return UploadFragment.newInstance(requestName, requestId);
    }

    public Fragment navigateToCreativeBrief(RequestDetailsEntity requestDetails) {
        return CreativeBriefFragment.newInstance(requestDetails);
    }

    /**
     * isPlayer is unboxed, so a null Boolean throws NullPointerException before any fragment is
     * created.
     */
    public Fragment navigateToWebViewFragment(String url, String title, Boolean isPlayer) {
        return WebViewFragment.Companion.newInstance(url, title, isPlayer.booleanValue());
    }

    /**
     * The picker intent comes from ImageUtils, and the chosen image arrives in this fragment's
     * onActivityResult under requestCode.
     */
    public void launchImagePickerIntent(@NonNull Fragment fragment, int requestCode) {
        final Intent intentToLaunch = ImageUtils.getPickImageIntent(fragment.getActivity());
        startActivityForResult(fragment, intentToLaunch, requestCode);
    }

    /**
     * Uses getContext() for the intent, and passes sectionNeedingResult unchanged to the requests
     * list activity.
     */
    public void openRequestsListWithResult(@NonNull Fragment fragment, int sectionNeedingResult, int requestCode) {
        final Intent intentToLaunch = RequestsListActivity.getCallingIntent(fragment.getContext(), sectionNeedingResult);
        startActivityForResult(fragment, intentToLaunch, requestCode);
    }

    public void launchPlacePickerView(@NonNull Fragment fragment, int requestCode) {

        // build() throws when Google Play Services is missing or needs repair. Then nothing is
        // started: the exception goes to ErrorReporter and the log, and onActivityResult never
        // fires for requestCode.
        try {

            PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
            Intent intent = builder.build(fragment.getActivity());
            startActivityForResult(fragment, intent, requestCode);

        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException exc) {
            ErrorReporter.getInstance().log(exc);
            // Prefixing "" turns a null exception message into the text null before it reaches the
            // logger.
            Logger.e("Google places", "" + exc.getMessage());
        }

    }

    public void openGoogleMapsApplicationWithLatLng(@NonNull Activity activity, LatLng latLng) {
        // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals, so
        // (40.5, -3.7) gives geo:40.500000,-3.700000. A comma-decimal locale would give 40,500000
        // and blur the lat,lng pair.
        String uri = String.format(Locale.ENGLISH, "geo:%f,%f", latLng.latitude, latLng.longitude);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package skips the app chooser; if that app is absent, startActivity throws
        // ActivityNotFoundException, and this method does not catch it.
        intent.setPackage("com.google.android.apps.maps");
        activity.startActivity(intent);
    }

    public void navigateToUpload(@NonNull Fragment fragment, int requestCode) {
        final Intent intentToLaunch = UploadActivity.getCallingIntent(fragment.getActivity());
        startActivityForResult(fragment, intentToLaunch, requestCode);
    }

    public void navigateToInvites(@NonNull Activity activity, int requestCode) {
        final Intent intentToLunch = InviteFriendsActivity.Companion.getCallingIntent(activity);
        startActivityForResult(activity, intentToLunch, requestCode);
    }

    /**
     * Same upload intent as the next overload, but with the default request code instead of the
     * caller's.
     */
    public void navigateToUploadWithRequestSelected(@NonNull Fragment fragment, String requestName, String requestId) {
        final Intent intentToLaunch = UploadActivity.getCallingIntent(fragment.getActivity(), requestName, requestId);
        startActivityForResult(fragment, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING);
    }

    public void navigateToUploadWithRequestSelected(@NonNull Fragment fragment, String requestName, String requestId, int requestCode) {
        final Intent intentToLaunch = UploadActivity.getCallingIntent(fragment.getActivity(), requestName, requestId);
        startActivityForResult(fragment, intentToLaunch, requestCode);
    }

    public void navigateToUploadWithResult(@NonNull Activity activity, int requestCode) {
        final Intent intentToLaunch = UploadActivity.getCallingIntent(activity);
        startActivityForResult(activity, intentToLaunch, requestCode);
    }

    /**
     * Full-screen viewer for a local file; the overload below takes a remote image id and author
     * name instead.
     */
    public void navigateToFullScreenImage(@NonNull Fragment fragment, File localFile) {
        final Intent intentToLaunch = FullScreenImageActivity.getCallingIntent(fragment.getContext(), localFile);
        startActivityForResult(fragment, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING);
    }

    public void navigateToFullScreenImage(@NonNull Fragment fragment, String imageId, String authorName) {
        final Intent intentToLaunch = FullScreenImageActivity.getCallingIntent(fragment.getContext(), imageId, authorName);
        startActivityForResult(fragment, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING);
    }

    public void navigateToTutorial(@NonNull Fragment fragment) {
        final Intent intentToLaunch = TutorialActivity.getCallingIntent(fragment.getContext());
        startActivityForResult(fragment, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING);
    }

    public void navigateToSettings(@NonNull Activity activity, UserProfileEntity user, int requestCode) {
        // The intent is built with the application context, but launched from the activity so the
        // result returns there.
        Intent intentToLaunch = SettingsActivity.getCallingIntent(activity.getApplicationContext(), user);
        startActivityForResult(activity, intentToLaunch, requestCode);
    }


    private void startActivityForResult(@NonNull Activity activity, Intent intentToLaunch, int requestCode) {
        activity.startActivityForResult(intentToLaunch, requestCode);
    }

    /**
     * Builds a two-entry back stack, the wall activity then the target, and starts both at once,
     * so back from the target lands on the wall. No request code is involved, so nothing returns
     * to the caller.
     */
    private void startActivityForResultAddingDefaultBackNavigation(@NonNull Activity activity,
                                                                   Intent intentToLaunch) {
        final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(activity);
        taskStackBuilder.addNextIntent(WallActivity.getCallingIntent(activity));
        taskStackBuilder.addNextIntent(intentToLaunch);
        taskStackBuilder.startActivities();
    }

    /**
     * Starting through the support Fragment routes the result to this fragment's onActivityResult.
     */
    private void startActivityForResult(@NonNull Fragment fragment, Intent intentToLaunch, int requestCode) {
        fragment.startActivityForResult(intentToLaunch, requestCode);
    }

    /**
     * Implicit ACTION_VIEW with no package, so the system chooses the handler; with no handler,
     * startActivity throws ActivityNotFoundException. Router falls back to this for any path it
     * does not map.
     */
    public void dispatchUrl(Activity activity, Uri url) {
        Intent i = new Intent(Intent.ACTION_VIEW, url);
        activity.startActivity(i);
    }
}
