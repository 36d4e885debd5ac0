/*
 * Turns a list of Tweet into Epoxy item models in one of two layouts, chosen by
 * detailActivityFlag. In detail mode the first tweet becomes an enlarged detail item. Each later
 * tweet becomes a plain item followed by a single chain of its replies, built by replyView. In
 * list mode a spacer comes first, then each tweet becomes either a plain item or, when it has a
 * quote source, a quote item. Every click is forwarded to the three listeners given to the
 * constructor; the item listener gets either the clicked tweet or the tweet it quotes.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.pribevia.twitter_style_memo.ItemQuoteTweetBindingModel_
import com.pribevia.twitter_style_memo.ItemSpace10BindingModel_
import com.pribevia.twitter_style_memo.ItemTweetBindingModel_
import com.pribevia.twitter_style_memo.ItemTweetDetailBindingModel_
import com.pribevia.twitter_style_memo.domain.model.Tweet

/**
 * Epoxyで表示する一覧アイテムクラス
 * @param onTweetItemClickListener Tweetのアイテムへのクリックリスナ
 * @param onTweetLinkClickListener Tweetの本文のリンクに対するクリックリスナ
 * @param onTweetImageClickListener TweetのImageに対するクリックリスナ
 * @param width アイテム幅
 * @param height アイテム高さ
 * @param fontColor 文字色
 */


