/*
 * Connects incoming Feed objects with the feed_item table. Two helpers each build a fresh
 * FeedItemDao per call, one to read the newest stored item id and one to trim old rows. saveFeed
 * flattens each Feed.Item into a FeedItem row and saves the whole feed inside one Sprinkles
 * transaction.
 */
package com.valvidor.lib.database;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valvidor.lib.object.Feed;
import com.valvidor.lib.object.FeedItem;

import se.emilsjolander.sprinkles.Transaction;

public final class FeedSaver {

    /**
     * @param context Context for building the FeedItemDao.
     * @return The latest feed item ID or null if no feed items exist.
     */
    public static String getLatestFeedItemId(Context context) {
        FeedItemDao feedItemDao = new FeedItemDao(context);
        return feedItemDao.getLatestFeedItemId();
    }

    public static void trimFeedItems(Context context) {
        FeedItemDao feedItemDao = new FeedItemDao(context);
        feedItemDao.trimFeedItems();
    }

    /**
     * Each item's common block is copied field by field, and detail only contributes its buttons.
     * If any save throws, setSuccessful is skipped, so finish ends the transaction without
     * committing the rows saved so far in this call.
     */
    public static void saveFeed(Feed feed) {
        Transaction transaction = new Transaction();
        try {
            for (Feed.Item feedItem : feed.items) {
                FeedItem item = new FeedItem();
                item.id = feedItem.id;

                item.itemType = feedItem.itemType;
                item.createdAt = feedItem.createdAt;
                item.updatedAt = feedItem.updatedAt;
                item.contentText = feedItem.common.contentText;
                item.contentIcon = feedItem.common.contentIcon;
                item.contentImageUrl = feedItem.common.contentImageUrl;
                item.contentUrl = feedItem.common.contentUrl;
                item.feedCategory = feedItem.common.feedCategory;
                item.personalRecipeId = feedItem.common.personalRecipeId;
                item.sharedRecipeId = feedItem.common.sharedRecipeId;
                item.headerText = feedItem.common.headerText;
                item.truncateContentText = feedItem.common.truncateText;
                item.numOfItems = feedItem.common.numOfItems;
                // A null Boolean counts as false, so it is never unboxed.
                item.channelsDisabled = feedItem.common.channelsDisabled != null
                        && feedItem.common.channelsDisabled;
                // Ids are stored comma-joined, so ["12","34"] becomes "12,34". A null or empty
                // list leaves the field at its default.
                if (feedItem.common.channelIds != null && feedItem.common.channelIds.size() > 0) {
                    item.channelIds = TextUtils.join(",", feedItem.common.channelIds);
                }
                if (feedItem.common.buttons != null && feedItem.common.buttons.size() > 0) {
                    // Buttons are stored as a JSON array string, and reading them back must use
                    // the same Gson shape.
                    item.commonButtonArray = new Gson().toJson(feedItem.common.buttons);
                }
                if (feedItem.detail != null && feedItem.detail.buttons != null
                        && feedItem.detail.buttons.size() > 0) {
                    item.detailButtonArray = new Gson().toJson(feedItem.detail.buttons);
                }
                item.save(transaction);
            }
            transaction.setSuccessful(true);
        } finally {
            transaction.finish();
        }
    }

}
