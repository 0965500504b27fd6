/*
 * Resolves layout ids and root-view tags into binding objects for the 156 layouts registered here.
 * A static SparseIntArray turns each incoming layout id into a dense internal number from 1 to
 * 156. getDataBinder checks the root view's tag and sends the call, by block of fifty, to one of
 * four private switch helpers, and each helper compares the tag with the expected string and
 * either constructs the matching binding or throws. getLayoutId runs the reverse path, from tag
 * string to layout id, through a HashMap, and convertBrIdToString reads a two-entry table. Every
 * table is filled in a static initializer and only read afterwards, so no call order is needed.
 */
package com.evdedex.agoraimages;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.databinding.ActivityBaseNavigationBindingImpl;
import com.evdedex.agoraimages.databinding.ActivityCoverSelectionBindingImpl;
import com.evdedex.agoraimages.databinding.ActivityTrimVideoBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAgoraButtonBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAgoraButtonBindingV23Impl;
import com.evdedex.agoraimages.databinding.CustomAgoraCheckboxBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAgoraDoubleButtonBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAgoraEditTextViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAgoraNotificationViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAgoraPopupNotificationViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiBanner2ActionsBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiBannerBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiBasicPhotoOptionsBarViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiBlueMessageBannerBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiCellListViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiContestDialogBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiContestHeaderBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiContestRoundsBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiDefaultContestFooterBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiDialogBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiEditTextBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiEditTextBindingV23Impl;
import com.evdedex.agoraimages.databinding.CustomAiFollowButtonBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiGuessButtonViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiGuessViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiHashtagCloudViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiHeaderTextBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiHeroContestFooterBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaCardViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaCardViewBindingV23Impl;
import com.evdedex.agoraimages.databinding.CustomAiMediaCardViewCarrusselBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaDetailViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaGridViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaNftButtonBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaScoreViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaVideoDetailViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaVoteViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiMediaVoteViewBindingV23Impl;
import com.evdedex.agoraimages.databinding.CustomAiModalFullScreenImageBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiOptionsSwitchBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiOptionsSwitchCardBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiPhoneNumberViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiPhotoContestActionsBarViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiPhotoDescriptionViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiPhotoOptionsBarViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiPrimaryButtonBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiProgressBarButtonBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiSectionTitleBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiStarsCounterViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiTabViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiTabViewLayoutBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiTimerCountdownBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiUserViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiVideoViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomAiVotingContestFooterBindingImpl;
import com.evdedex.agoraimages.databinding.CustomBottomNavigationViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomContestButtonBindingImpl;
import com.evdedex.agoraimages.databinding.CustomContestButtonBindingV23Impl;
import com.evdedex.agoraimages.databinding.CustomNotificationViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomShareViewBindingImpl;
import com.evdedex.agoraimages.databinding.CustomShortContestBindingImpl;
import com.evdedex.agoraimages.databinding.CustomThankyouViewBindingImpl;
import com.evdedex.agoraimages.databinding.EmptyViewContestGalleryPhotoBindingImpl;
import com.evdedex.agoraimages.databinding.EmptyViewSearchBindingImpl;
import com.evdedex.agoraimages.databinding.ErrorViewGenericBindingImpl;
import com.evdedex.agoraimages.databinding.ExoPlayerCoverControlViewBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentAgoraAccesAccountBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentAgoraLoginSignupBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentBlogCategoriesBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentBlogpostListBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentCityofresidenceBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentCollectionsBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentCompleteProfileBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentComposeBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentContestConditionsBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentContestDetailBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentContestHowVotingWorksBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentContestListBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentContestPhasesBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentContestPrizesBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentContestStagesBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentContestsContainerBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentDiscoverBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentDiscoverContainerBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentDiscoverResultsBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentDiscoverSearchBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentEditEmailBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentEditPhoneNumberBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentEditProfileBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentEmptyBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentFeedMediaListBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentFilterContestsBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentFullScreenImageBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentFullScreenMediaBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentFullScreenVideoBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentGalleryBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentGetCreditsContainerBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentGetCreditsInvitesBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentGetCreditsPayBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentGuessTheWinnerBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentHashtagGalleryBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentInMaintenanceBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentMediaDetailBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentMediaListBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentMediaListScreenBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentNotificationsBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentPhonePrefixSearchBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentProfileBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentProfileGalleryBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentRecoverPasswordBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentRouterBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentSearchBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentSettingsBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentSettingsItemsListBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentSubscriptionsBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentUploadBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentUserListBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentUserRelationshipsBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentVerificationBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentVerifyPhoneBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentWallBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentWallContainerBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentWebViewBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentWelcomeBindingImpl;
import com.evdedex.agoraimages.databinding.FragmentWelcomeProfileBindingImpl;
import com.evdedex.agoraimages.databinding.LayoutEditCollectionBindingImpl;
import com.evdedex.agoraimages.databinding.LayoutMediaRecyclerviewBindingImpl;
import com.evdedex.agoraimages.databinding.NotificationsSettingsFragmentBindingImpl;
import com.evdedex.agoraimages.databinding.RowMarketingContentBindingImpl;
import com.evdedex.agoraimages.databinding.SkeletonGalleryItemBindingImpl;
import com.evdedex.agoraimages.databinding.SkeletonHeroBindingImpl;
import com.evdedex.agoraimages.databinding.SkeletonNotificationCellBindingImpl;
import com.evdedex.agoraimages.databinding.ViewCreditBalanceBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderBanner2ActionsWallBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderCollectionBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderCurrentCreditsBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderDropItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderGallerySingleItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderHashtagBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderHowVotingWorksRoundCellBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderMediaCardViewBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderMediaDetailItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderMediaVideoDetailViewBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderNotificationBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderNotificationTitleBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderPhonePrefixBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderPurchaseProductBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderSectionTitleItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderSettingsItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderSkeletonItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderSquareImageTitleBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderUploadHashtagsItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderUserBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderUserListSkeletonItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderWallContestItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewHolderWallVideoAgoraItemBindingImpl;
import com.evdedex.agoraimages.databinding.ViewNavigationBarBindingImpl;
import com.evdedex.agoraimages.databinding.ViewStickyHeaderBindingImpl;
import com.evdedex.agoraimages.databinding.ViewTitleSubtitleImageBindingImpl;
import com.evdedex.agoraimages.databinding.ViewVideoControllerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the androidx data binding library that answers only for the layouts registered in
 * INTERNAL_LAYOUT_ID_LOOKUP. For any other layout getDataBinder returns null, and for an unknown
 * tag getLayoutId returns 0. Its state is three static tables: INTERNAL_LAYOUT_ID_LOOKUP here and
 * the tables in the two nested lookup classes. All three are written during class initialization
 * and not written afterwards. Adding a layout means keeping four places in step: a constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that owns the constant's block, and a tag
 * key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as "not one of these layouts", so an internal id of 0 could not be told
   * apart from an unknown layout. The ids are also contiguous, and the block arithmetic in
   * getDataBinder depends on that: 1 to 50 go to internalGetViewDataBinding0, 51 to 100 to the
   * second helper, and so on. Renumbering or inserting a constant moves every later id and can
   * push a layout into a different helper's block.
   */
  private static final int LAYOUT_ACTIVITYBASENAVIGATION = 1;

  /**
   * These values have meaning only inside this class. They are the values stored in
   * INTERNAL_LAYOUT_ID_LOOKUP and matched by the helper switches, and they are never the layout
   * ids passed in by callers. Two constants must not share a value, or two layouts would land in
   * the same switch case, where only the first case label would compile.
   */
  private static final int LAYOUT_ACTIVITYCOVERSELECTION = 2;

  private static final int LAYOUT_ACTIVITYTRIMVIDEO = 3;

  /**
   * One of five layouts with two accepted tags, one for the plain layout folder and one for
   * layout-v23. Both tags lead to this same internal id 4. They are told apart only inside
   * internalGetViewDataBinding0, where each tag picks its own binding class. In
   * InnerLayoutIdLookup both tags map back to one layout id.
   */
  private static final int LAYOUT_CUSTOMAGORABUTTON = 4;

  private static final int LAYOUT_CUSTOMAGORACHECKBOX = 5;

  private static final int LAYOUT_CUSTOMAGORADOUBLEBUTTON = 6;

  private static final int LAYOUT_CUSTOMAGORAEDITTEXTVIEW = 7;

  private static final int LAYOUT_CUSTOMAGORANOTIFICATIONVIEW = 8;

  private static final int LAYOUT_CUSTOMAGORAPOPUPNOTIFICATIONVIEW = 9;

  /**
   * The constants follow the alphabetical order of the layout names; for example custom_ai_banner
   * (10) comes before custom_ai_banner_2_actions (11). Keeping that order for a new layout means
   * renumbering every later constant and moving any case that crosses a block boundary of fifty.
   */
  private static final int LAYOUT_CUSTOMAIBANNER = 10;

  private static final int LAYOUT_CUSTOMAIBANNER2ACTIONS = 11;

  private static final int LAYOUT_CUSTOMAIBASICPHOTOOPTIONSBARVIEW = 12;

  private static final int LAYOUT_CUSTOMAIBLUEMESSAGEBANNER = 13;

  private static final int LAYOUT_CUSTOMAICELLLISTVIEW = 14;

  private static final int LAYOUT_CUSTOMAICONTESTDIALOG = 15;

  private static final int LAYOUT_CUSTOMAICONTESTHEADER = 16;

  private static final int LAYOUT_CUSTOMAICONTESTROUNDS = 17;

  private static final int LAYOUT_CUSTOMAIDEFAULTCONTESTFOOTER = 18;

  private static final int LAYOUT_CUSTOMAIDIALOG = 19;

  /**
   * The second layout with both a plain and a layout-v23 tag. Internal id 20 routes to block (20 -
   * 1) / 50 = 19 / 50 = 0 in integer division, so its two-way tag check lives in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_CUSTOMAIEDITTEXT = 20;

  private static final int LAYOUT_CUSTOMAIFOLLOWBUTTON = 21;

  private static final int LAYOUT_CUSTOMAIGUESSBUTTONVIEW = 22;

  private static final int LAYOUT_CUSTOMAIGUESSVIEW = 23;

  private static final int LAYOUT_CUSTOMAIHASHTAGCLOUDVIEW = 24;

  private static final int LAYOUT_CUSTOMAIHEADERTEXT = 25;

  private static final int LAYOUT_CUSTOMAIHEROCONTESTFOOTER = 26;

  /**
   * Layout id 27 also accepts two tags. Its case in internalGetViewDataBinding0 tests the plain
   * tag before the v23 one, the reverse of ids 4 and 20. The order has no effect, because each
   * test is an exact string equality and a tag can match at most one of them.
   */
  private static final int LAYOUT_CUSTOMAIMEDIACARDVIEW = 27;

  private static final int LAYOUT_CUSTOMAIMEDIACARDVIEWCARRUSSEL = 28;

  private static final int LAYOUT_CUSTOMAIMEDIADETAILVIEW = 29;

  private static final int LAYOUT_CUSTOMAIMEDIAGRIDVIEW = 30;

  private static final int LAYOUT_CUSTOMAIMEDIANFTBUTTON = 31;

  private static final int LAYOUT_CUSTOMAIMEDIASCOREVIEW = 32;

  private static final int LAYOUT_CUSTOMAIMEDIAVIDEODETAILVIEW = 33;

  private static final int LAYOUT_CUSTOMAIMEDIAVIEW = 34;

  /**
   * Id 35, the fourth layout with two tag variants, again routed to block 0, since (35 - 1) / 50 =
   * 0. Its v23 tag selects the V23 binding class.
   */
  private static final int LAYOUT_CUSTOMAIMEDIAVOTEVIEW = 35;

  private static final int LAYOUT_CUSTOMAIMODALFULLSCREENIMAGE = 36;

  private static final int LAYOUT_CUSTOMAIOPTIONSSWITCH = 37;

  private static final int LAYOUT_CUSTOMAIOPTIONSSWITCHCARD = 38;

  private static final int LAYOUT_CUSTOMAIPHONENUMBERVIEW = 39;

  private static final int LAYOUT_CUSTOMAIPHOTOCONTESTACTIONSBARVIEW = 40;

  private static final int LAYOUT_CUSTOMAIPHOTODESCRIPTIONVIEW = 41;

  private static final int LAYOUT_CUSTOMAIPHOTOOPTIONSBARVIEW = 42;

  private static final int LAYOUT_CUSTOMAIPRIMARYBUTTON = 43;

  private static final int LAYOUT_CUSTOMAIPROGRESSBARBUTTON = 44;

  private static final int LAYOUT_CUSTOMAISECTIONTITLE = 45;

  private static final int LAYOUT_CUSTOMAISTARSCOUNTERVIEW = 46;

  private static final int LAYOUT_CUSTOMAITABVIEW = 47;

  private static final int LAYOUT_CUSTOMAITABVIEWLAYOUT = 48;

  private static final int LAYOUT_CUSTOMAITIMERCOUNTDOWN = 49;

  /**
   * Id 50 is the last id in block 0: (50 - 1) / 50 = 49 / 50 = 0, so internalGetViewDataBinding0
   * must hold its case. Putting the case into the next helper would make it unreachable, and the
   * call would return null.
   */
  private static final int LAYOUT_CUSTOMAIUSERVIEW = 50;

  /**
   * Id 51 opens block 1: (51 - 1) / 50 = 1, so this id and the following ones up to 100 are
   * handled by internalGetViewDataBinding1, not by the first helper. If a case sits in the wrong
   * helper, the right helper's switch finds no match and falls through to return null, with no
   * exception to show the mistake.
   */
  private static final int LAYOUT_CUSTOMAIVIDEOVIEW = 51;

  private static final int LAYOUT_CUSTOMAIVOTINGCONTESTFOOTER = 52;

  private static final int LAYOUT_CUSTOMBOTTOMNAVIGATIONVIEW = 53;

  /**
   * Id 54 is the fifth and last layout with two tag variants, and the only one outside block 0.
   * (54 - 1) / 50 = 1 puts its plain and v23 checks in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_CUSTOMCONTESTBUTTON = 54;

  private static final int LAYOUT_CUSTOMNOTIFICATIONVIEW = 55;

  private static final int LAYOUT_CUSTOMSHAREVIEW = 56;

  private static final int LAYOUT_CUSTOMSHORTCONTEST = 57;

  private static final int LAYOUT_CUSTOMTHANKYOUVIEW = 58;

  private static final int LAYOUT_EMPTYVIEWCONTESTGALLERYPHOTO = 59;

  private static final int LAYOUT_EMPTYVIEWSEARCH = 60;

  private static final int LAYOUT_ERRORVIEWGENERIC = 61;

  private static final int LAYOUT_EXOPLAYERCOVERCONTROLVIEW = 62;

  /**
   * Layout names starting with fragment run from 63 to 121 and so span two blocks: (63 - 1) / 50 =
   * 1 and (121 - 1) / 50 = 2. Their cases are split between internalGetViewDataBinding1 and
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTAGORAACCESACCOUNT = 63;

  private static final int LAYOUT_FRAGMENTAGORALOGINSIGNUP = 64;

  private static final int LAYOUT_FRAGMENTBLOGCATEGORIES = 65;

  private static final int LAYOUT_FRAGMENTBLOGPOSTLIST = 66;

  private static final int LAYOUT_FRAGMENTCITYOFRESIDENCE = 67;

  private static final int LAYOUT_FRAGMENTCOLLECTIONS = 68;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILE = 69;

  private static final int LAYOUT_FRAGMENTCOMPOSE = 70;

  private static final int LAYOUT_FRAGMENTCONTESTCONDITIONS = 71;

  private static final int LAYOUT_FRAGMENTCONTESTDETAIL = 72;

  private static final int LAYOUT_FRAGMENTCONTESTHOWVOTINGWORKS = 73;

  private static final int LAYOUT_FRAGMENTCONTESTLIST = 74;

  private static final int LAYOUT_FRAGMENTCONTESTPHASES = 75;

  private static final int LAYOUT_FRAGMENTCONTESTPRIZES = 76;

  private static final int LAYOUT_FRAGMENTCONTESTSTAGES = 77;

  private static final int LAYOUT_FRAGMENTCONTESTSCONTAINER = 78;

  private static final int LAYOUT_FRAGMENTDISCOVER = 79;

  private static final int LAYOUT_FRAGMENTDISCOVERCONTAINER = 80;

  private static final int LAYOUT_FRAGMENTDISCOVERRESULTS = 81;

  private static final int LAYOUT_FRAGMENTDISCOVERSEARCH = 82;

  private static final int LAYOUT_FRAGMENTEDITEMAIL = 83;

  private static final int LAYOUT_FRAGMENTEDITPHONENUMBER = 84;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 85;

  private static final int LAYOUT_FRAGMENTEMPTY = 86;

  private static final int LAYOUT_FRAGMENTFEEDMEDIALIST = 87;

  private static final int LAYOUT_FRAGMENTFILTERCONTESTS = 88;

  private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 89;

  private static final int LAYOUT_FRAGMENTFULLSCREENMEDIA = 90;

  private static final int LAYOUT_FRAGMENTFULLSCREENVIDEO = 91;

  private static final int LAYOUT_FRAGMENTGALLERY = 92;

  private static final int LAYOUT_FRAGMENTGETCREDITSCONTAINER = 93;

  private static final int LAYOUT_FRAGMENTGETCREDITSINVITES = 94;

  private static final int LAYOUT_FRAGMENTGETCREDITSPAY = 95;

  private static final int LAYOUT_FRAGMENTGUESSTHEWINNER = 96;

  private static final int LAYOUT_FRAGMENTHASHTAGGALLERY = 97;

  private static final int LAYOUT_FRAGMENTINMAINTENANCE = 98;

  private static final int LAYOUT_FRAGMENTMEDIADETAIL = 99;

  /**
   * Id 100 closes block 1: (100 - 1) / 50 = 99 / 50 = 1. It is the last case in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTMEDIALIST = 100;

  /**
   * Id 101 opens block 2: (101 - 1) / 50 = 2, so ids 101 through 150 are sent to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTMEDIALISTSCREEN = 101;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 102;

  private static final int LAYOUT_FRAGMENTPHONEPREFIXSEARCH = 103;

  private static final int LAYOUT_FRAGMENTPROFILE = 104;

  private static final int LAYOUT_FRAGMENTPROFILEGALLERY = 105;

  private static final int LAYOUT_FRAGMENTRECOVERPASSWORD = 106;

  private static final int LAYOUT_FRAGMENTROUTER = 107;

  private static final int LAYOUT_FRAGMENTSEARCH = 108;

  private static final int LAYOUT_FRAGMENTSETTINGS = 109;

  private static final int LAYOUT_FRAGMENTSETTINGSITEMSLIST = 110;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 111;

  private static final int LAYOUT_FRAGMENTUPLOAD = 112;

  private static final int LAYOUT_FRAGMENTUSERLIST = 113;

  private static final int LAYOUT_FRAGMENTUSERRELATIONSHIPS = 114;

  private static final int LAYOUT_FRAGMENTVERIFICATION = 115;

  private static final int LAYOUT_FRAGMENTVERIFYPHONE = 116;

  private static final int LAYOUT_FRAGMENTWALL = 117;

  private static final int LAYOUT_FRAGMENTWALLCONTAINER = 118;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 119;

  private static final int LAYOUT_FRAGMENTWELCOME = 120;

  private static final int LAYOUT_FRAGMENTWELCOMEPROFILE = 121;

  private static final int LAYOUT_LAYOUTEDITCOLLECTION = 122;

  private static final int LAYOUT_LAYOUTMEDIARECYCLERVIEW = 123;

  private static final int LAYOUT_NOTIFICATIONSSETTINGSFRAGMENT = 124;

  private static final int LAYOUT_ROWMARKETINGCONTENT = 125;

  private static final int LAYOUT_SKELETONGALLERYITEM = 126;

  private static final int LAYOUT_SKELETONHERO = 127;

  private static final int LAYOUT_SKELETONNOTIFICATIONCELL = 128;

  /**
   * Id 129 is the only layout that both getDataBinder overloads recognize. The single-view path
   * wraps its view in a one-element array before constructing the binding, and the View[] overload
   * has a case only for this id. Every other layout asked for through the array path comes back
   * null.
   */
  private static final int LAYOUT_VIEWCREDITBALANCE = 129;

  /**
   * Layout names starting with view_holder occupy 130 to 152 and span blocks 2 and 3: (150 - 1) /
   * 50 = 2 but (151 - 1) / 50 = 3. The last two of them are therefore in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWHOLDERBANNER2ACTIONSWALL = 130;

  private static final int LAYOUT_VIEWHOLDERCOLLECTION = 131;

  private static final int LAYOUT_VIEWHOLDERCURRENTCREDITS = 132;

  private static final int LAYOUT_VIEWHOLDERDROPITEM = 133;

  private static final int LAYOUT_VIEWHOLDERGALLERYSINGLEITEM = 134;

  private static final int LAYOUT_VIEWHOLDERHASHTAG = 135;

  private static final int LAYOUT_VIEWHOLDERHOWVOTINGWORKSROUNDCELL = 136;

  private static final int LAYOUT_VIEWHOLDERMEDIACARDVIEW = 137;

  private static final int LAYOUT_VIEWHOLDERMEDIADETAILITEM = 138;

  private static final int LAYOUT_VIEWHOLDERMEDIAVIDEODETAILVIEW = 139;

  private static final int LAYOUT_VIEWHOLDERNOTIFICATION = 140;

  private static final int LAYOUT_VIEWHOLDERNOTIFICATIONTITLE = 141;

  private static final int LAYOUT_VIEWHOLDERPHONEPREFIX = 142;

  private static final int LAYOUT_VIEWHOLDERPURCHASEPRODUCT = 143;

  private static final int LAYOUT_VIEWHOLDERSECTIONTITLEITEM = 144;

  private static final int LAYOUT_VIEWHOLDERSETTINGSITEM = 145;

  private static final int LAYOUT_VIEWHOLDERSKELETONITEM = 146;

  private static final int LAYOUT_VIEWHOLDERSQUAREIMAGETITLE = 147;

  private static final int LAYOUT_VIEWHOLDERUPLOADHASHTAGSITEM = 148;

  private static final int LAYOUT_VIEWHOLDERUSER = 149;

  /**
   * Id 150 closes block 2: (150 - 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_VIEWHOLDERUSERLISTSKELETONITEM = 150;

  /**
   * Id 151 opens block 3: (151 - 1) / 50 = 3, the highest index the dispatch switch in
   * getDataBinder handles. Ids from 201 up would compute index 4, which has no case there, and the
   * call would return null. Growing past 200 layouts therefore needs a fifth helper and a case 4
   * in the dispatch.
   */
  private static final int LAYOUT_VIEWHOLDERWALLCONTESTITEM = 151;

  private static final int LAYOUT_VIEWHOLDERWALLVIDEOAGORAITEM = 152;

  private static final int LAYOUT_VIEWNAVIGATIONBAR = 153;

  private static final int LAYOUT_VIEWSTICKYHEADER = 154;

  private static final int LAYOUT_VIEWTITLESUBTITLEIMAGE = 155;

  /**
   * Id 156 is the highest internal id. It equals the number of layouts registered and the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP, so the table is sized for every entry.
   */
  private static final int LAYOUT_VIEWVIDEOCONTROLLER = 156;

  /**
   * Maps each layout id from R.layout to its dense internal id. A key that was never put reads
   * back as 0, which is why no internal id uses 0. The table is filled once in the static block
   * below, and both getDataBinder overloads read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(156);

  static {
    // Each put pairs a layout id with its internal constant. A layout missing here is unknown to
    // getDataBinder even if a helper has a case for it: the lookup yields 0 and the method returns
    // null before any tag is read. The order of the puts does not affect lookups, but it follows
    // the constant numbering, which makes a skipped or duplicated entry easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_navigation, LAYOUT_ACTIVITYBASENAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover_selection, LAYOUT_ACTIVITYCOVERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trim_video, LAYOUT_ACTIVITYTRIMVIDEO);
    // There is only one put per layout, even for layouts with two tag variants such as this one.
    // The variant is chosen later from the view's tag, not from the layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_agora_button, LAYOUT_CUSTOMAGORABUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_agora_checkbox, LAYOUT_CUSTOMAGORACHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_agora_double_button, LAYOUT_CUSTOMAGORADOUBLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_agora_edit_text_view, LAYOUT_CUSTOMAGORAEDITTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_agora_notification_view, LAYOUT_CUSTOMAGORANOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_agora_popup_notification_view, LAYOUT_CUSTOMAGORAPOPUPNOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_banner, LAYOUT_CUSTOMAIBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_banner_2_actions, LAYOUT_CUSTOMAIBANNER2ACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_basic_photo_options_bar_view, LAYOUT_CUSTOMAIBASICPHOTOOPTIONSBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_blue_message_banner, LAYOUT_CUSTOMAIBLUEMESSAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_cell_list_view, LAYOUT_CUSTOMAICELLLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_contest_dialog, LAYOUT_CUSTOMAICONTESTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_contest_header, LAYOUT_CUSTOMAICONTESTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_contest_rounds, LAYOUT_CUSTOMAICONTESTROUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_default_contest_footer, LAYOUT_CUSTOMAIDEFAULTCONTESTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_dialog, LAYOUT_CUSTOMAIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_edit_text, LAYOUT_CUSTOMAIEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_follow_button, LAYOUT_CUSTOMAIFOLLOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_guess_button_view, LAYOUT_CUSTOMAIGUESSBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_guess_view, LAYOUT_CUSTOMAIGUESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_hashtag_cloud_view, LAYOUT_CUSTOMAIHASHTAGCLOUDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_header_text, LAYOUT_CUSTOMAIHEADERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_hero_contest_footer, LAYOUT_CUSTOMAIHEROCONTESTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_media_card_view, LAYOUT_CUSTOMAIMEDIACARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_media_card_view_carrussel, LAYOUT_CUSTOMAIMEDIACARDVIEWCARRUSSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_media_detail_view, LAYOUT_CUSTOMAIMEDIADETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_media_grid_view, LAYOUT_CUSTOMAIMEDIAGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_media_nft_button, LAYOUT_CUSTOMAIMEDIANFTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_media_score_view, LAYOUT_CUSTOMAIMEDIASCOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_media_video_detail_view, LAYOUT_CUSTOMAIMEDIAVIDEODETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_media_view, LAYOUT_CUSTOMAIMEDIAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_media_vote_view, LAYOUT_CUSTOMAIMEDIAVOTEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_modal_full_screen_image, LAYOUT_CUSTOMAIMODALFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_options_switch, LAYOUT_CUSTOMAIOPTIONSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_options_switch_card, LAYOUT_CUSTOMAIOPTIONSSWITCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_phone_number_view, LAYOUT_CUSTOMAIPHONENUMBERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_photo_contest_actions_bar_view, LAYOUT_CUSTOMAIPHOTOCONTESTACTIONSBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_photo_description_view, LAYOUT_CUSTOMAIPHOTODESCRIPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_photo_options_bar_view, LAYOUT_CUSTOMAIPHOTOOPTIONSBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_primary_button, LAYOUT_CUSTOMAIPRIMARYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_progress_bar_button, LAYOUT_CUSTOMAIPROGRESSBARBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_section_title, LAYOUT_CUSTOMAISECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_stars_counter_view, LAYOUT_CUSTOMAISTARSCOUNTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_tab_view, LAYOUT_CUSTOMAITABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_tab_view_layout, LAYOUT_CUSTOMAITABVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_timer_countdown, LAYOUT_CUSTOMAITIMERCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_user_view, LAYOUT_CUSTOMAIUSERVIEW);
    // The first entry whose internal id (51) belongs to the second block. From here on, the values
    // feed internalGetViewDataBinding1 until id 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_video_view, LAYOUT_CUSTOMAIVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ai_voting_contest_footer, LAYOUT_CUSTOMAIVOTINGCONTESTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_bottom_navigation_view, LAYOUT_CUSTOMBOTTOMNAVIGATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_contest_button, LAYOUT_CUSTOMCONTESTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_notification_view, LAYOUT_CUSTOMNOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_share_view, LAYOUT_CUSTOMSHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_short_contest, LAYOUT_CUSTOMSHORTCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_thankyou_view, LAYOUT_CUSTOMTHANKYOUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_contest_gallery_photo, LAYOUT_EMPTYVIEWCONTESTGALLERYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_search, LAYOUT_EMPTYVIEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_view_generic, LAYOUT_ERRORVIEWGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_player_cover_control_view, LAYOUT_EXOPLAYERCOVERCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agora_acces_account, LAYOUT_FRAGMENTAGORAACCESACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agora_login_signup, LAYOUT_FRAGMENTAGORALOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blog_categories, LAYOUT_FRAGMENTBLOGCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blogpost_list, LAYOUT_FRAGMENTBLOGPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cityofresidence, LAYOUT_FRAGMENTCITYOFRESIDENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collections, LAYOUT_FRAGMENTCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile, LAYOUT_FRAGMENTCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose, LAYOUT_FRAGMENTCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_conditions, LAYOUT_FRAGMENTCONTESTCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_detail, LAYOUT_FRAGMENTCONTESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_how_voting_works, LAYOUT_FRAGMENTCONTESTHOWVOTINGWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_list, LAYOUT_FRAGMENTCONTESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_phases, LAYOUT_FRAGMENTCONTESTPHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_prizes, LAYOUT_FRAGMENTCONTESTPRIZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_stages, LAYOUT_FRAGMENTCONTESTSTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contests_container, LAYOUT_FRAGMENTCONTESTSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_container, LAYOUT_FRAGMENTDISCOVERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_results, LAYOUT_FRAGMENTDISCOVERRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_search, LAYOUT_FRAGMENTDISCOVERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_email, LAYOUT_FRAGMENTEDITEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_phone_number, LAYOUT_FRAGMENTEDITPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_media_list, LAYOUT_FRAGMENTFEEDMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_contests, LAYOUT_FRAGMENTFILTERCONTESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_media, LAYOUT_FRAGMENTFULLSCREENMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_video, LAYOUT_FRAGMENTFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_credits_container, LAYOUT_FRAGMENTGETCREDITSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_credits_invites, LAYOUT_FRAGMENTGETCREDITSINVITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_credits_pay, LAYOUT_FRAGMENTGETCREDITSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guess_the_winner, LAYOUT_FRAGMENTGUESSTHEWINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hashtag_gallery, LAYOUT_FRAGMENTHASHTAGGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_maintenance, LAYOUT_FRAGMENTINMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_detail, LAYOUT_FRAGMENTMEDIADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_list, LAYOUT_FRAGMENTMEDIALIST);
    // From this entry (internal id 101) the values are sent to internalGetViewDataBinding2,
    // through id 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_list_screen, LAYOUT_FRAGMENTMEDIALISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_prefix_search, LAYOUT_FRAGMENTPHONEPREFIXSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_gallery, LAYOUT_FRAGMENTPROFILEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recover_password, LAYOUT_FRAGMENTRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router, LAYOUT_FRAGMENTROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_items_list, LAYOUT_FRAGMENTSETTINGSITEMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_list, LAYOUT_FRAGMENTUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_relationships, LAYOUT_FRAGMENTUSERRELATIONSHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification, LAYOUT_FRAGMENTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone, LAYOUT_FRAGMENTVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wall, LAYOUT_FRAGMENTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wall_container, LAYOUT_FRAGMENTWALLCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_profile, LAYOUT_FRAGMENTWELCOMEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_collection, LAYOUT_LAYOUTEDITCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_recyclerview, LAYOUT_LAYOUTMEDIARECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_settings_fragment, LAYOUT_NOTIFICATIONSSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_marketing_content, LAYOUT_ROWMARKETINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_gallery_item, LAYOUT_SKELETONGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_hero, LAYOUT_SKELETONHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_notification_cell, LAYOUT_SKELETONNOTIFICATIONCELL);
    // Internal id 129, the one layout also handled by the View[] overload of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_credit_balance, LAYOUT_VIEWCREDITBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_banner_2_actions_wall, LAYOUT_VIEWHOLDERBANNER2ACTIONSWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_collection, LAYOUT_VIEWHOLDERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_current_credits, LAYOUT_VIEWHOLDERCURRENTCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_drop_item, LAYOUT_VIEWHOLDERDROPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_gallery_single_item, LAYOUT_VIEWHOLDERGALLERYSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_hashtag, LAYOUT_VIEWHOLDERHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_how_voting_works_round_cell, LAYOUT_VIEWHOLDERHOWVOTINGWORKSROUNDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_media_card_view, LAYOUT_VIEWHOLDERMEDIACARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_media_detail_item, LAYOUT_VIEWHOLDERMEDIADETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_media_video_detail_view, LAYOUT_VIEWHOLDERMEDIAVIDEODETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_notification, LAYOUT_VIEWHOLDERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_notification_title, LAYOUT_VIEWHOLDERNOTIFICATIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_phone_prefix, LAYOUT_VIEWHOLDERPHONEPREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_purchase_product, LAYOUT_VIEWHOLDERPURCHASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_section_title_item, LAYOUT_VIEWHOLDERSECTIONTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_settings_item, LAYOUT_VIEWHOLDERSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_skeleton_item, LAYOUT_VIEWHOLDERSKELETONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_square_image_title, LAYOUT_VIEWHOLDERSQUAREIMAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_upload_hashtags_item, LAYOUT_VIEWHOLDERUPLOADHASHTAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_user, LAYOUT_VIEWHOLDERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_user_list_skeleton_item, LAYOUT_VIEWHOLDERUSERLISTSKELETONITEM);
    // From this entry (internal id 151) to the end, the values belong to
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_wall_contest_item, LAYOUT_VIEWHOLDERWALLCONTESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_wall_video_agora_item, LAYOUT_VIEWHOLDERWALLVIDEOAGORAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_bar, LAYOUT_VIEWNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sticky_header, LAYOUT_VIEWSTICKYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_subtitle_image, LAYOUT_VIEWTITLESUBTITLEIMAGE);
    // The last of 156 puts, matching the capacity passed to the SparseIntArray constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_controller, LAYOUT_VIEWVIDEOCONTROLLER);
  }

  /**
   * Builds the binding for a single root view. The layout id is first translated to an internal
   * id, and a result of 0 means the layout is not registered here, so the method returns null.
   * Otherwise the view's tag must be non-null. It is passed with the internal id to the helper
   * that owns the id's block, and that helper constructs the binding or throws
   * IllegalArgumentException when the tag matches no variant for the layout. Example: internal id
   * 75 gives (75 - 1) / 50 = 1 and goes to internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id reads back as 0 from SparseIntArray rather than raising an
    // exception. The check on the next line is therefore the only thing that separates known
    // layouts from unknown ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, only for registered layouts, and the same object is reused for every
      // comparison inside the chosen helper.
      final Object tag = view.getTag();
      // A null tag is rejected here, before dispatch. The helpers compare by calling equals on the
      // string literal, which simply returns false for null, so they would report an invalid tag
      // instead of a missing one. Unknown layouts never reach this check, so an untagged view for
      // an unregistered layout still gets null, not an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids
      int index = (localizedLayoutId - 1) / 50;
      // Index values 0 to 3 cover internal ids 1 to 200, more than the 156 in use. With the
      // current numbering, id 1 gives 0, id 50 gives 0, id 51 gives 1 and id 156 gives 155 / 50 =
      // 3. There is no default branch, so an index outside 0 to 3 would fall through to the final
      // return null.
      switch(index) {
        case 0: {
          // Ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 150.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Ids 151 to 200, of which only 151 to 156 are in use.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not registered in INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather
    // than throwing shows that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the tag with the exact string expected for
   * its layout, folder prefix and trailing "_0" included, and on a match constructs the binding
   * from the component and view it was given. A tag that matches no expected string throws
   * IllegalArgumentException naming the layout and the tag received. Every case either returns or
   * throws, so the final return null is reached only when the id lies outside this block.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The tag is compared by calling equals on the literal, and any Object can be set as a view
      // tag. A tag that is not a String therefore fails the comparison and reaches the throw, and
      // string concatenation puts its toString into the message.
      case  LAYOUT_ACTIVITYBASENAVIGATION: {
        if ("layout/activity_base_navigation_0".equals(tag)) {
          return new ActivityBaseNavigationBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the received tag, which shows which tag
        // reached this case. The exception leaves the method, so no binding is created for a
        // mismatched view.
        throw new IllegalArgumentException("The tag for activity_base_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOVERSELECTION: {
        if ("layout/activity_cover_selection_0".equals(tag)) {
          return new ActivityCoverSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cover_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIMVIDEO: {
        if ("layout/activity_trim_video_0".equals(tag)) {
          return new ActivityTrimVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trim_video is invalid. Received: " + tag);
      }
      // Two tag variants are accepted: the layout-v23 tag builds the V23 binding class and the
      // plain tag builds the base one. Both tests are exact equalities, so at most one can succeed
      // for a given tag, and their order does not change the result. Any third spelling ends in
      // the exception.
      case  LAYOUT_CUSTOMAGORABUTTON: {
        if ("layout-v23/custom_agora_button_0".equals(tag)) {
          return new CustomAgoraButtonBindingV23Impl(component, view);
        }
        if ("layout/custom_agora_button_0".equals(tag)) {
          return new CustomAgoraButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_agora_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAGORACHECKBOX: {
        if ("layout/custom_agora_checkbox_0".equals(tag)) {
          return new CustomAgoraCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_agora_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAGORADOUBLEBUTTON: {
        if ("layout/custom_agora_double_button_0".equals(tag)) {
          return new CustomAgoraDoubleButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_agora_double_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAGORAEDITTEXTVIEW: {
        if ("layout/custom_agora_edit_text_view_0".equals(tag)) {
          return new CustomAgoraEditTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_agora_edit_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAGORANOTIFICATIONVIEW: {
        if ("layout/custom_agora_notification_view_0".equals(tag)) {
          return new CustomAgoraNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_agora_notification_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAGORAPOPUPNOTIFICATIONVIEW: {
        if ("layout/custom_agora_popup_notification_view_0".equals(tag)) {
          return new CustomAgoraPopupNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_agora_popup_notification_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIBANNER: {
        if ("layout/custom_ai_banner_0".equals(tag)) {
          return new CustomAiBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIBANNER2ACTIONS: {
        if ("layout/custom_ai_banner_2_actions_0".equals(tag)) {
          return new CustomAiBanner2ActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_banner_2_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIBASICPHOTOOPTIONSBARVIEW: {
        if ("layout/custom_ai_basic_photo_options_bar_view_0".equals(tag)) {
          return new CustomAiBasicPhotoOptionsBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_basic_photo_options_bar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIBLUEMESSAGEBANNER: {
        if ("layout/custom_ai_blue_message_banner_0".equals(tag)) {
          return new CustomAiBlueMessageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_blue_message_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAICELLLISTVIEW: {
        if ("layout/custom_ai_cell_list_view_0".equals(tag)) {
          return new CustomAiCellListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_cell_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAICONTESTDIALOG: {
        if ("layout/custom_ai_contest_dialog_0".equals(tag)) {
          return new CustomAiContestDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_contest_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAICONTESTHEADER: {
        if ("layout/custom_ai_contest_header_0".equals(tag)) {
          return new CustomAiContestHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_contest_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAICONTESTROUNDS: {
        if ("layout/custom_ai_contest_rounds_0".equals(tag)) {
          return new CustomAiContestRoundsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_contest_rounds is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIDEFAULTCONTESTFOOTER: {
        if ("layout/custom_ai_default_contest_footer_0".equals(tag)) {
          return new CustomAiDefaultContestFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_default_contest_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIDIALOG: {
        if ("layout/custom_ai_dialog_0".equals(tag)) {
          return new CustomAiDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_dialog is invalid. Received: " + tag);
      }
      // Same two-variant pattern as id 4: the layout-v23 tag selects
      // CustomAiEditTextBindingV23Impl and the plain tag selects CustomAiEditTextBindingImpl.
      case  LAYOUT_CUSTOMAIEDITTEXT: {
        if ("layout-v23/custom_ai_edit_text_0".equals(tag)) {
          return new CustomAiEditTextBindingV23Impl(component, view);
        }
        if ("layout/custom_ai_edit_text_0".equals(tag)) {
          return new CustomAiEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIFOLLOWBUTTON: {
        if ("layout/custom_ai_follow_button_0".equals(tag)) {
          return new CustomAiFollowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_follow_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIGUESSBUTTONVIEW: {
        if ("layout/custom_ai_guess_button_view_0".equals(tag)) {
          return new CustomAiGuessButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_guess_button_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIGUESSVIEW: {
        if ("layout/custom_ai_guess_view_0".equals(tag)) {
          return new CustomAiGuessViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_guess_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIHASHTAGCLOUDVIEW: {
        if ("layout/custom_ai_hashtag_cloud_view_0".equals(tag)) {
          return new CustomAiHashtagCloudViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_hashtag_cloud_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIHEADERTEXT: {
        if ("layout/custom_ai_header_text_0".equals(tag)) {
          return new CustomAiHeaderTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_header_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIHEROCONTESTFOOTER: {
        if ("layout/custom_ai_hero_contest_footer_0".equals(tag)) {
          return new CustomAiHeroContestFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_hero_contest_footer is invalid. Received: " + tag);
      }
      // A case with two tags where the plain tag is tested first. Swapping the two if blocks would
      // not change which binding is built, because the two tags differ in their folder prefix and
      // cannot both equal one value.
      case  LAYOUT_CUSTOMAIMEDIACARDVIEW: {
        if ("layout/custom_ai_media_card_view_0".equals(tag)) {
          return new CustomAiMediaCardViewBindingImpl(component, view);
        }
        if ("layout-v23/custom_ai_media_card_view_0".equals(tag)) {
          return new CustomAiMediaCardViewBindingV23Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_media_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIMEDIACARDVIEWCARRUSSEL: {
        if ("layout/custom_ai_media_card_view_carrussel_0".equals(tag)) {
          return new CustomAiMediaCardViewCarrusselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_media_card_view_carrussel is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIMEDIADETAILVIEW: {
        if ("layout/custom_ai_media_detail_view_0".equals(tag)) {
          return new CustomAiMediaDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_media_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIMEDIAGRIDVIEW: {
        if ("layout/custom_ai_media_grid_view_0".equals(tag)) {
          return new CustomAiMediaGridViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_media_grid_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIMEDIANFTBUTTON: {
        if ("layout/custom_ai_media_nft_button_0".equals(tag)) {
          return new CustomAiMediaNftButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_media_nft_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIMEDIASCOREVIEW: {
        if ("layout/custom_ai_media_score_view_0".equals(tag)) {
          return new CustomAiMediaScoreViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_media_score_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIMEDIAVIDEODETAILVIEW: {
        if ("layout/custom_ai_media_video_detail_view_0".equals(tag)) {
          return new CustomAiMediaVideoDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_media_video_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIMEDIAVIEW: {
        if ("layout/custom_ai_media_view_0".equals(tag)) {
          return new CustomAiMediaViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_media_view is invalid. Received: " + tag);
      }
      // Two variants again, with the v23 tag building CustomAiMediaVoteViewBindingV23Impl. Any
      // other tag, including the tag of a different layout, ends in the exception below.
      case  LAYOUT_CUSTOMAIMEDIAVOTEVIEW: {
        if ("layout/custom_ai_media_vote_view_0".equals(tag)) {
          return new CustomAiMediaVoteViewBindingImpl(component, view);
        }
        if ("layout-v23/custom_ai_media_vote_view_0".equals(tag)) {
          return new CustomAiMediaVoteViewBindingV23Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_media_vote_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIMODALFULLSCREENIMAGE: {
        if ("layout/custom_ai_modal_full_screen_image_0".equals(tag)) {
          return new CustomAiModalFullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_modal_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIOPTIONSSWITCH: {
        if ("layout/custom_ai_options_switch_0".equals(tag)) {
          return new CustomAiOptionsSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_options_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIOPTIONSSWITCHCARD: {
        if ("layout/custom_ai_options_switch_card_0".equals(tag)) {
          return new CustomAiOptionsSwitchCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_options_switch_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIPHONENUMBERVIEW: {
        if ("layout/custom_ai_phone_number_view_0".equals(tag)) {
          return new CustomAiPhoneNumberViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_phone_number_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIPHOTOCONTESTACTIONSBARVIEW: {
        if ("layout/custom_ai_photo_contest_actions_bar_view_0".equals(tag)) {
          return new CustomAiPhotoContestActionsBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_photo_contest_actions_bar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIPHOTODESCRIPTIONVIEW: {
        if ("layout/custom_ai_photo_description_view_0".equals(tag)) {
          return new CustomAiPhotoDescriptionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_photo_description_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIPHOTOOPTIONSBARVIEW: {
        if ("layout/custom_ai_photo_options_bar_view_0".equals(tag)) {
          return new CustomAiPhotoOptionsBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_photo_options_bar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIPRIMARYBUTTON: {
        if ("layout/custom_ai_primary_button_0".equals(tag)) {
          return new CustomAiPrimaryButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_primary_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIPROGRESSBARBUTTON: {
        if ("layout/custom_ai_progress_bar_button_0".equals(tag)) {
          return new CustomAiProgressBarButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_progress_bar_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAISECTIONTITLE: {
        if ("layout/custom_ai_section_title_0".equals(tag)) {
          return new CustomAiSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAISTARSCOUNTERVIEW: {
        if ("layout/custom_ai_stars_counter_view_0".equals(tag)) {
          return new CustomAiStarsCounterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_stars_counter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAITABVIEW: {
        if ("layout/custom_ai_tab_view_0".equals(tag)) {
          return new CustomAiTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAITABVIEWLAYOUT: {
        if ("layout/custom_ai_tab_view_layout_0".equals(tag)) {
          return new CustomAiTabViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_tab_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAITIMERCOUNTDOWN: {
        if ("layout/custom_ai_timer_countdown_0".equals(tag)) {
          return new CustomAiTimerCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_timer_countdown is invalid. Received: " + tag);
      }
      // The last case of block 0 (internal id 50). The next id, 51, is handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_CUSTOMAIUSERVIEW: {
        if ("layout/custom_ai_user_view_0".equals(tag)) {
          return new CustomAiUserViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_user_view is invalid. Received: " + tag);
      }
    }
    // Reachable only if this helper gets an internal id outside 1 to 50. getDataBinder sends only
    // ids whose block index is 0, so with the current numbering this line is reached only for an
    // id that has no case here.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same tag check as the first helper: an exact match
   * constructs the binding, a mismatch throws, and the trailing return null covers only ids
   * outside the block. A case placed here for an id from another block would never be reached,
   * because getDataBinder picks the helper by block index before any switch runs.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The first case of block 1: (51 - 1) / 50 = 1.
      case  LAYOUT_CUSTOMAIVIDEOVIEW: {
        if ("layout/custom_ai_video_view_0".equals(tag)) {
          return new CustomAiVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMAIVOTINGCONTESTFOOTER: {
        if ("layout/custom_ai_voting_contest_footer_0".equals(tag)) {
          return new CustomAiVotingContestFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ai_voting_contest_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMBOTTOMNAVIGATIONVIEW: {
        if ("layout/custom_bottom_navigation_view_0".equals(tag)) {
          return new CustomBottomNavigationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_bottom_navigation_view is invalid. Received: " + tag);
      }
      // The only layout with two tag variants outside block 0. The plain tag builds
      // CustomContestButtonBindingImpl and the layout-v23 tag builds
      // CustomContestButtonBindingV23Impl. Both tags are also keys in InnerLayoutIdLookup with the
      // same layout id.
      case  LAYOUT_CUSTOMCONTESTBUTTON: {
        if ("layout/custom_contest_button_0".equals(tag)) {
          return new CustomContestButtonBindingImpl(component, view);
        }
        if ("layout-v23/custom_contest_button_0".equals(tag)) {
          return new CustomContestButtonBindingV23Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_contest_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNOTIFICATIONVIEW: {
        if ("layout/custom_notification_view_0".equals(tag)) {
          return new CustomNotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_notification_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSHAREVIEW: {
        if ("layout/custom_share_view_0".equals(tag)) {
          return new CustomShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_share_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSHORTCONTEST: {
        if ("layout/custom_short_contest_0".equals(tag)) {
          return new CustomShortContestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_short_contest is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTHANKYOUVIEW: {
        if ("layout/custom_thankyou_view_0".equals(tag)) {
          return new CustomThankyouViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_thankyou_view is invalid. Received: " + tag);
      }
      // Id 59: (59 - 1) / 50 = 1, so its case sits in this helper, like every id between 51 and
      // 100.
      case  LAYOUT_EMPTYVIEWCONTESTGALLERYPHOTO: {
        if ("layout/empty_view_contest_gallery_photo_0".equals(tag)) {
          return new EmptyViewContestGalleryPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_contest_gallery_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYVIEWSEARCH: {
        if ("layout/empty_view_search_0".equals(tag)) {
          return new EmptyViewSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORVIEWGENERIC: {
        if ("layout/error_view_generic_0".equals(tag)) {
          return new ErrorViewGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_view_generic is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOPLAYERCOVERCONTROLVIEW: {
        if ("layout/exo_player_cover_control_view_0".equals(tag)) {
          return new ExoPlayerCoverControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_player_cover_control_view is invalid. Received: " + tag);
      }
      // The first layout whose name starts with fragment (id 63). This run continues into the next
      // helper from id 101 on.
      case  LAYOUT_FRAGMENTAGORAACCESACCOUNT: {
        if ("layout/fragment_agora_acces_account_0".equals(tag)) {
          return new FragmentAgoraAccesAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agora_acces_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGORALOGINSIGNUP: {
        if ("layout/fragment_agora_login_signup_0".equals(tag)) {
          return new FragmentAgoraLoginSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agora_login_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOGCATEGORIES: {
        if ("layout/fragment_blog_categories_0".equals(tag)) {
          return new FragmentBlogCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOGPOSTLIST: {
        if ("layout/fragment_blogpost_list_0".equals(tag)) {
          return new FragmentBlogpostListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blogpost_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYOFRESIDENCE: {
        if ("layout/fragment_cityofresidence_0".equals(tag)) {
          return new FragmentCityofresidenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cityofresidence is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONS: {
        if ("layout/fragment_collections_0".equals(tag)) {
          return new FragmentCollectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collections is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPLETEPROFILE: {
        if ("layout/fragment_complete_profile_0".equals(tag)) {
          return new FragmentCompleteProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_complete_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPOSE: {
        if ("layout/fragment_compose_0".equals(tag)) {
          return new FragmentComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compose is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTCONDITIONS: {
        if ("layout/fragment_contest_conditions_0".equals(tag)) {
          return new FragmentContestConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTDETAIL: {
        if ("layout/fragment_contest_detail_0".equals(tag)) {
          return new FragmentContestDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTHOWVOTINGWORKS: {
        if ("layout/fragment_contest_how_voting_works_0".equals(tag)) {
          return new FragmentContestHowVotingWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_how_voting_works is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTLIST: {
        if ("layout/fragment_contest_list_0".equals(tag)) {
          return new FragmentContestListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTPHASES: {
        if ("layout/fragment_contest_phases_0".equals(tag)) {
          return new FragmentContestPhasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_phases is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTPRIZES: {
        if ("layout/fragment_contest_prizes_0".equals(tag)) {
          return new FragmentContestPrizesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_prizes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTSTAGES: {
        if ("layout/fragment_contest_stages_0".equals(tag)) {
          return new FragmentContestStagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_stages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTSCONTAINER: {
        if ("layout/fragment_contests_container_0".equals(tag)) {
          return new FragmentContestsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contests_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVER: {
        if ("layout/fragment_discover_0".equals(tag)) {
          return new FragmentDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERCONTAINER: {
        if ("layout/fragment_discover_container_0".equals(tag)) {
          return new FragmentDiscoverContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERRESULTS: {
        if ("layout/fragment_discover_results_0".equals(tag)) {
          return new FragmentDiscoverResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERSEARCH: {
        if ("layout/fragment_discover_search_0".equals(tag)) {
          return new FragmentDiscoverSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITEMAIL: {
        if ("layout/fragment_edit_email_0".equals(tag)) {
          return new FragmentEditEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPHONENUMBER: {
        if ("layout/fragment_edit_phone_number_0".equals(tag)) {
          return new FragmentEditPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTY: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new FragmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDMEDIALIST: {
        if ("layout/fragment_feed_media_list_0".equals(tag)) {
          return new FragmentFeedMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_media_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERCONTESTS: {
        if ("layout/fragment_filter_contests_0".equals(tag)) {
          return new FragmentFilterContestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_contests is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
        if ("layout/fragment_full_screen_image_0".equals(tag)) {
          return new FragmentFullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSCREENMEDIA: {
        if ("layout/fragment_full_screen_media_0".equals(tag)) {
          return new FragmentFullScreenMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_media is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSCREENVIDEO: {
        if ("layout/fragment_full_screen_video_0".equals(tag)) {
          return new FragmentFullScreenVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETCREDITSCONTAINER: {
        if ("layout/fragment_get_credits_container_0".equals(tag)) {
          return new FragmentGetCreditsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_credits_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETCREDITSINVITES: {
        if ("layout/fragment_get_credits_invites_0".equals(tag)) {
          return new FragmentGetCreditsInvitesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_credits_invites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETCREDITSPAY: {
        if ("layout/fragment_get_credits_pay_0".equals(tag)) {
          return new FragmentGetCreditsPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_credits_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUESSTHEWINNER: {
        if ("layout/fragment_guess_the_winner_0".equals(tag)) {
          return new FragmentGuessTheWinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guess_the_winner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHASHTAGGALLERY: {
        if ("layout/fragment_hashtag_gallery_0".equals(tag)) {
          return new FragmentHashtagGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hashtag_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINMAINTENANCE: {
        if ("layout/fragment_in_maintenance_0".equals(tag)) {
          return new FragmentInMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIADETAIL: {
        if ("layout/fragment_media_detail_0".equals(tag)) {
          return new FragmentMediaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_detail is invalid. Received: " + tag);
      }
      // The last case of block 1 (internal id 100). Id 101 starts internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTMEDIALIST: {
        if ("layout/fragment_media_list_0".equals(tag)) {
          return new FragmentMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_list is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 51 to 100, since each case above either returns or throws.
    return null;
  }

  /**
   * Handles internal ids 101 to 150. Apart from wrapping a single view in an array for id 129, its
   * cases check tags the same way as the earlier helpers: exact match builds, mismatch throws, and
   * ids outside the block fall through to null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The first case of block 2: (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTMEDIALISTSCREEN: {
        if ("layout/fragment_media_list_screen_0".equals(tag)) {
          return new FragmentMediaListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEPREFIXSEARCH: {
        if ("layout/fragment_phone_prefix_search_0".equals(tag)) {
          return new FragmentPhonePrefixSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_prefix_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEGALLERY: {
        if ("layout/fragment_profile_gallery_0".equals(tag)) {
          return new FragmentProfileGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOVERPASSWORD: {
        if ("layout/fragment_recover_password_0".equals(tag)) {
          return new FragmentRecoverPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recover_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTER: {
        if ("layout/fragment_router_0".equals(tag)) {
          return new FragmentRouterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_router is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSITEMSLIST: {
        if ("layout/fragment_settings_items_list_0".equals(tag)) {
          return new FragmentSettingsItemsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_items_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
        if ("layout/fragment_subscriptions_0".equals(tag)) {
          return new FragmentSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOAD: {
        if ("layout/fragment_upload_0".equals(tag)) {
          return new FragmentUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERLIST: {
        if ("layout/fragment_user_list_0".equals(tag)) {
          return new FragmentUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERRELATIONSHIPS: {
        if ("layout/fragment_user_relationships_0".equals(tag)) {
          return new FragmentUserRelationshipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_relationships is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFICATION: {
        if ("layout/fragment_verification_0".equals(tag)) {
          return new FragmentVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYPHONE: {
        if ("layout/fragment_verify_phone_0".equals(tag)) {
          return new FragmentVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALL: {
        if ("layout/fragment_wall_0".equals(tag)) {
          return new FragmentWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLCONTAINER: {
        if ("layout/fragment_wall_container_0".equals(tag)) {
          return new FragmentWallContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wall_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      // Internal id 121, the last layout whose name starts with fragment.
      case  LAYOUT_FRAGMENTWELCOMEPROFILE: {
        if ("layout/fragment_welcome_profile_0".equals(tag)) {
          return new FragmentWelcomeProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITCOLLECTION: {
        if ("layout/layout_edit_collection_0".equals(tag)) {
          return new LayoutEditCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEDIARECYCLERVIEW: {
        if ("layout/layout_media_recyclerview_0".equals(tag)) {
          return new LayoutMediaRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_media_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSSETTINGSFRAGMENT: {
        if ("layout/notifications_settings_fragment_0".equals(tag)) {
          return new NotificationsSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMARKETINGCONTENT: {
        if ("layout/row_marketing_content_0".equals(tag)) {
          return new RowMarketingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_marketing_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONGALLERYITEM: {
        if ("layout/skeleton_gallery_item_0".equals(tag)) {
          return new SkeletonGalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONHERO: {
        if ("layout/skeleton_hero_0".equals(tag)) {
          return new SkeletonHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_hero is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONNOTIFICATIONCELL: {
        if ("layout/skeleton_notification_cell_0".equals(tag)) {
          return new SkeletonNotificationCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_notification_cell is invalid. Received: " + tag);
      }
      // Id 129 is built through a constructor that takes a View array. The single root view is
      // wrapped as a one-element array, so this path and the View[] overload of getDataBinder
      // build the binding with the same constructor.
      case  LAYOUT_VIEWCREDITBALANCE: {
        if ("layout/view_credit_balance_0".equals(tag)) {
          return new ViewCreditBalanceBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_credit_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERBANNER2ACTIONSWALL: {
        if ("layout/view_holder_banner_2_actions_wall_0".equals(tag)) {
          return new ViewHolderBanner2ActionsWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_banner_2_actions_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCOLLECTION: {
        if ("layout/view_holder_collection_0".equals(tag)) {
          return new ViewHolderCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCURRENTCREDITS: {
        if ("layout/view_holder_current_credits_0".equals(tag)) {
          return new ViewHolderCurrentCreditsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_current_credits is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDROPITEM: {
        if ("layout/view_holder_drop_item_0".equals(tag)) {
          return new ViewHolderDropItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_drop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGALLERYSINGLEITEM: {
        if ("layout/view_holder_gallery_single_item_0".equals(tag)) {
          return new ViewHolderGallerySingleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_gallery_single_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHASHTAG: {
        if ("layout/view_holder_hashtag_0".equals(tag)) {
          return new ViewHolderHashtagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_hashtag is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOWVOTINGWORKSROUNDCELL: {
        if ("layout/view_holder_how_voting_works_round_cell_0".equals(tag)) {
          return new ViewHolderHowVotingWorksRoundCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_how_voting_works_round_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMEDIACARDVIEW: {
        if ("layout/view_holder_media_card_view_0".equals(tag)) {
          return new ViewHolderMediaCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_media_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMEDIADETAILITEM: {
        if ("layout/view_holder_media_detail_item_0".equals(tag)) {
          return new ViewHolderMediaDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_media_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMEDIAVIDEODETAILVIEW: {
        if ("layout/view_holder_media_video_detail_view_0".equals(tag)) {
          return new ViewHolderMediaVideoDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_media_video_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERNOTIFICATION: {
        if ("layout/view_holder_notification_0".equals(tag)) {
          return new ViewHolderNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERNOTIFICATIONTITLE: {
        if ("layout/view_holder_notification_title_0".equals(tag)) {
          return new ViewHolderNotificationTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_notification_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPHONEPREFIX: {
        if ("layout/view_holder_phone_prefix_0".equals(tag)) {
          return new ViewHolderPhonePrefixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_phone_prefix is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPURCHASEPRODUCT: {
        if ("layout-v23/view_holder_purchase_product_0".equals(tag)) {
          return new ViewHolderPurchaseProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_purchase_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSECTIONTITLEITEM: {
        if ("layout/view_holder_section_title_item_0".equals(tag)) {
          return new ViewHolderSectionTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_section_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSETTINGSITEM: {
        if ("layout/view_holder_settings_item_0".equals(tag)) {
          return new ViewHolderSettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSKELETONITEM: {
        if ("layout/view_holder_skeleton_item_0".equals(tag)) {
          return new ViewHolderSkeletonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_skeleton_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSQUAREIMAGETITLE: {
        if ("layout/view_holder_square_image_title_0".equals(tag)) {
          return new ViewHolderSquareImageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_square_image_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERUPLOADHASHTAGSITEM: {
        if ("layout/view_holder_upload_hashtags_item_0".equals(tag)) {
          return new ViewHolderUploadHashtagsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_upload_hashtags_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERUSER: {
        if ("layout/view_holder_user_0".equals(tag)) {
          return new ViewHolderUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_user is invalid. Received: " + tag);
      }
      // The last case of block 2 (internal id 150).
      case  LAYOUT_VIEWHOLDERUSERLISTSKELETONITEM: {
        if ("layout/view_holder_user_list_skeleton_item_0".equals(tag)) {
          return new ViewHolderUserListSkeletonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_user_list_skeleton_item is invalid. Received: " + tag);
      }
    }
    // Reachable only for ids outside 101 to 150.
    return null;
  }

  /**
   * Handles internal ids 151 to 156, the end of the numbering. Block 3 has room up to id 200
   * before getDataBinder would need a fifth helper and another dispatch case.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // (151 - 1) / 50 = 3 brings the first of these six ids here.
      case  LAYOUT_VIEWHOLDERWALLCONTESTITEM: {
        if ("layout/view_holder_wall_contest_item_0".equals(tag)) {
          return new ViewHolderWallContestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_wall_contest_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERWALLVIDEOAGORAITEM: {
        if ("layout/view_holder_wall_video_agora_item_0".equals(tag)) {
          return new ViewHolderWallVideoAgoraItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_wall_video_agora_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNAVIGATIONBAR: {
        if ("layout/view_navigation_bar_0".equals(tag)) {
          return new ViewNavigationBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_navigation_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTICKYHEADER: {
        if ("layout/view_sticky_header_0".equals(tag)) {
          return new ViewStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticky_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLESUBTITLEIMAGE: {
        if ("layout/view_title_subtitle_image_0".equals(tag)) {
          return new ViewTitleSubtitleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_subtitle_image is invalid. Received: " + tag);
      }
      // Internal id 156, the highest in use.
      case  LAYOUT_VIEWVIDEOCONTROLLER: {
        if ("layout/view_video_controller_0".equals(tag)) {
          return new ViewVideoControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_controller is invalid. Received: " + tag);
      }
    }
    // Reachable only for ids outside 151 to 156.
    return null;
  }

  /**
   * Builds a binding from several root views, using the tag of the first one. Only internal id 129
   * has a case. For any other registered layout the tag is still checked for null, but the result
   * is null, and unregistered layouts also give null. A tag mismatch for id 129 throws
   * IllegalArgumentException, as in the single-view path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once. Without this guard, views[0] below would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload: 0 means the layout is not registered here, and
    // the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views play no part in choosing or
      // checking the binding, and a null entry after the first is not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch uses the internal id directly, without the block arithmetic, because only one
      // layout is handled on this path.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWCREDITBALANCE: {
          if ("layout/view_credit_balance_0".equals(tag)) {
            // The whole array is passed to the constructor, not just the first view whose tag was
            // checked.
            return new ViewCreditBalanceBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_credit_balance is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag back to its layout id, the reverse of the check in getDataBinder. Both
   * variants of a layout with two tags, such as "layout/custom_agora_button_0" and
   * "layout-v23/custom_agora_button_0", return the same layout id, so the variant is lost in this
   * direction. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Early exit for null. HashMap would accept null as a key and return null, so the result would
    // be 0 either way, but this also skips the lookup and, if InnerLayoutIdLookup has not been
    // used yet, its initialization.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning a null Integer as int would throw
    // NullPointerException for any tag not in the table, so an unknown tag gives 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a numeric binding variable id to its name through InnerBrLookup. Only ids 0 and 1 are
   * known. Any other id returns null, because SparseArray.get yields null for a missing key, and
   * nothing here replaces that null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. Each call builds a new list with new
    // mapper instances, and nothing is cached in this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evdedex.agoraimages.developerview.DataBinderMapperImpl());
    result.add(new com.bellato.smsconfirmationview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from numeric ids to binding variable names. As a nested class, its static
   * block runs on first access to sKeys, which happens only when convertBrIdToString is called,
   * not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to the name "_all" and id 1 to "path". convertBrIdToString returns these strings
      // as they are.
      sKeys.put(0, "_all");
      sKeys.put(1, "path");
    }
  }

  /**
   * Holds the table from tags to layout ids used by getLayoutId. Like InnerBrLookup, it is
   * initialized on first access to sKeys, so its 161 entries are created only once a tag is looked
   * up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 161 is the number of keys below: one tag for each of the 156 layouts, plus a
     * second, layout-v23 tag for each of the five layouts with two variants (ids 4, 20, 27, 35 and
     * 54), so 156 + 5 = 161.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(161);

    static {
      // Keys are the full tag strings, folder prefix and "_0" suffix included. They must match the
      // literals in the helper switches character for character. A key that differs would make
      // getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_base_navigation_0", com.evdedex.agoraimages.R.layout.activity_base_navigation);
      sKeys.put("layout/activity_cover_selection_0", com.evdedex.agoraimages.R.layout.activity_cover_selection);
      sKeys.put("layout/activity_trim_video_0", com.evdedex.agoraimages.R.layout.activity_trim_video);
      // The two custom_agora_button keys share one value, so a lookup cannot tell which variant
      // the tag named. That difference exists only in getDataBinder, where each tag builds its own
      // binding class.
      sKeys.put("layout-v23/custom_agora_button_0", com.evdedex.agoraimages.R.layout.custom_agora_button);
      sKeys.put("layout/custom_agora_button_0", com.evdedex.agoraimages.R.layout.custom_agora_button);
      sKeys.put("layout/custom_agora_checkbox_0", com.evdedex.agoraimages.R.layout.custom_agora_checkbox);
      sKeys.put("layout/custom_agora_double_button_0", com.evdedex.agoraimages.R.layout.custom_agora_double_button);
      sKeys.put("layout/custom_agora_edit_text_view_0", com.evdedex.agoraimages.R.layout.custom_agora_edit_text_view);
      sKeys.put("layout/custom_agora_notification_view_0", com.evdedex.agoraimages.R.layout.custom_agora_notification_view);
      sKeys.put("layout/custom_agora_popup_notification_view_0", com.evdedex.agoraimages.R.layout.custom_agora_popup_notification_view);
      sKeys.put("layout/custom_ai_banner_0", com.evdedex.agoraimages.R.layout.custom_ai_banner);
      sKeys.put("layout/custom_ai_banner_2_actions_0", com.evdedex.agoraimages.R.layout.custom_ai_banner_2_actions);
      sKeys.put("layout/custom_ai_basic_photo_options_bar_view_0", com.evdedex.agoraimages.R.layout.custom_ai_basic_photo_options_bar_view);
      sKeys.put("layout/custom_ai_blue_message_banner_0", com.evdedex.agoraimages.R.layout.custom_ai_blue_message_banner);
      sKeys.put("layout/custom_ai_cell_list_view_0", com.evdedex.agoraimages.R.layout.custom_ai_cell_list_view);
      sKeys.put("layout/custom_ai_contest_dialog_0", com.evdedex.agoraimages.R.layout.custom_ai_contest_dialog);
      sKeys.put("layout/custom_ai_contest_header_0", com.evdedex.agoraimages.R.layout.custom_ai_contest_header);
      sKeys.put("layout/custom_ai_contest_rounds_0", com.evdedex.agoraimages.R.layout.custom_ai_contest_rounds);
      sKeys.put("layout/custom_ai_default_contest_footer_0", com.evdedex.agoraimages.R.layout.custom_ai_default_contest_footer);
      sKeys.put("layout/custom_ai_dialog_0", com.evdedex.agoraimages.R.layout.custom_ai_dialog);
      sKeys.put("layout-v23/custom_ai_edit_text_0", com.evdedex.agoraimages.R.layout.custom_ai_edit_text);
      sKeys.put("layout/custom_ai_edit_text_0", com.evdedex.agoraimages.R.layout.custom_ai_edit_text);
      sKeys.put("layout/custom_ai_follow_button_0", com.evdedex.agoraimages.R.layout.custom_ai_follow_button);
      sKeys.put("layout/custom_ai_guess_button_view_0", com.evdedex.agoraimages.R.layout.custom_ai_guess_button_view);
      sKeys.put("layout/custom_ai_guess_view_0", com.evdedex.agoraimages.R.layout.custom_ai_guess_view);
      sKeys.put("layout/custom_ai_hashtag_cloud_view_0", com.evdedex.agoraimages.R.layout.custom_ai_hashtag_cloud_view);
      sKeys.put("layout/custom_ai_header_text_0", com.evdedex.agoraimages.R.layout.custom_ai_header_text);
      sKeys.put("layout/custom_ai_hero_contest_footer_0", com.evdedex.agoraimages.R.layout.custom_ai_hero_contest_footer);
      sKeys.put("layout/custom_ai_media_card_view_0", com.evdedex.agoraimages.R.layout.custom_ai_media_card_view);
      // The second key for layout id 27. Its value is the same as the plain key on the line above.
      sKeys.put("layout-v23/custom_ai_media_card_view_0", com.evdedex.agoraimages.R.layout.custom_ai_media_card_view);
      sKeys.put("layout/custom_ai_media_card_view_carrussel_0", com.evdedex.agoraimages.R.layout.custom_ai_media_card_view_carrussel);
      sKeys.put("layout/custom_ai_media_detail_view_0", com.evdedex.agoraimages.R.layout.custom_ai_media_detail_view);
      sKeys.put("layout/custom_ai_media_grid_view_0", com.evdedex.agoraimages.R.layout.custom_ai_media_grid_view);
      sKeys.put("layout/custom_ai_media_nft_button_0", com.evdedex.agoraimages.R.layout.custom_ai_media_nft_button);
      sKeys.put("layout/custom_ai_media_score_view_0", com.evdedex.agoraimages.R.layout.custom_ai_media_score_view);
      sKeys.put("layout/custom_ai_media_video_detail_view_0", com.evdedex.agoraimages.R.layout.custom_ai_media_video_detail_view);
      sKeys.put("layout/custom_ai_media_view_0", com.evdedex.agoraimages.R.layout.custom_ai_media_view);
      sKeys.put("layout/custom_ai_media_vote_view_0", com.evdedex.agoraimages.R.layout.custom_ai_media_vote_view);
      // The second key for layout id 35, with the same value as its plain key.
      sKeys.put("layout-v23/custom_ai_media_vote_view_0", com.evdedex.agoraimages.R.layout.custom_ai_media_vote_view);
      sKeys.put("layout/custom_ai_modal_full_screen_image_0", com.evdedex.agoraimages.R.layout.custom_ai_modal_full_screen_image);
      sKeys.put("layout/custom_ai_options_switch_0", com.evdedex.agoraimages.R.layout.custom_ai_options_switch);
      sKeys.put("layout/custom_ai_options_switch_card_0", com.evdedex.agoraimages.R.layout.custom_ai_options_switch_card);
      sKeys.put("layout/custom_ai_phone_number_view_0", com.evdedex.agoraimages.R.layout.custom_ai_phone_number_view);
      sKeys.put("layout/custom_ai_photo_contest_actions_bar_view_0", com.evdedex.agoraimages.R.layout.custom_ai_photo_contest_actions_bar_view);
      sKeys.put("layout/custom_ai_photo_description_view_0", com.evdedex.agoraimages.R.layout.custom_ai_photo_description_view);
      sKeys.put("layout/custom_ai_photo_options_bar_view_0", com.evdedex.agoraimages.R.layout.custom_ai_photo_options_bar_view);
      sKeys.put("layout/custom_ai_primary_button_0", com.evdedex.agoraimages.R.layout.custom_ai_primary_button);
      sKeys.put("layout/custom_ai_progress_bar_button_0", com.evdedex.agoraimages.R.layout.custom_ai_progress_bar_button);
      sKeys.put("layout/custom_ai_section_title_0", com.evdedex.agoraimages.R.layout.custom_ai_section_title);
      sKeys.put("layout/custom_ai_stars_counter_view_0", com.evdedex.agoraimages.R.layout.custom_ai_stars_counter_view);
      sKeys.put("layout/custom_ai_tab_view_0", com.evdedex.agoraimages.R.layout.custom_ai_tab_view);
      sKeys.put("layout/custom_ai_tab_view_layout_0", com.evdedex.agoraimages.R.layout.custom_ai_tab_view_layout);
      sKeys.put("layout/custom_ai_timer_countdown_0", com.evdedex.agoraimages.R.layout.custom_ai_timer_countdown);
      sKeys.put("layout/custom_ai_user_view_0", com.evdedex.agoraimages.R.layout.custom_ai_user_view);
      sKeys.put("layout/custom_ai_video_view_0", com.evdedex.agoraimages.R.layout.custom_ai_video_view);
      sKeys.put("layout/custom_ai_voting_contest_footer_0", com.evdedex.agoraimages.R.layout.custom_ai_voting_contest_footer);
      sKeys.put("layout/custom_bottom_navigation_view_0", com.evdedex.agoraimages.R.layout.custom_bottom_navigation_view);
      sKeys.put("layout/custom_contest_button_0", com.evdedex.agoraimages.R.layout.custom_contest_button);
      // The second key for layout id 54. Here the v23 key follows the plain one, which makes no
      // difference in a HashMap.
      sKeys.put("layout-v23/custom_contest_button_0", com.evdedex.agoraimages.R.layout.custom_contest_button);
      sKeys.put("layout/custom_notification_view_0", com.evdedex.agoraimages.R.layout.custom_notification_view);
      sKeys.put("layout/custom_share_view_0", com.evdedex.agoraimages.R.layout.custom_share_view);
      sKeys.put("layout/custom_short_contest_0", com.evdedex.agoraimages.R.layout.custom_short_contest);
      sKeys.put("layout/custom_thankyou_view_0", com.evdedex.agoraimages.R.layout.custom_thankyou_view);
      sKeys.put("layout/empty_view_contest_gallery_photo_0", com.evdedex.agoraimages.R.layout.empty_view_contest_gallery_photo);
      sKeys.put("layout/empty_view_search_0", com.evdedex.agoraimages.R.layout.empty_view_search);
      sKeys.put("layout/error_view_generic_0", com.evdedex.agoraimages.R.layout.error_view_generic);
      sKeys.put("layout/exo_player_cover_control_view_0", com.evdedex.agoraimages.R.layout.exo_player_cover_control_view);
      sKeys.put("layout/fragment_agora_acces_account_0", com.evdedex.agoraimages.R.layout.fragment_agora_acces_account);
      sKeys.put("layout/fragment_agora_login_signup_0", com.evdedex.agoraimages.R.layout.fragment_agora_login_signup);
      sKeys.put("layout/fragment_blog_categories_0", com.evdedex.agoraimages.R.layout.fragment_blog_categories);
      sKeys.put("layout/fragment_blogpost_list_0", com.evdedex.agoraimages.R.layout.fragment_blogpost_list);
      sKeys.put("layout/fragment_cityofresidence_0", com.evdedex.agoraimages.R.layout.fragment_cityofresidence);
      sKeys.put("layout/fragment_collections_0", com.evdedex.agoraimages.R.layout.fragment_collections);
      sKeys.put("layout/fragment_complete_profile_0", com.evdedex.agoraimages.R.layout.fragment_complete_profile);
      sKeys.put("layout/fragment_compose_0", com.evdedex.agoraimages.R.layout.fragment_compose);
      sKeys.put("layout/fragment_contest_conditions_0", com.evdedex.agoraimages.R.layout.fragment_contest_conditions);
      sKeys.put("layout/fragment_contest_detail_0", com.evdedex.agoraimages.R.layout.fragment_contest_detail);
      sKeys.put("layout/fragment_contest_how_voting_works_0", com.evdedex.agoraimages.R.layout.fragment_contest_how_voting_works);
      sKeys.put("layout/fragment_contest_list_0", com.evdedex.agoraimages.R.layout.fragment_contest_list);
      sKeys.put("layout/fragment_contest_phases_0", com.evdedex.agoraimages.R.layout.fragment_contest_phases);
      sKeys.put("layout/fragment_contest_prizes_0", com.evdedex.agoraimages.R.layout.fragment_contest_prizes);
      sKeys.put("layout/fragment_contest_stages_0", com.evdedex.agoraimages.R.layout.fragment_contest_stages);
      sKeys.put("layout/fragment_contests_container_0", com.evdedex.agoraimages.R.layout.fragment_contests_container);
      sKeys.put("layout/fragment_discover_0", com.evdedex.agoraimages.R.layout.fragment_discover);
      sKeys.put("layout/fragment_discover_container_0", com.evdedex.agoraimages.R.layout.fragment_discover_container);
      sKeys.put("layout/fragment_discover_results_0", com.evdedex.agoraimages.R.layout.fragment_discover_results);
      sKeys.put("layout/fragment_discover_search_0", com.evdedex.agoraimages.R.layout.fragment_discover_search);
      sKeys.put("layout/fragment_edit_email_0", com.evdedex.agoraimages.R.layout.fragment_edit_email);
      sKeys.put("layout/fragment_edit_phone_number_0", com.evdedex.agoraimages.R.layout.fragment_edit_phone_number);
      sKeys.put("layout/fragment_edit_profile_0", com.evdedex.agoraimages.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_empty_0", com.evdedex.agoraimages.R.layout.fragment_empty);
      sKeys.put("layout/fragment_feed_media_list_0", com.evdedex.agoraimages.R.layout.fragment_feed_media_list);
      sKeys.put("layout/fragment_filter_contests_0", com.evdedex.agoraimages.R.layout.fragment_filter_contests);
      sKeys.put("layout/fragment_full_screen_image_0", com.evdedex.agoraimages.R.layout.fragment_full_screen_image);
      sKeys.put("layout/fragment_full_screen_media_0", com.evdedex.agoraimages.R.layout.fragment_full_screen_media);
      sKeys.put("layout/fragment_full_screen_video_0", com.evdedex.agoraimages.R.layout.fragment_full_screen_video);
      sKeys.put("layout/fragment_gallery_0", com.evdedex.agoraimages.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_get_credits_container_0", com.evdedex.agoraimages.R.layout.fragment_get_credits_container);
      sKeys.put("layout/fragment_get_credits_invites_0", com.evdedex.agoraimages.R.layout.fragment_get_credits_invites);
      sKeys.put("layout/fragment_get_credits_pay_0", com.evdedex.agoraimages.R.layout.fragment_get_credits_pay);
      sKeys.put("layout/fragment_guess_the_winner_0", com.evdedex.agoraimages.R.layout.fragment_guess_the_winner);
      sKeys.put("layout/fragment_hashtag_gallery_0", com.evdedex.agoraimages.R.layout.fragment_hashtag_gallery);
      sKeys.put("layout/fragment_in_maintenance_0", com.evdedex.agoraimages.R.layout.fragment_in_maintenance);
      sKeys.put("layout/fragment_media_detail_0", com.evdedex.agoraimages.R.layout.fragment_media_detail);
      sKeys.put("layout/fragment_media_list_0", com.evdedex.agoraimages.R.layout.fragment_media_list);
      sKeys.put("layout/fragment_media_list_screen_0", com.evdedex.agoraimages.R.layout.fragment_media_list_screen);
      sKeys.put("layout/fragment_notifications_0", com.evdedex.agoraimages.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_phone_prefix_search_0", com.evdedex.agoraimages.R.layout.fragment_phone_prefix_search);
      sKeys.put("layout/fragment_profile_0", com.evdedex.agoraimages.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_gallery_0", com.evdedex.agoraimages.R.layout.fragment_profile_gallery);
      sKeys.put("layout/fragment_recover_password_0", com.evdedex.agoraimages.R.layout.fragment_recover_password);
      sKeys.put("layout/fragment_router_0", com.evdedex.agoraimages.R.layout.fragment_router);
      sKeys.put("layout/fragment_search_0", com.evdedex.agoraimages.R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", com.evdedex.agoraimages.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_items_list_0", com.evdedex.agoraimages.R.layout.fragment_settings_items_list);
      sKeys.put("layout/fragment_subscriptions_0", com.evdedex.agoraimages.R.layout.fragment_subscriptions);
      sKeys.put("layout/fragment_upload_0", com.evdedex.agoraimages.R.layout.fragment_upload);
      sKeys.put("layout/fragment_user_list_0", com.evdedex.agoraimages.R.layout.fragment_user_list);
      sKeys.put("layout/fragment_user_relationships_0", com.evdedex.agoraimages.R.layout.fragment_user_relationships);
      sKeys.put("layout/fragment_verification_0", com.evdedex.agoraimages.R.layout.fragment_verification);
      sKeys.put("layout/fragment_verify_phone_0", com.evdedex.agoraimages.R.layout.fragment_verify_phone);
      sKeys.put("layout/fragment_wall_0", com.evdedex.agoraimages.R.layout.fragment_wall);
      sKeys.put("layout/fragment_wall_container_0", com.evdedex.agoraimages.R.layout.fragment_wall_container);
      sKeys.put("layout/fragment_web_view_0", com.evdedex.agoraimages.R.layout.fragment_web_view);
      sKeys.put("layout/fragment_welcome_0", com.evdedex.agoraimages.R.layout.fragment_welcome);
      sKeys.put("layout/fragment_welcome_profile_0", com.evdedex.agoraimages.R.layout.fragment_welcome_profile);
      sKeys.put("layout/layout_edit_collection_0", com.evdedex.agoraimages.R.layout.layout_edit_collection);
      sKeys.put("layout/layout_media_recyclerview_0", com.evdedex.agoraimages.R.layout.layout_media_recyclerview);
      sKeys.put("layout/notifications_settings_fragment_0", com.evdedex.agoraimages.R.layout.notifications_settings_fragment);
      sKeys.put("layout/row_marketing_content_0", com.evdedex.agoraimages.R.layout.row_marketing_content);
      sKeys.put("layout/skeleton_gallery_item_0", com.evdedex.agoraimages.R.layout.skeleton_gallery_item);
      sKeys.put("layout/skeleton_hero_0", com.evdedex.agoraimages.R.layout.skeleton_hero);
      sKeys.put("layout/skeleton_notification_cell_0", com.evdedex.agoraimages.R.layout.skeleton_notification_cell);
      // The layout handled by both getDataBinder overloads. Here it has a single tag and a single
      // key, like most layouts.
      sKeys.put("layout/view_credit_balance_0", com.evdedex.agoraimages.R.layout.view_credit_balance);
      sKeys.put("layout/view_holder_banner_2_actions_wall_0", com.evdedex.agoraimages.R.layout.view_holder_banner_2_actions_wall);
      sKeys.put("layout/view_holder_collection_0", com.evdedex.agoraimages.R.layout.view_holder_collection);
      sKeys.put("layout/view_holder_current_credits_0", com.evdedex.agoraimages.R.layout.view_holder_current_credits);
      sKeys.put("layout/view_holder_drop_item_0", com.evdedex.agoraimages.R.layout.view_holder_drop_item);
      sKeys.put("layout/view_holder_gallery_single_item_0", com.evdedex.agoraimages.R.layout.view_holder_gallery_single_item);
      sKeys.put("layout/view_holder_hashtag_0", com.evdedex.agoraimages.R.layout.view_holder_hashtag);
      sKeys.put("layout/view_holder_how_voting_works_round_cell_0", com.evdedex.agoraimages.R.layout.view_holder_how_voting_works_round_cell);
      sKeys.put("layout/view_holder_media_card_view_0", com.evdedex.agoraimages.R.layout.view_holder_media_card_view);
      sKeys.put("layout/view_holder_media_detail_item_0", com.evdedex.agoraimages.R.layout.view_holder_media_detail_item);
      sKeys.put("layout/view_holder_media_video_detail_view_0", com.evdedex.agoraimages.R.layout.view_holder_media_video_detail_view);
      sKeys.put("layout/view_holder_notification_0", com.evdedex.agoraimages.R.layout.view_holder_notification);
      sKeys.put("layout/view_holder_notification_title_0", com.evdedex.agoraimages.R.layout.view_holder_notification_title);
      sKeys.put("layout/view_holder_phone_prefix_0", com.evdedex.agoraimages.R.layout.view_holder_phone_prefix);
      sKeys.put("layout-v23/view_holder_purchase_product_0", com.evdedex.agoraimages.R.layout.view_holder_purchase_product);
      sKeys.put("layout/view_holder_section_title_item_0", com.evdedex.agoraimages.R.layout.view_holder_section_title_item);
      sKeys.put("layout/view_holder_settings_item_0", com.evdedex.agoraimages.R.layout.view_holder_settings_item);
      sKeys.put("layout/view_holder_skeleton_item_0", com.evdedex.agoraimages.R.layout.view_holder_skeleton_item);
      sKeys.put("layout/view_holder_square_image_title_0", com.evdedex.agoraimages.R.layout.view_holder_square_image_title);
      sKeys.put("layout/view_holder_upload_hashtags_item_0", com.evdedex.agoraimages.R.layout.view_holder_upload_hashtags_item);
      sKeys.put("layout/view_holder_user_0", com.evdedex.agoraimages.R.layout.view_holder_user);
      sKeys.put("layout/view_holder_user_list_skeleton_item_0", com.evdedex.agoraimages.R.layout.view_holder_user_list_skeleton_item);
      sKeys.put("layout/view_holder_wall_contest_item_0", com.evdedex.agoraimages.R.layout.view_holder_wall_contest_item);
      sKeys.put("layout/view_holder_wall_video_agora_item_0", com.evdedex.agoraimages.R.layout.view_holder_wall_video_agora_item);
      sKeys.put("layout/view_navigation_bar_0", com.evdedex.agoraimages.R.layout.view_navigation_bar);
      sKeys.put("layout/view_sticky_header_0", com.evdedex.agoraimages.R.layout.view_sticky_header);
      sKeys.put("layout/view_title_subtitle_image_0", com.evdedex.agoraimages.R.layout.view_title_subtitle_image);
      // The last of the 161 keys. A new layout needs its key added here as well as its constant,
      // its put into INTERNAL_LAYOUT_ID_LOOKUP and its case in the helper for its block.
      sKeys.put("layout/view_video_controller_0", com.evdedex.agoraimages.R.layout.view_video_controller);
    }
  }
}
