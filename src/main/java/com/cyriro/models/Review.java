/*
 * Serializable single review with comments, rating, status and creation time, all kept as strings
 * and exposed read-only.
 */
package com.cyriro.models;

import java.io.Serializable;

public class Review implements Serializable {
    private String comments, rating, status, created_at;

    public String getComments() {
        return comments;
    }

    public String getRating() {
        return rating;
    }

    public String getStatus() {
        return status;
    }


    public String getCreated_at() {
        return created_at;
    }
}
