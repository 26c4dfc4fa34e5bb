/*
 * Serializable wrapper around a list of Review entries, null until set.
 */
package com.cyriro.models;

import java.io.Serializable;
import java.util.List;

public class ReviewsData implements Serializable {
    private List<Review> reviews;


    public List<Review> getReviews() {
        return reviews;
    }
}
