/*
 * Serializable test record whose integer fields come back from their getters as decimal strings,
 * so callers get String values as they do from ExamData's same-named getters. getType maps the
 * stored type code to a label, while the other string fields pass through unchanged.
 */
package com.cyriro.models;

import java.io.Serializable;

public class Test implements Serializable {
    /**
     * Unset ints read as 0, so their getters return "0" rather than null.
     */
    private int id, student_id, plan_id, total_questions, total_attempts, is_question_added,
            plan_category_id, total_questions_attempted;
    private String title, slug, category_id, time_left, start_date, end_date, status, deleted_at,
            updated_at, created_at, type,durations,score;

    /**
     * Example: an id of 42 returns "42".
     */
    public String getId() {
        return Integer.toString(id);
    }

    public String getTitle() {
        return title;
    }


    public String getSlug() {
        return slug;
    }

    public String getStudent_id() {
        return Integer.toString(student_id);
    }

    public String getDurations() {
        return durations;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getPlan_category_id() {
        return Integer.toString(plan_category_id);
    }

    public String getPlan_id() {
        return Integer.toString(plan_id);
    }

    public String getTotal_questions() {
        return Integer.toString(total_questions);
    }

    public String getTotal_attempts() {
        return Integer.toString(total_attempts);
    }

    public String getIs_question_added() {
        return Integer.toString(is_question_added);
    }

    public String getTotal_questions_attempted() {
        return Integer.toString(total_questions_attempted);
    }

    /**
     * type must be non-null, because equals is called on it. "2" gives "Mock", and any other
     * value, such as "1", gives "Preparation".
     */
    public String getType() {
        if(type.equals("2"))
            return "Mock";
        else
            return "Preparation";
    }

    public String getTime_left() {
        return time_left;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getStatus() {
        return status;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getScore() {
        return score;
    }
}
