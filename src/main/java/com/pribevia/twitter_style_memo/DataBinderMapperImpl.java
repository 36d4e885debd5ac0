/*
 * Maps this app's layout resources to the binding classes that bind them, and maps tags and
 * binding field ids back to names, for the androidx data-binding runtime that calls these
 * overrides. The single-view getDataBinder first turns a resource id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. Its switch then checks the root view's tag and builds the
 * matching *BindingImpl. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding field id into its
 * name through InnerBrLookup. collectDependencies returns one new mapper from each of four library
 * modules. Each lookup table is static, filled once when its class is first initialized, and only
 * read by the methods shown here.
 */
package com.pribevia.twitter_style_memo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.databinding.ActivityAddMessageMemberBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivityBookmarkBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivityEditProfileBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivityFollowingBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivityImageDetailBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivityMainBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivityMessageBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivityProfileBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivitySwitchUserBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivityTweetBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ActivityTweetDetailBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentEditMessageDialogBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentExploreBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentExploreChildBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentHomeBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentMessageThreadBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentNewMessageThreadBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentNotificationBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentSearchBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentTweetDetailBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentTweetListBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentUserListBindingImpl;
import com.pribevia.twitter_style_memo.databinding.FragmentUserSelectDialogBindingImpl;
import com.pribevia.twitter_style_memo.databinding.HogeMessageUserBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemFollowingBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemLeftMessageBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemMessageThreadBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemMessageUserBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweet2BindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweetBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemQuoteTweetBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemRightMessageBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemSelectImageBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemSpace10BindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemSpace60BindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemTrendBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemTweetBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemTweetDetailBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemUserBindingImpl;
import com.pribevia.twitter_style_memo.databinding.ItemUserSimpleBindingImpl;
import com.pribevia.twitter_style_memo.databinding.NavHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "layout not known to this mapper". Each number is also the case label used
   * by the switch in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDMESSAGEMEMBER = 1;

  private static final int LAYOUT_ACTIVITYBOOKMARK = 2;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 3;

  private static final int LAYOUT_ACTIVITYFOLLOWING = 4;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMESSAGE = 7;

  private static final int LAYOUT_ACTIVITYPROFILE = 8;

  private static final int LAYOUT_ACTIVITYSWITCHUSER = 9;

  private static final int LAYOUT_ACTIVITYTWEET = 10;

  private static final int LAYOUT_ACTIVITYTWEETDETAIL = 11;

  private static final int LAYOUT_FRAGMENTEDITMESSAGEDIALOG = 12;

  private static final int LAYOUT_FRAGMENTEXPLORE = 13;

  private static final int LAYOUT_FRAGMENTEXPLORECHILD = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTMESSAGETHREAD = 16;

  private static final int LAYOUT_FRAGMENTNEWMESSAGETHREAD = 17;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 18;

  private static final int LAYOUT_FRAGMENTSEARCH = 19;

  private static final int LAYOUT_FRAGMENTTWEETDETAIL = 20;

  private static final int LAYOUT_FRAGMENTTWEETLIST = 21;

  private static final int LAYOUT_FRAGMENTUSERLIST = 22;

  private static final int LAYOUT_FRAGMENTUSERSELECTDIALOG = 23;

  private static final int LAYOUT_HOGEMESSAGEUSER = 24;

  private static final int LAYOUT_ITEMFOLLOWING = 25;

  private static final int LAYOUT_ITEMLEFTMESSAGE = 26;

  private static final int LAYOUT_ITEMMESSAGETHREAD = 27;

  private static final int LAYOUT_ITEMMESSAGEUSER = 28;

  private static final int LAYOUT_ITEMQUOTESOURCETWEET = 29;

  private static final int LAYOUT_ITEMQUOTESOURCETWEET2 = 30;

  private static final int LAYOUT_ITEMQUOTETWEET = 31;

  private static final int LAYOUT_ITEMRIGHTMESSAGE = 32;

  private static final int LAYOUT_ITEMSELECTIMAGE = 33;

  private static final int LAYOUT_ITEMSPACE10 = 34;

  private static final int LAYOUT_ITEMSPACE60 = 35;

  private static final int LAYOUT_ITEMTREND = 36;

  private static final int LAYOUT_ITEMTWEET = 37;

  private static final int LAYOUT_ITEMTWEETDETAIL = 38;

  private static final int LAYOUT_ITEMUSER = 39;

  private static final int LAYOUT_ITEMUSERSIMPLE = 40;

  /**
   * The last local number, 41, equals the count of layouts handled here and the capacity given to
   * both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A new layout would take 42 and need
   * four things: a put in the static block, a switch case, and a tag entry, with the tag string
   * spelled the same in the case and in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 41;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 41 matches the 41 puts below, so the array never has to grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // The order of these puts does not affect lookups, since SparseIntArray keeps its keys sorted
    // and finds them by binary search; a later put with the same key would replace the earlier
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_message_member, LAYOUT_ACTIVITYADDMESSAGEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookmark, LAYOUT_ACTIVITYBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_following, LAYOUT_ACTIVITYFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_user, LAYOUT_ACTIVITYSWITCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tweet, LAYOUT_ACTIVITYTWEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tweet_detail, LAYOUT_ACTIVITYTWEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_message_dialog, LAYOUT_FRAGMENTEDITMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_child, LAYOUT_FRAGMENTEXPLORECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_thread, LAYOUT_FRAGMENTMESSAGETHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_message_thread, LAYOUT_FRAGMENTNEWMESSAGETHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tweet_detail, LAYOUT_FRAGMENTTWEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tweet_list, LAYOUT_FRAGMENTTWEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_list, LAYOUT_FRAGMENTUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_select_dialog, LAYOUT_FRAGMENTUSERSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hoge_message_user, LAYOUT_HOGEMESSAGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_following, LAYOUT_ITEMFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_message, LAYOUT_ITEMLEFTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_thread, LAYOUT_ITEMMESSAGETHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_user, LAYOUT_ITEMMESSAGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quote_source_tweet, LAYOUT_ITEMQUOTESOURCETWEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quote_source_tweet2, LAYOUT_ITEMQUOTESOURCETWEET2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quote_tweet, LAYOUT_ITEMQUOTETWEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_right_message, LAYOUT_ITEMRIGHTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_image, LAYOUT_ITEMSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_10, LAYOUT_ITEMSPACE10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_60, LAYOUT_ITEMSPACE60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend, LAYOUT_ITEMTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tweet, LAYOUT_ITEMTWEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tweet_detail, LAYOUT_ITEMTWEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_simple, LAYOUT_ITEMUSERSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Builds the binding for a single-root layout in three steps: map the resource id to a local
   * number, check the root view's tag against the one tag that layout accepts, then construct a
   * new binding over the view. It returns null for a resource id this mapper doesn't know. It
   * throws RuntimeException when a known layout's root has no tag, and IllegalArgumentException
   * when the tag doesn't match. For example, R.layout.item_tweet maps to 37, and a root tagged
   * "layout/item_tweet_0" yields a new ItemTweetBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields SparseIntArray's default of 0, which fails the test below and
    // falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from layouts outside this table are never
      // required to carry one here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag can't be matched to a binding. Throwing here keeps
      // that case from returning null, which would look the same as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with the literal's equals. Because the
      // tag is an Object, a non-String tag or any other string is simply unequal and leads to that
      // case's throw rather than a ClassCastException.
      switch(localizedLayoutId) {
        // All 41 cases follow the same pattern: a literal tag "layout/<resource name>_0", a
        // constructor taking the component and the root view, and an exception naming the layout
        // and echoing the tag received.
        case  LAYOUT_ACTIVITYADDMESSAGEMEMBER: {
          if ("layout/activity_add_message_member_0".equals(tag)) {
            return new ActivityAddMessageMemberBindingImpl(component, view);
          }
          // Reaching here means the root's tag doesn't belong to the resource id passed in, for
          // example a tag "layout/activity_main_0" arriving with the activity_add_message_member
          // id. The received tag goes into the message so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_add_message_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKMARK: {
          if ("layout/activity_bookmark_0".equals(tag)) {
            return new ActivityBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWING: {
          if ("layout/activity_following_0".equals(tag)) {
            return new ActivityFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHUSER: {
          if ("layout/activity_switch_user_0".equals(tag)) {
            return new ActivitySwitchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWEET: {
          if ("layout/activity_tweet_0".equals(tag)) {
            return new ActivityTweetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tweet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWEETDETAIL: {
          if ("layout/activity_tweet_detail_0".equals(tag)) {
            return new ActivityTweetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tweet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMESSAGEDIALOG: {
          if ("layout/fragment_edit_message_dialog_0".equals(tag)) {
            return new FragmentEditMessageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_message_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORECHILD: {
          if ("layout/fragment_explore_child_0".equals(tag)) {
            return new FragmentExploreChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGETHREAD: {
          if ("layout/fragment_message_thread_0".equals(tag)) {
            return new FragmentMessageThreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_thread is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMESSAGETHREAD: {
          if ("layout/fragment_new_message_thread_0".equals(tag)) {
            return new FragmentNewMessageThreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_message_thread is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWEETDETAIL: {
          if ("layout/fragment_tweet_detail_0".equals(tag)) {
            return new FragmentTweetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tweet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWEETLIST: {
          if ("layout/fragment_tweet_list_0".equals(tag)) {
            return new FragmentTweetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tweet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERLIST: {
          if ("layout/fragment_user_list_0".equals(tag)) {
            return new FragmentUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSELECTDIALOG: {
          if ("layout/fragment_user_select_dialog_0".equals(tag)) {
            return new FragmentUserSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOGEMESSAGEUSER: {
          if ("layout/hoge_message_user_0".equals(tag)) {
            return new HogeMessageUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hoge_message_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWING: {
          if ("layout/item_following_0".equals(tag)) {
            return new ItemFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEFTMESSAGE: {
          if ("layout/item_left_message_0".equals(tag)) {
            return new ItemLeftMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_left_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGETHREAD: {
          if ("layout/item_message_thread_0".equals(tag)) {
            return new ItemMessageThreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_thread is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEUSER: {
          if ("layout/item_message_user_0".equals(tag)) {
            return new ItemMessageUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUOTESOURCETWEET: {
          if ("layout/item_quote_source_tweet_0".equals(tag)) {
            return new ItemQuoteSourceTweetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quote_source_tweet is invalid. Received: " + tag);
        }
        // item_quote_source_tweet2 has its own local number 30, tag and binding class, separate
        // from item_quote_source_tweet at 29. The two tags differ only by the 2 before "_0", and
        // equals keeps them apart.
        case  LAYOUT_ITEMQUOTESOURCETWEET2: {
          if ("layout/item_quote_source_tweet2_0".equals(tag)) {
            return new ItemQuoteSourceTweet2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quote_source_tweet2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUOTETWEET: {
          if ("layout/item_quote_tweet_0".equals(tag)) {
            return new ItemQuoteTweetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quote_tweet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIGHTMESSAGE: {
          if ("layout/item_right_message_0".equals(tag)) {
            return new ItemRightMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_right_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTIMAGE: {
          if ("layout/item_select_image_0".equals(tag)) {
            return new ItemSelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_image is invalid. Received: " + tag);
        }
        // item_space_10 and item_space_60 likewise get separate local numbers, 34 and 35, with
        // tags that differ only in the digits, so each root binds only to its own class.
        case  LAYOUT_ITEMSPACE10: {
          if ("layout/item_space_10_0".equals(tag)) {
            return new ItemSpace10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space_10 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPACE60: {
          if ("layout/item_space_60_0".equals(tag)) {
            return new ItemSpace60BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space_60 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREND: {
          if ("layout/item_trend_0".equals(tag)) {
            return new ItemTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWEET: {
          if ("layout/item_tweet_0".equals(tag)) {
            return new ItemTweetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tweet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWEETDETAIL: {
          if ("layout/item_tweet_detail_0".equals(tag)) {
            return new ItemTweetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tweet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSIMPLE: {
          if ("layout/item_user_simple_0".equals(tag)) {
            return new ItemUserSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_simple is invalid. Received: " + tag);
        }
        // Last case, local number 41. A local number that had an entry in the lookup but no case
        // here would skip the switch and return null even though the layout is known.
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // local number either returns or throws inside its case.
    return null;
  }

  /**
   * Multi-root variant, where the tag is taken from the first view only. A null or empty array
   * returns null before any lookup, so views[0] is never read from an empty array. A known layout
   * with an untagged first view still throws. Otherwise, because the switch has no cases, every
   * call ends in null, and none of the layouts here are bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view method: 0 means the layout is unknown here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, any local number falls straight through to the return below.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown layouts and for every known layout whose first view has a tag.
    return null;
  }

  /**
   * Reverses the tag naming used in getDataBinder: a tag string gives its R.layout id, while null
   * or an unlisted tag gives 0, matching the 0-for-unknown convention above. For example,
   * "layout/item_user_0" gives R.layout.item_user, while "layout/item_user_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block, so the map is filled on the first call here rather than when this outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding field id into its name. Ids 0 to 37 give the names stored in
   * InnerBrLookup, and any other id gives null, because SparseArray.get returns null for a missing
   * key. For example, 31 gives "user", while 38 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here triggers InnerBrLookup's static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a fresh list holding four newly constructed mappers, in the order added
   * below. Nothing is cached, so two calls return different list and mapper instances. The
   * capacity of 4 matches the four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.lyrebirdstudio.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.lyrebirdstudio.croppylib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own nested class, so the table is built only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 38 matches keys 0 through 37. The keys are put in ascending order, so each put
     * lands at the end of SparseArray's sorted key array without shifting earlier entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 is given to "_all", and ids 1 to 37 follow in alphabetical order of name. Names are
      // kept exactly as stored, in both camelCase and underscore forms, e.g. "parent_view_model"
      // at 24 and "view_model" at 36.
      sKeys.put(0, "_all");
      sKeys.put(1, "activeUser");
      sKeys.put(2, "checkFlag");
      sKeys.put(3, "contributor");
      sKeys.put(4, "createdAt");
      sKeys.put(5, "createdAtFlag");
      sKeys.put(6, "fontColor");
      sKeys.put(7, "height");
      sKeys.put(8, "imageClickListener");
      sKeys.put(9, "isKeyboard");
      sKeys.put(10, "isLoading");
      sKeys.put(11, "isQuoteSourceTweetMedia");
      sKeys.put(12, "isReply");
      sKeys.put(13, "isTweetMedia");
      sKeys.put(14, "isWindow");
      sKeys.put(15, "itemClickListener");
      sKeys.put(16, "itemLongClickListener");
      sKeys.put(17, "linkClickListener");
      sKeys.put(18, "media");
      sKeys.put(19, "mediaList");
      sKeys.put(20, "message");
      sKeys.put(21, "messageList");
      sKeys.put(22, "messageThread");
      sKeys.put(23, "myImage");
      sKeys.put(24, "parent_view_model");
      sKeys.put(25, "position");
      sKeys.put(26, "quoteItemClickListener");
      sKeys.put(27, "seenFlag");
      sKeys.put(28, "selectedImage");
      sKeys.put(29, "trend");
      sKeys.put(30, "tweet");
      sKeys.put(31, "user");
      sKeys.put(32, "userDto");
      sKeys.put(33, "userId");
      sKeys.put(34, "userList");
      sKeys.put(35, "viewState");
      sKeys.put(36, "view_model");
      // Last entry, 37; convertBrIdToString returns null for any id past it.
      sKeys.put(37, "width");
    }
  }

  /**
   * Tag-to-resource map read by getLayoutId, initialized on first access like InnerBrLookup. Each
   * key here must equal the literal compared in the matching getDataBinder case. Otherwise a view
   * that getDataBinder accepts could not be mapped back to its layout by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 41 becomes a 64-slot table with a resize threshold of 48 under HashMap's default
     * 0.75 load factor, so the 41 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag can
      // be chained through both tables to its local number. For example,
      // "layout/activity_add_message_member_0" gives R.layout.activity_add_message_member, which
      // gives 1.
      sKeys.put("layout/activity_add_message_member_0", com.pribevia.twitter_style_memo.R.layout.activity_add_message_member);
      sKeys.put("layout/activity_bookmark_0", com.pribevia.twitter_style_memo.R.layout.activity_bookmark);
      sKeys.put("layout/activity_edit_profile_0", com.pribevia.twitter_style_memo.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_following_0", com.pribevia.twitter_style_memo.R.layout.activity_following);
      sKeys.put("layout/activity_image_detail_0", com.pribevia.twitter_style_memo.R.layout.activity_image_detail);
      sKeys.put("layout/activity_main_0", com.pribevia.twitter_style_memo.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.pribevia.twitter_style_memo.R.layout.activity_message);
      sKeys.put("layout/activity_profile_0", com.pribevia.twitter_style_memo.R.layout.activity_profile);
      sKeys.put("layout/activity_switch_user_0", com.pribevia.twitter_style_memo.R.layout.activity_switch_user);
      sKeys.put("layout/activity_tweet_0", com.pribevia.twitter_style_memo.R.layout.activity_tweet);
      sKeys.put("layout/activity_tweet_detail_0", com.pribevia.twitter_style_memo.R.layout.activity_tweet_detail);
      sKeys.put("layout/fragment_edit_message_dialog_0", com.pribevia.twitter_style_memo.R.layout.fragment_edit_message_dialog);
      sKeys.put("layout/fragment_explore_0", com.pribevia.twitter_style_memo.R.layout.fragment_explore);
      sKeys.put("layout/fragment_explore_child_0", com.pribevia.twitter_style_memo.R.layout.fragment_explore_child);
      sKeys.put("layout/fragment_home_0", com.pribevia.twitter_style_memo.R.layout.fragment_home);
      sKeys.put("layout/fragment_message_thread_0", com.pribevia.twitter_style_memo.R.layout.fragment_message_thread);
      sKeys.put("layout/fragment_new_message_thread_0", com.pribevia.twitter_style_memo.R.layout.fragment_new_message_thread);
      sKeys.put("layout/fragment_notification_0", com.pribevia.twitter_style_memo.R.layout.fragment_notification);
      sKeys.put("layout/fragment_search_0", com.pribevia.twitter_style_memo.R.layout.fragment_search);
      sKeys.put("layout/fragment_tweet_detail_0", com.pribevia.twitter_style_memo.R.layout.fragment_tweet_detail);
      sKeys.put("layout/fragment_tweet_list_0", com.pribevia.twitter_style_memo.R.layout.fragment_tweet_list);
      sKeys.put("layout/fragment_user_list_0", com.pribevia.twitter_style_memo.R.layout.fragment_user_list);
      sKeys.put("layout/fragment_user_select_dialog_0", com.pribevia.twitter_style_memo.R.layout.fragment_user_select_dialog);
      sKeys.put("layout/hoge_message_user_0", com.pribevia.twitter_style_memo.R.layout.hoge_message_user);
      sKeys.put("layout/item_following_0", com.pribevia.twitter_style_memo.R.layout.item_following);
      sKeys.put("layout/item_left_message_0", com.pribevia.twitter_style_memo.R.layout.item_left_message);
      sKeys.put("layout/item_message_thread_0", com.pribevia.twitter_style_memo.R.layout.item_message_thread);
      sKeys.put("layout/item_message_user_0", com.pribevia.twitter_style_memo.R.layout.item_message_user);
      sKeys.put("layout/item_quote_source_tweet_0", com.pribevia.twitter_style_memo.R.layout.item_quote_source_tweet);
      sKeys.put("layout/item_quote_source_tweet2_0", com.pribevia.twitter_style_memo.R.layout.item_quote_source_tweet2);
      sKeys.put("layout/item_quote_tweet_0", com.pribevia.twitter_style_memo.R.layout.item_quote_tweet);
      sKeys.put("layout/item_right_message_0", com.pribevia.twitter_style_memo.R.layout.item_right_message);
      sKeys.put("layout/item_select_image_0", com.pribevia.twitter_style_memo.R.layout.item_select_image);
      sKeys.put("layout/item_space_10_0", com.pribevia.twitter_style_memo.R.layout.item_space_10);
      sKeys.put("layout/item_space_60_0", com.pribevia.twitter_style_memo.R.layout.item_space_60);
      sKeys.put("layout/item_trend_0", com.pribevia.twitter_style_memo.R.layout.item_trend);
      sKeys.put("layout/item_tweet_0", com.pribevia.twitter_style_memo.R.layout.item_tweet);
      sKeys.put("layout/item_tweet_detail_0", com.pribevia.twitter_style_memo.R.layout.item_tweet_detail);
      sKeys.put("layout/item_user_0", com.pribevia.twitter_style_memo.R.layout.item_user);
      sKeys.put("layout/item_user_simple_0", com.pribevia.twitter_style_memo.R.layout.item_user_simple);
      // Last of the 41 entries. HashMap keeps one value per key, so a repeated tag string here
      // would replace the earlier entry's resource id.
      sKeys.put("layout/nav_header_main_0", com.pribevia.twitter_style_memo.R.layout.nav_header_main);
    }
  }
}