class TweetListController(
    val onTweetItemClickListener: OnTweetItemClickListener,
    private val onTweetLinkClickListener: OnTweetLinkClickListener,
    private val onTweetImageClickListener: OnTweetImageClickListener,
    private val width: Int,
    private val height: Int,
    private val fontColor: String,
    private val detailActivityFlag: Boolean
) : TypedEpoxyController<List<Tweet>>() {

    /**
     * Epoxy calls this with the data passed to setData, and each call rebuilds the whole model
     * list from that data.
     */
    override fun buildModels(data: List<Tweet>) {
        // The flag is fixed at construction, so one controller instance only ever builds one of
        // the two layouts.
        if (detailActivityFlag) {
            data.forEachIndexed { i, tweet ->
                if (i == 0) {
                    // Index 0 is shown as the focused tweet at 1.2 times the normal size,
                    // truncated by toInt; for example a width of 101 becomes 121. Its id is the
                    // bare tweet id, while the other items use createdAt plus id. isTweetMedia
                    // receives true when the tweet has no media.
                    ItemTweetDetailBindingModel_()
                        .id(tweet.id)
                        .tweet(tweet)
                        .user(tweet.user)
                        .width((width * 1.2).toInt())
                        .height((height * 1.2).toInt())
                        .fontColor(fontColor)
                        .isTweetMedia(tweet.mediaList.isEmpty())
                        .itemClickListener { model, _, view, _ ->
                            onTweetItemClickListener.onTweetItemClickListener(
                                view,
                                model.tweet()
                            )
                        }
                        .quoteItemClickListener { model, _, view, _ ->
                            model.tweet().quoteSourceTweet?.let {
                                // A click on the quoted part opens the quote source, not the outer
                                // tweet; when quoteSourceTweet is null the click does nothing.
                                onTweetItemClickListener.onTweetItemClickListener(
                                    view,
                                    it
                                )
                            }
                        }
                        .linkClickListener(onTweetLinkClickListener)
                        .imageClickListener(onTweetImageClickListener)
                        .addTo(this)
                } else {
                    // isReply is true when this tweet has no replies of its own.
                    ItemTweetBindingModel_()
                        .id("${tweet.createdAt} ${tweet.id}")
                        .tweet(tweet)
                        .user(tweet.user)
                        .width(width)
                        .height(height)
                        .fontColor(fontColor)
                        .isReply(tweet.replyList.isEmpty())
                        .itemClickListener { model, _, view, _ ->
                            onTweetItemClickListener.onTweetItemClickListener(
                                view,
                                model.tweet()
                            )
                        }
                        .linkClickListener(onTweetLinkClickListener)
                        .imageClickListener(onTweetImageClickListener)
                        .addTo(this)
                    // Only tweets that have replies get a reply chain placed directly beneath
                    // them, so the order of items follows the order of the data.
                    if (tweet.replyList.isNotEmpty()) {
                        replyView(tweet.replyList)
                    }
                }
            }
        } else {
            // A single spacer with the fixed id "space" sits above all list items.
            ItemSpace10BindingModel_()
                .id("space")
                .addTo(this)
            // Tweets keep the order of data, and each one adds exactly one model.
            data.forEach { tweet ->
                if (tweet.quoteSourceTweet == null) {
                    // In list mode isReply is always true, whether or not the tweet has replies.
                    ItemTweetBindingModel_()
                        .id("${tweet.createdAt} ${tweet.id}")
                        .tweet(tweet)
                        .user(tweet.user)
                        .width(width)
                        .height(height)
                        .fontColor(fontColor)
                        .isReply(true)
                        .itemClickListener { model, _, view, _ ->
                            onTweetItemClickListener.onTweetItemClickListener(
                                view,
                                model.tweet()
                            )
                        }
                        .linkClickListener(onTweetLinkClickListener)
                        .imageClickListener(onTweetImageClickListener)
                        .addTo(this)
                } else {
                    // isQuoteSourceTweetMedia is true when the quote source has no media.
                    ItemQuoteTweetBindingModel_()
                        .id("${tweet.createdAt} ${tweet.id}")
                        .tweet(tweet)
                        .user(tweet.user)
                        .width(width)
                        .height(height)
                        .fontColor(fontColor)
                        .isReply(true)
                        .isTweetMedia(tweet.mediaList.isEmpty())
                        .isQuoteSourceTweetMedia(tweet.quoteSourceTweet?.mediaList?.isEmpty())
                        .itemClickListener { model, _, view, _ ->
                            onTweetItemClickListener.onTweetItemClickListener(
                                view,
                                model.tweet()
                            )
                        }
                        .quoteItemClickListener { model, _, view, _ ->
                            model.tweet().quoteSourceTweet?.let {
                                // As in the detail item, this opens the quote source, and nothing
                                // happens when quoteSourceTweet is null.
                                onTweetItemClickListener.onTweetItemClickListener(
                                    view,
                                    it
                                )
                            }
                        }
                        .linkClickListener(onTweetLinkClickListener)
                        .imageClickListener(onTweetImageClickListener)
                        .addTo(this)
                }
            }
        }
    }

    /**
     * １つのリプライに対し１つのリプライまでしか表示しないリプライの表示処理
     * @param replyList リプライ対象のTweetリスト
     */
    private fun replyView(replyList: List<Tweet>) {
        // This is the base case of the recursion: the chain ends at a reply that has no replies of
        // its own.
        if (replyList.isEmpty()) {
            return
        } else {
            // Picks the reply with the most direct replies, and a tie goes to the first one in the
            // list; for sizes [0, 2, 2] the second reply is chosen. The list is non-empty at this
            // point, so maxBy returns a value.
            val reply = replyList.maxBy { it.replyList.size }!!
            // isReply is true only for the last reply in the chain.
            ItemTweetBindingModel_()
                .id("${reply.createdAt} ${reply.id}")
                .tweet(reply)
                .user(reply.user)
                .width(width)
                .height(height)
                .fontColor(fontColor)
                .isReply(reply.replyList.isEmpty())
                .itemClickListener { model, _, view, _ ->
                    onTweetItemClickListener.onTweetItemClickListener(
                        view,
                        model.tweet()
                    )
                }
                .linkClickListener(onTweetLinkClickListener)
                .imageClickListener(onTweetImageClickListener)
                .addTo(this)
            // Each level adds one model and then descends into the chosen reply only, so sibling
            // replies are never shown, and the recursion depth equals the length of the chain.
            replyView(reply.replyList)
        }
    }
}
