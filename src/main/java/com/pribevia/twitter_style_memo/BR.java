/*
 * Holds the integer ids of the bindable names used by the layouts. The bindings' setVariable and
 * onFieldChange methods compare against these numbers as literals, not through the constants. The
 * ids run from 0 upward, one per name, in name order.
 */
package com.pribevia.twitter_style_memo;

public class BR {
  /**
   * 0 stands for the whole object. The explore bindings treat fieldId 0 as a change of an observed
   * LiveData's value.
   */
  public static final int _all = 0;

  public static final int activeUser = 1;

  public static final int checkFlag = 2;

  public static final int contributor = 3;

  public static final int createdAt = 4;

  public static final int createdAtFlag = 5;

  public static final int fontColor = 6;

  public static final int height = 7;

  public static final int imageClickListener = 8;

  public static final int isKeyboard = 9;

  public static final int isLoading = 10;

  public static final int isQuoteSourceTweetMedia = 11;

  public static final int isReply = 12;

  public static final int isTweetMedia = 13;

  public static final int isWindow = 14;

  public static final int itemClickListener = 15;

  public static final int itemLongClickListener = 16;

  public static final int linkClickListener = 17;

  public static final int media = 18;

  public static final int mediaList = 19;

  public static final int message = 20;

  public static final int messageList = 21;

  public static final int messageThread = 22;

  public static final int myImage = 23;

  /**
   * FragmentExploreBindingImpl.setVariable matches 24 to accept its MainViewModel.
   */
  public static final int parent_view_model = 24;

  public static final int position = 25;

  public static final int quoteItemClickListener = 26;

  public static final int seenFlag = 27;

  public static final int selectedImage = 28;

  public static final int trend = 29;

  public static final int tweet = 30;

  public static final int user = 31;

  public static final int userDto = 32;

  public static final int userId = 33;

  public static final int userList = 34;

  public static final int viewState = 35;

  /**
   * Both explore bindings match 36, and each casts the value to its own view model type.
   */
  public static final int view_model = 36;

  public static final int width = 37;
}
