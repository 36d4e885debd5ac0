/*
 * Stores one user's retweet as a Realm object keyed by id. It links directly to both the User and
 * the Tweet, where Like and Bookmark keep only a tweetId. Each private field is wrapped by a plain
 * getter and setter.
 */
package com.pribevia.twitter_style_memo.domain.model;

import java.io.Serializable;
import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A retweet of a tweet by a user. Java class with explicit accessors, as RetweetDao calls setUser/setTweet.
 */
public class Retweet extends RealmObject implements Serializable {
    @PrimaryKey
    private long id;
    private User user;
    private Tweet tweet;
    /**
     * Both timestamps start at construction time, and setters replace them.
     */
    private Date createdAt = new Date();
    private Date updatedAt = new Date();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Tweet getTweet() {
        return tweet;
    }

    public void setTweet(Tweet tweet) {
        this.tweet = tweet;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
