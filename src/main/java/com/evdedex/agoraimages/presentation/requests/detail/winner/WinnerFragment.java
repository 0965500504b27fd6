/*
 * Shows the winner part of a request detail screen: either a countdown layout or the winning image
 * with its author, stars and follow controls. newInstance packs status, request id and end date
 * into the argument bundle. onCreateView inflates the data binding, reads those arguments back and
 * hands them to WinnerPresenter through setStatusData, then attaches the presenter's click
 * listener. From then on the presenter drives the screen by calling the View setters, and each one
 * writes to a bound view. Share, report and navigation requests open a chooser, a dialog or a new
 * fragment in the host activity.
 */
package com.evdedex.agoraimages.presentation.requests.detail.winner;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.customviews.ClipboardActivity;
import com.evdedex.agoraimages.databinding.FragmentRequestDetailsWinnerBinding;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WinnerFragment  extends BaseFragment<WinnerContract.Presenter> implements WinnerContract.View {

  /**
   * Bundle keys that newInstance writes and getDataFromArguments reads, so the two must stay in
   * sync.
   */
  private static final String STATUS_KEY = "statusKey";
  private static final String REQUEST_ID_KEY = "requestIdKey";
  private static final String END_DATE_KEY = "endDateKey";

  /**
   * Values stored under STATUS_KEY: 0 selects the image and author layout, 1 selects the
   * countdown.
   */
  public static final int WINNER_STATUS_SHOW_MEDIA = 0;
  public static final int WINNER_STATUS_SHOW_TIMER = 1;

  /**
   * Source retention means only lint checks callers. Any int still passes at runtime.
   */
  @IntDef({ WINNER_STATUS_SHOW_MEDIA, WINNER_STATUS_SHOW_TIMER
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface WinnerStatus {

  }

  /**
   * The Date is stored with putSerializable and read back by casting, so a null endDate simply
   * comes back as null.
   */
  public static WinnerFragment newInstance(@WinnerStatus int status, String requestId, Date endDate) {

    WinnerFragment winnerFragment = new WinnerFragment();
    Bundle args = new Bundle();
    args.putInt(STATUS_KEY, status);
    args.putString(REQUEST_ID_KEY, requestId);
    args.putSerializable(END_DATE_KEY, endDate);
    winnerFragment.setArguments(args);
    return winnerFragment;
  }

  private FragmentRequestDetailsWinnerBinding mBinding;
  /**
   * Keeps its default 0, which is WINNER_STATUS_SHOW_MEDIA, when the status key is absent.
   */
  private @WinnerStatus int mStatus;
  private String mRequestId;
  private Date mEndDate;

  @Override
  @StringRes
  protected int getScreenName() {
    return 0;
  }

  @Override
  protected void createPresenter() {
    mPresenter = new WinnerPresenter(this);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_details_winner,
        container, false);

    // The binding is assigned first, so any view setter the presenter calls inside setStatusData
    // already has its views. The listener is wired only after that.
    getDataFromArguments();
    setupListeners();
    return mBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The buy bag is hidden on every view creation, so this screen never offers it.
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.hideBuyBag();
  }

  private void setupListeners() {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setOnImageContentClickListener(
        mPresenter.getOnImageContentClickListener());
  }

  private void getDataFromArguments() {
    // Expects arguments set by newInstance. Each field is overwritten only when its key is
    // present, and otherwise keeps its previous value.
    if (getArguments().containsKey(STATUS_KEY)) {
      mStatus = getArguments().getInt(STATUS_KEY);
    }

    if (getArguments().containsKey(REQUEST_ID_KEY)){
      mRequestId = getArguments().getString(REQUEST_ID_KEY);
    }

    if (getArguments().containsKey(END_DATE_KEY)){
      mEndDate = (Date) getArguments().getSerializable(END_DATE_KEY);
    }

    mPresenter.setStatusData(mStatus, mRequestId, mEndDate);
  }

  @Override
  public void setAuthorProfilePicture(String url) {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setAuthorPicture(url);
  }

  @Override
  public void setAuthorName(String name) {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setAuthorName(name);
  }

  @Override
  public void setAuthorLevel(String number) {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setAuthorLevel(number);
  }

  @Override
  public void setImage(String url) {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.loadMainImage(url);
  }

  @Override
  public void setImageStars(int numberStars) {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setStarsCount(numberStars);
  }

  @Override
  public void setRequestWinner(String requestName) {
  }

  @Override
  public void setIsStarred(boolean isStarred) {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setIsStarred(isStarred);
  }

  @Override
  public void setAuthorRelationshipCanFollow() {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setRelationshipStatusCanFollow();
  }

  @Override
  public void setAuthorRelationshipAlreadyFollowed() {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setRelationshipStatusAlreadyFollowed();
  }

  @Override
  public void setRelationshipHideLayout() {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.hideRequestLayout();
  }

  @Override
  public void showTimerLayout() {
    // The timer and media layouts are exclusive: each of these two methods shows one and sets the
    // other to GONE.
    mBinding.fragmentRequestDetailsWinnerTimerLayout.setVisibility(View.VISIBLE);
    mBinding.fragmentRequestDetailsWinnerMediaLayout.setVisibility(View.GONE);

  }

  @Override
  public void showWinnerLayout() {
    mBinding.fragmentRequestDetailsWinnerTimerLayout.setVisibility(View.GONE);
    mBinding.fragmentRequestDetailsWinnerMediaLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void setTimeLeft(String timeLeft) {
    mBinding.fragmentRequestDetailsWinnerCounterTv.setText(timeLeft);
  }

  @Override
  public void setRelationshipStatusLoading() {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setRelationshipStatusLoading();
  }

  @Override
  public void setRelationshipStatusAlreadyFollowed() {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setRelationshipStatusAlreadyFollowed();
  }
  
  @Override
  public void disableStarClick() {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.disableStarClick();
  }

  /**
   * Makes the same layout call as setIsStarred, so both contract methods give the same result.
   */
  @Override
  public void setIsImageStarred(boolean starred) {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setIsStarred(starred);
  }

  @Override
  public void setImageStarsCount(int starCountInt) {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.setStarsCount(starCountInt);
  }

  @Override
  public void enableStarClick() {
    mBinding.fragmentRequestDetailsWinnerImageContentLayout.enableStarClick();
  }

  @Override
  public void shareImage(ShortImageDetailsEntity imageDetails) {
    Resources resources = getResources();
    // SHARE_MEDIA_URL is a format string that takes the media id. The resulting link is used by
    // every share target below.
    String imageURL = String.format(getString(R.string.SHARE_MEDIA_URL), imageDetails.getMediaId());
    // sharedFrom is the signed-in user and sharedFor is the image author. Both fill the email body
    // placeholders after the URL.
    String sharedFrom = Session.getInstance().getUserInformation(getContext()).getUserName();
    String sharedFor = imageDetails.getAuthorUsername();

    Intent emailIntent = new Intent();
    emailIntent.setAction(Intent.ACTION_SEND);
    /* Fill it with Data */
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.Generic_SharePhoto));
    emailIntent.putExtra(Intent.EXTRA_TEXT,
        resources.getString(R.string.Generic_ShareMediaEmailBody, imageURL, sharedFor, sharedFrom));

    // emailIntent becomes the chooser's main target. sendIntent is used only to query which
    // installed apps accept a plain-text ACTION_SEND.
    emailIntent.setType("message/rfc822");
    PackageManager pm = getActivity().getPackageManager();
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");

    Intent openInChooser;
    Intent clipboardShare = new Intent(getContext(), ClipboardActivity.class);
    clipboardShare.setData(Uri.parse(imageURL));
    openInChooser = Intent.createChooser(emailIntent, resources.getString(R.string.Generic_ShareChooseApp));
    List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(sendIntent, 0);
    List<LabeledIntent> intentList = new ArrayList<>();
    for (int i = 0; i < resolveInfoList.size(); i++) {
      ResolveInfo ri = resolveInfoList.get(i);
      String packageName = ri.activityInfo.packageName;
      // Matching is by package-name substring. When several email packages match, each setPackage
      // call replaces the last, so the final one in query order wins.
      if (packageName.contains("android.email")) {
        emailIntent.setPackage(packageName);
      } else if (packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains(
          "android.gm")) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Branch order matters. A package whose name contains both "twitter" and "facebook" gets
        // the Twitter text: the subject string, a newline, then the URL. Facebook gets the bare
        // URL, and the gm branch gets subject plus email body as message/rfc822.
        if (packageName.contains("twitter")) {
          intent.putExtra(Intent.EXTRA_TEXT,
              resources.getString(R.string.Generic_SharePhoto) + String.format("\n%s", imageURL));
        } else if (packageName.contains("facebook")) {
          intent.putExtra(Intent.EXTRA_TEXT, imageURL);
        } else if (packageName.contains("android.gm")) {
          intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.Generic_SharePhoto));
          intent.putExtra(Intent.EXTRA_TEXT,
              resources.getString(R.string.Generic_ShareMediaEmailBody, imageURL, sharedFor, sharedFrom));
          intent.setType("message/rfc822");
        }
        // Each entry is labelled with the app's own label and icon, so it looks like a normal
        // chooser row.
        intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
      }
    }

    //Add Clipboard logic
    intentList.add(new LabeledIntent(clipboardShare, "", 1, 1));

    // The clipboard entry is added after the loop, so it stays last and is present even when no
    // app matched.
    LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
    // EXTRA_INITIAL_INTENTS puts these targeted intents before the apps that handle emailIntent in
    // the chooser.
    openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
    startActivity(openInChooser);
  }

  @Override
  public void showReportImageDialog(ShortImageDetailsEntity imageDetails) {
    // Four labels are shown, but the click handler below ignores the chosen index.
    String[] reportOptions = {
        getString(R.string.Generic_ReportInappropriateContent), getString(R.string.Generic_ReportStolenMedia),
        getString(R.string.Generic_ReportLowQuality), getString(R.string.Generic_Report),
    };

    final AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
    alert.setTitle(getString(R.string.Generic_ReportConfirmationMessage));
    // All four options lead to the same onReport call; which item was picked is not passed on.
    alert.setItems(reportOptions, (dialog, which) -> {
      //Fire report service
      mPresenter.onReport();
      dialog.dismiss();
    });

    alert.show();
  }

  @Override
  public void navigateToAuthorProfile(String authorId) {
    // Assumes the host activity is a BaseNavigationActivity. Any other host makes this cast throw
    // ClassCastException.
    BaseNavigationActivity activity = (BaseNavigationActivity) getActivity();
    activity.pushFragment(activity.getNavigator().navigateToProfileFragment(authorId));
  }

  @Override
  public void navigateToFullScreenImage(String mediaId, String title) {
    BaseNavigationActivity activity = (BaseNavigationActivity) getActivity();
    activity.pushFragment(activity.getNavigator().navigateToFullScreenImageFragment(mediaId, title));
  }

  @Override
  public void setEndDate(String formattedDate) {
    // The caller passes text that is already formatted, and it is shown as is.
    mBinding.fragmentRequestDetailsWinnerDateTv.setText(formattedDate);
  }

  /**
   * Uses the same host-activity cast as the navigation methods above and passes this fragment to
   * the onboarding navigator.
   */
  @Override
  public void navigateToLogin() {
    ((BaseNavigationActivity) getActivity()).getNavigator().navigateToOnBoarding(this);
  }
}
