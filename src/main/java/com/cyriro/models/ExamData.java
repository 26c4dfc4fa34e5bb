/*
 * Serializable, read-only record of one exam plan or test: many string fields plus an integer id.
 * Counts, ids, price and dates are all kept as String, so callers must parse them and cope with
 * null or non-numeric text themselves. Every getter returns its field unchanged, and nothing is
 * computed or validated here.
 */
package com.cyriro.models;

import java.io.Serializable;

public class ExamData implements Serializable {
    /**
     * Plan-level fields: duration, price, and the counts and descriptions for tests, mocks and emq
     * items, each kept as raw text.
     */
    private String duration, price, no_of_tests, tests_description, no_of_questions_tests,
            mocks_description, emq, emq_description, no_of_questions_emq, no_of_mocks,
            no_of_questions_mocks, startdt;
    /**
     * Returned as stored by getTextfornexttest and not derived from any other field.
     */
    private String textfornexttest;
    /**
     * The only numeric field; it reads as 0 if never set.
     */
    private int id;
    /**
     * Per-test fields. duration and durations are two distinct fields, read through getDuration
     * and getDurations, so check which one a caller needs.
     */
    private String title, slug, student_id, category_id, plan_category_id, plan_id,
            total_questions, total_attempts, total_questions_attempted,
            is_question_added, time_left, start_date, end_date, status, deleted_at,
            updated_at, created_at, subject_cat, type, durations;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }


    public String getSlug() {
        return slug;
    }

    public String getStudent_id() {
        return student_id;
    }

    /**
     * Reads durations, not the plan-level duration field that getDuration returns.
     */
    public String getDurations() {
        return durations;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getPlan_category_id() {
        return plan_category_id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public String getTotal_attempts() {
        return total_attempts;
    }

    public String getTotal_questions_attempted() {
        return total_questions_attempted;
    }

    public String getIs_question_added() {
        return is_question_added;
    }

    public String getType() {
        return type;
    }

    public String getTime_left() {
        return time_left;
    }

    /**
     * Reads start_date, which is separate from the startdt field returned by getStartdt.
     */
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


    public String getSubject_cat() {
        return subject_cat;
    }

    public String getTextfornexttest() {
        return textfornexttest;
    }

    /**
     * Reads startdt; start_date is a separate field with its own getter.
     */
    public String getStartdt() {
        return startdt;
    }

    /**
     * Reads duration, not durations; the two can hold different text.
     */
    public String getDuration() {
        return duration;
    }

    public String getPrice() {
        return price;
    }

    public String getNo_of_tests() {
        return no_of_tests;
    }

    public String getTests_description() {
        return tests_description;
    }

    public String getNo_of_questions_tests() {
        return no_of_questions_tests;
    }

    public String getNo_of_mocks() {
        return no_of_mocks;
    }

    public String getMocks_description() {
        return mocks_description;
    }

    public String getNo_of_questions_mocks() {
        return no_of_questions_mocks;
    }

    public String getEmq() {
        return emq;
    }

    public String getEmq_description() {
        return emq_description;
    }

    public String getNo_of_questions_emq() {
        return no_of_questions_emq;
    }
}
