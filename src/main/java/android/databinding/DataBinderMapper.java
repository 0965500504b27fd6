/*
 * Translates Android data binding identifiers into binding objects and back. Given an inflated
 * root view (or a set of root views) and a layout resource id, getDataBinder picks the binding
 * class for that layout and returns a new instance bound to the view, or null when it does not
 * know the id. getLayoutId goes the other way, turning a root view's tag string into the matching
 * layout id, which a caller can then pass to getDataBinder. convertBrIdToString maps a numeric
 * binding-variable id to its name through the nested lookup table. The methods keep no instance
 * state, so calls may come in any order and from any number of mapper instances; the only shared
 * data is the static key array.
 */
package android.databinding;

import android.view.View;

import com.evdedex.agoraimages.databinding.ActivityBaseNavigationBinding;
import com.evdedex.agoraimages.databinding.CustomAgoraButtonBinding;
import com.evdedex.agoraimages.databinding.CustomAgoraBuyPopupBinding;
import com.evdedex.agoraimages.databinding.CustomAgoraEditTextBinding;
import com.evdedex.agoraimages.databinding.CustomAgoraInviteViewBinding;
import com.evdedex.agoraimages.databinding.CustomAgoraNotificationViewBinding;
import com.evdedex.agoraimages.databinding.CustomAgoraPopupNotificationViewBinding;
import com.evdedex.agoraimages.databinding.CustomAgoraTopImageContentBinding;
import com.evdedex.agoraimages.databinding.CustomAiEditTextBinding;
import com.evdedex.agoraimages.databinding.CustomAiToolbarBinding;
import com.evdedex.agoraimages.databinding.CustomAiUserViewBinding;
import com.evdedex.agoraimages.databinding.CustomBottomNavigationViewBinding;
import com.evdedex.agoraimages.databinding.CustomImageDetailContentBinding;
import com.evdedex.agoraimages.databinding.CustomProfileRowBinding;
import com.evdedex.agoraimages.databinding.CustomRequestButtonBinding;
import com.evdedex.agoraimages.databinding.CustomShortRequestBinding;
import com.evdedex.agoraimages.databinding.FragmentAgoraLoginBinding;
import com.evdedex.agoraimages.databinding.FragmentAgoraSignUpBinding;
import com.evdedex.agoraimages.databinding.FragmentClosedRequestsBinding;
import com.evdedex.agoraimages.databinding.FragmentCompleteProfileBinding;
import com.evdedex.agoraimages.databinding.FragmentCreativeBriefBinding;
import com.evdedex.agoraimages.databinding.FragmentEditProfileBinding;
import com.evdedex.agoraimages.databinding.FragmentFinalistsRequestsBinding;
import com.evdedex.agoraimages.databinding.FragmentFullScreenImageBinding;
import com.evdedex.agoraimages.databinding.FragmentImageDetailBinding;
import com.evdedex.agoraimages.databinding.FragmentInnerTutorialBinding;
import com.evdedex.agoraimages.databinding.FragmentInviteFriendsBinding;
import com.evdedex.agoraimages.databinding.FragmentNotificationsBinding;
import com.evdedex.agoraimages.databinding.FragmentOnBoardingBinding;
import com.evdedex.agoraimages.databinding.FragmentOpenedRequestBinding;
import com.evdedex.agoraimages.databinding.FragmentProfileBinding;
import com.evdedex.agoraimages.databinding.FragmentProfileFollowersBinding;
import com.evdedex.agoraimages.databinding.FragmentProfileFollowingBinding;
import com.evdedex.agoraimages.databinding.FragmentProfileGalleryBinding;
import com.evdedex.agoraimages.databinding.FragmentProfilePinnedBinding;
import com.evdedex.agoraimages.databinding.FragmentProfileSellingsWebviewBinding;
import com.evdedex.agoraimages.databinding.FragmentRequestDetailsBinding;
import com.evdedex.agoraimages.databinding.FragmentRequestDetailsNominatedBinding;
import com.evdedex.agoraimages.databinding.FragmentRequestDetailsSubmissionsBinding;
import com.evdedex.agoraimages.databinding.FragmentRequestDetailsWinnerBinding;
import com.evdedex.agoraimages.databinding.FragmentRequestsContainerBinding;
import com.evdedex.agoraimages.databinding.FragmentRouterBinding;
import com.evdedex.agoraimages.databinding.FragmentSearchBinding;
import com.evdedex.agoraimages.databinding.FragmentSearchInnerLayoutBinding;
import com.evdedex.agoraimages.databinding.FragmentSettingsBinding;
import com.evdedex.agoraimages.databinding.FragmentShareAppBinding;
import com.evdedex.agoraimages.databinding.FragmentTopPhotosBinding;
import com.evdedex.agoraimages.databinding.FragmentTutorialBinding;
import com.evdedex.agoraimages.databinding.FragmentUploadBinding;
import com.evdedex.agoraimages.databinding.FragmentWallBinding;
import com.evdedex.agoraimages.databinding.FragmentWebViewBinding;
import com.evdedex.agoraimages.databinding.RowMarketingContentBinding;
import com.evdedex.agoraimages.databinding.ViewHolderNotificationsItemBinding;
import com.evdedex.agoraimages.databinding.ViewHolderProfileGallerySeparatorBinding;
import com.evdedex.agoraimages.databinding.ViewUploadProgressBinding;

/**
 * Package-private mapper with no instance fields; every answer comes from switch tables over
 * constants or from the static key array, so a result depends only on the arguments passed in.
 */
class DataBinderMapper {
  /**
   * Static final int initialised with a literal, so it is a compile-time constant; other classes
   * in this package that read it get the value inlined at compile time rather than through a field
   * access.
   */
  final static int TARGET_MIN_SDK = 21;

  /**
   * Has nothing to set up, so constructing a mapper is cheap and every instance behaves
   * identically.
   */
  public DataBinderMapper() {
  }

  /**
   * Single-root lookup: layoutId selects which binding class wraps the view, and bindingComponent
   * is passed through unchanged to that class. For example, with layoutId equal to
   * R.layout.fragment_wall the switch reaches the FragmentWallBinding case and returns
   * FragmentWallBinding.bind(view, bindingComponent). An id that matches no case falls out of the
   * switch and yields null, so a caller must check the result before using it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Switching on layoutId compiles only because each R.layout value used as a case label is a
    // constant expression. Two layouts sharing one numeric id would be rejected as duplicate
    // labels, so the table cannot map one id to two bindings.
    switch(layoutId) {
                // Each case returns immediately, so none falls through to the next, and the order
                // of the cases has no effect on which one matches.
                case com.evdedex.agoraimages.R.layout.activity_base_navigation:
                    return ActivityBaseNavigationBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_agora_button:
                    return CustomAgoraButtonBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_agora_buy_popup:
                    return CustomAgoraBuyPopupBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_agora_edit_text:
                    return CustomAgoraEditTextBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_agora_invite_view:
                    return CustomAgoraInviteViewBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_agora_notification_view:
                    return CustomAgoraNotificationViewBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_agora_popup_notification_view:
                    return CustomAgoraPopupNotificationViewBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_agora_top_image_content:
                    return CustomAgoraTopImageContentBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_ai_edit_text:
                    return CustomAiEditTextBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_ai_toolbar:
                    return CustomAiToolbarBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_ai_user_view:
                    return CustomAiUserViewBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_bottom_navigation_view:
                    return CustomBottomNavigationViewBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_image_detail_content:
                    return CustomImageDetailContentBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_profile_row:
                    return CustomProfileRowBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_request_button:
                    return CustomRequestButtonBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.custom_short_request:
                    return CustomShortRequestBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_agora_login:
                    return FragmentAgoraLoginBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_agora_sign_up:
                    return FragmentAgoraSignUpBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_closed_requests:
                    return FragmentClosedRequestsBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_complete_profile:
                    return FragmentCompleteProfileBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_creative_brief:
                    return FragmentCreativeBriefBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_edit_profile:
                    return FragmentEditProfileBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_finalists_requests:
                    return FragmentFinalistsRequestsBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_full_screen_image:
                    return FragmentFullScreenImageBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_image_detail:
                    return FragmentImageDetailBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_inner_tutorial:
                    return FragmentInnerTutorialBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_invite_friends:
                    return FragmentInviteFriendsBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_notifications:
                    return FragmentNotificationsBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_on_boarding:
                    return FragmentOnBoardingBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_opened_request:
                    return FragmentOpenedRequestBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_profile:
                    return FragmentProfileBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_profile_followers:
                    return FragmentProfileFollowersBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_profile_following:
                    return FragmentProfileFollowingBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_profile_gallery:
                    return FragmentProfileGalleryBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_profile_pinned:
                    return FragmentProfilePinnedBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_profile_sellings_webview:
                    return FragmentProfileSellingsWebviewBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_request_details:
                    return FragmentRequestDetailsBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_request_details_nominated:
                    return FragmentRequestDetailsNominatedBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_request_details_submissions:
                    return FragmentRequestDetailsSubmissionsBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_request_details_winner:
                    return FragmentRequestDetailsWinnerBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_requests_container:
                    return FragmentRequestsContainerBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_router:
                    return FragmentRouterBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_search:
                    return FragmentSearchBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_search_inner_layout:
                    return FragmentSearchInnerLayoutBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_settings:
                    return FragmentSettingsBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_share_app:
                    return FragmentShareAppBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_top_photos:
                    return FragmentTopPhotosBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_tutorial:
                    return FragmentTutorialBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_upload:
                    return FragmentUploadBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_wall:
                    return FragmentWallBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.fragment_web_view:
                    return FragmentWebViewBinding.bind(view, bindingComponent);
                // Layouts whose names begin with row_, view_holder_ or custom_ are mapped exactly
                // like fragment layouts; the name prefix plays no role in the lookup, only the
                // numeric id does.
                case com.evdedex.agoraimages.R.layout.row_marketing_content:
                    return RowMarketingContentBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.view_holder_notifications_item:
                    return ViewHolderNotificationsItemBinding.bind(view, bindingComponent);
                case com.evdedex.agoraimages.R.layout.view_holder_profile_gallery_separator:
                    return ViewHolderProfileGallerySeparatorBinding.bind(view, bindingComponent);
                // This layout's binding is built through its constructor, which takes an array of
                // root views, instead of a static bind call. Wrapping the single view in a
                // one-element array lets this path use the same constructor as the View[] overload
                // below.
                case com.evdedex.agoraimages.R.layout.view_upload_progress:
                    return new ViewUploadProgressBinding(bindingComponent, new View[]{view});
      }
    // Reached for any id not listed above, such as the 0 that getLayoutId returns for an unknown
    // tag, which no Android resource id uses. An unrecognised layout therefore produces null
    // rather than an exception.
    return null;
  }

  /**
   * Multi-root lookup for layouts whose binding takes several root views at once. Only
   * view_upload_progress is handled. Every other id, including ids the single-view overload
   * accepts, returns null here, so several roots can be bound only for that one layout. The array
   * reaches the constructor exactly as given, so its length and order are whatever the caller
   * built.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    switch(layoutId) {
                // Same constructor as the single-view path, but it receives the caller's array
                // directly instead of a one-element wrapper.
                case com.evdedex.agoraimages.R.layout.view_upload_progress:
                    return new ViewUploadProgressBinding(bindingComponent, views);
      }
    // Null marks a layout that has no multi-root entry in this table.
    return null;
  }

  /**
   * Maps a root view tag of the form layout/<name>_0 to its layout resource id, returning 0 for a
   * null tag or for any tag not in the table. For example, the tag layout/fragment_wall_0 hashes
   * to the constant of its case, passes the equals check and yields R.layout.fragment_wall. By
   * contrast, layout/fragment_wall_1 cannot pass any equals check and ends at return 0. Only tags
   * ending in _0 appear, so a tag with any other suffix is never recognised.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null tag would throw a NullPointerException; 0
    // is also the result an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is specified as a fixed polynomial over the string's characters. Its value
    // is therefore the same on every device and run, which is what lets the case labels below be
    // fixed integers.
    final int code = tag.hashCode();
    // Switching on the hash narrows the tag to at most one case in a single jump, instead of
    // comparing it against every known string in turn. Each case constant must equal the hashCode
    // of the string tested inside it. Renaming a layout means changing both together: a stale hash
    // makes the right string unreachable, and the tag falls through to 0.
    switch(code) {
        // The case constant is compared with code only, so its position among the cases has no
        // effect; new entries can go anywhere in the switch as long as no two share a hash
        // constant.
        case 980018248: {
                // The equals test guards against hash collisions: a different tag that happens to
                // share this hash fails here, breaks out, and gets 0 rather than the wrong layout.
                if (tag.equals("layout/activity_base_navigation_0")) {
                    return com.evdedex.agoraimages.R.layout.activity_base_navigation;
                }
                // Break leaves the switch without trying later cases. The switch already chose the
                // single case whose constant equals code, so no later case could match this tag.
                break;
            }
        case -2118991846: {
                if (tag.equals("layout/custom_agora_notification_view_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_agora_notification_view;
                }
                break;
            }
        case -320533497: {
                if (tag.equals("layout/custom_agora_popup_notification_view_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_agora_popup_notification_view;
                }
                break;
            }
        case 1841998412: {
                if (tag.equals("layout/custom_agora_top_image_content_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_agora_top_image_content;
                }
                break;
            }
        case -566528834: {
                if (tag.equals("layout/custom_ai_toolbar_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_ai_toolbar;
                }
                break;
            }
        case -864125988: {
                if (tag.equals("layout/custom_ai_user_view_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_ai_user_view;
                }
                break;
            }
        case 516389558: {
                if (tag.equals("layout/custom_bottom_navigation_view_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_bottom_navigation_view;
                }
                break;
            }
        case 1851915849: {
                if (tag.equals("layout/custom_image_detail_content_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_image_detail_content;
                }
                break;
            }
        case -223569300: {
                if (tag.equals("layout/custom_profile_row_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_profile_row;
                }
                break;
            }
        case 867220796: {
                if (tag.equals("layout/custom_request_button_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_request_button;
                }
                break;
            }
        case 1516814900: {
                if (tag.equals("layout/custom_short_request_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_short_request;
                }
                break;
            }
        case -496338141: {
                if (tag.equals("layout/fragment_on_boarding_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_on_boarding;
                }
                break;
            }
        case -378167878: {
                if (tag.equals("layout/fragment_invite_friends_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_invite_friends;
                }
                break;
            }
        case -265551609: {
                // The view_upload_progress tag resolves here like any other tag. The id it returns
                // then leads to the constructor-based cases in both getDataBinder overloads.
                if (tag.equals("layout/view_upload_progress_0")) {
                    return com.evdedex.agoraimages.R.layout.view_upload_progress;
                }
                break;
            }
        // Related layouts such as fragment_request_details and its nominated, submissions and
        // winner variants each have their own complete tag string and hash, so sharing a prefix
        // never lets one tag match another.
        case -1479983449: {
                if (tag.equals("layout/fragment_request_details_winner_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_request_details_winner;
                }
                break;
            }
        case 863231109: {
                if (tag.equals("layout/fragment_creative_brief_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_creative_brief;
                }
                break;
            }
        case -973386020: {
                if (tag.equals("layout/fragment_upload_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_upload;
                }
                break;
            }
        case 308256910: {
                if (tag.equals("layout/fragment_profile_sellings_webview_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_profile_sellings_webview;
                }
                break;
            }
        case 1763026468: {
                if (tag.equals("layout/fragment_router_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_router;
                }
                break;
            }
        case 1553487457: {
                if (tag.equals("layout/fragment_requests_container_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_requests_container;
                }
                break;
            }
        case -1592556538: {
                if (tag.equals("layout/fragment_top_photos_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_top_photos;
                }
                break;
            }
        case -2064270517: {
                if (tag.equals("layout/fragment_web_view_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_web_view;
                }
                break;
            }
        case 849095039: {
                if (tag.equals("layout/fragment_full_screen_image_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_full_screen_image;
                }
                break;
            }
        case 239578128: {
                if (tag.equals("layout/fragment_image_detail_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_image_detail;
                }
                break;
            }
        case 1117800958: {
                if (tag.equals("layout/fragment_settings_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_settings;
                }
                break;
            }
        case 117898366: {
                if (tag.equals("layout/fragment_complete_profile_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_complete_profile;
                }
                break;
            }
        case -1391437695: {
                if (tag.equals("layout/fragment_request_details_submissions_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_request_details_submissions;
                }
                break;
            }
        case -1206964977: {
                if (tag.equals("layout/fragment_edit_profile_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_edit_profile;
                }
                break;
            }
        case 376255901: {
                if (tag.equals("layout/fragment_request_details_nominated_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_request_details_nominated;
                }
                break;
            }
        case 1940278000: {
                if (tag.equals("layout/fragment_profile_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_profile;
                }
                break;
            }
        case -1571387009: {
                if (tag.equals("layout/fragment_finalists_requests_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_finalists_requests;
                }
                break;
            }
        // The following and followers tags differ by only a few characters, yet each has its own
        // hash case and equals check, so neither can resolve to the other's layout.
        case -1022592830: {
                if (tag.equals("layout/fragment_profile_following_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_profile_following;
                }
                break;
            }
        case -1026156218: {
                if (tag.equals("layout/fragment_profile_followers_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_profile_followers;
                }
                break;
            }
        case 269230899: {
                if (tag.equals("layout/custom_agora_button_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_agora_button;
                }
                break;
            }
        case 1260408133: {
                if (tag.equals("layout/custom_ai_edit_text_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_ai_edit_text;
                }
                break;
            }
        case 1699178750: {
                if (tag.equals("layout/fragment_closed_requests_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_closed_requests;
                }
                break;
            }
        case 95471001: {
                if (tag.equals("layout/view_holder_notifications_item_0")) {
                    return com.evdedex.agoraimages.R.layout.view_holder_notifications_item;
                }
                break;
            }
        case 744007369: {
                if (tag.equals("layout/fragment_profile_pinned_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_profile_pinned;
                }
                break;
            }
        case -699509019: {
                if (tag.equals("layout/fragment_wall_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_wall;
                }
                break;
            }
        case -169061996: {
                if (tag.equals("layout/fragment_opened_request_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_opened_request;
                }
                break;
            }
        case -1641679247: {
                if (tag.equals("layout/fragment_search_inner_layout_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_search_inner_layout;
                }
                break;
            }
        case 1935507783: {
                if (tag.equals("layout/row_marketing_content_0")) {
                    return com.evdedex.agoraimages.R.layout.row_marketing_content;
                }
                break;
            }
        case 803696520: {
                if (tag.equals("layout/fragment_share_app_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_share_app;
                }
                break;
            }
        case 1470194339: {
                if (tag.equals("layout/custom_agora_edit_text_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_agora_edit_text;
                }
                break;
            }
        case 1162609049: {
                if (tag.equals("layout/fragment_request_details_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_request_details;
                }
                break;
            }
        case 503840105: {
                if (tag.equals("layout/fragment_agora_login_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_agora_login;
                }
                break;
            }
        case 1892897922: {
                if (tag.equals("layout/fragment_inner_tutorial_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_inner_tutorial;
                }
                break;
            }
        case -2117872007: {
                if (tag.equals("layout/fragment_tutorial_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_tutorial;
                }
                break;
            }
        case -54146577: {
                if (tag.equals("layout/fragment_notifications_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_notifications;
                }
                break;
            }
        case 1649809821: {
                if (tag.equals("layout/fragment_agora_sign_up_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_agora_sign_up;
                }
                break;
            }
        case -1997360587: {
                if (tag.equals("layout/view_holder_profile_gallery_separator_0")) {
                    return com.evdedex.agoraimages.R.layout.view_holder_profile_gallery_separator;
                }
                break;
            }
        case -1648731965: {
                if (tag.equals("layout/fragment_search_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_search;
                }
                break;
            }
        case 2082177347: {
                if (tag.equals("layout/fragment_profile_gallery_0")) {
                    return com.evdedex.agoraimages.R.layout.fragment_profile_gallery;
                }
                break;
            }
        case 201152980: {
                if (tag.equals("layout/custom_agora_buy_popup_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_agora_buy_popup;
                }
                break;
            }
        case -565559236: {
                if (tag.equals("layout/custom_agora_invite_view_0")) {
                    return com.evdedex.agoraimages.R.layout.custom_agora_invite_view;
                }
                break;
            }
    }
    // Reached when no case matches the hash or the equals check fails, giving callers the same 0
    // as for a null tag.
    return 0;
  }

  /**
   * Looks up the name for a binding-variable id by using the id directly as an index into
   * InnerBrLookup.sKeys. With the table as written, id 0 returns "_all" and every other id returns
   * null.
   */
  String convertBrIdToString(int id) {
    // The range test keeps the array access in bounds. For id 1, 1 >= sKeys.length (which is 1),
    // so null is returned instead of an ArrayIndexOutOfBoundsException; negative ids are rejected
    // the same way.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        // Null lets a caller tell an id with no entry apart from one that has a name.
        return null;
    }
    // Index i of sKeys holds the name for id i, so the order of the array is the mapping itself.
    return InnerBrLookup.sKeys[id];
  }

    /**
     * Nested holder class. Under Java's class initialisation rules, its array is created the first
     * time sKeys is accessed, not when DataBinderMapper itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the id: "_all" sits at index 0. A new name must go at the
         * index equal to its id, and the bounds check above grows with the array length
         * automatically.
         */
        static String[] sKeys = new String[] {
            "_all"};
    }
}
