/*
 * Bundles a question number, one Question and a list of QuestionStat entries, all read-only
 * through getters.
 */
package com.cyriro.models;

import java.util.List;

public class QuizList {
    private int qnumber;
    private Question question;
    private List<QuestionStat> questionstats;


    public int getQnumber() {
        return qnumber;
    }

    public Question getQuestion() {
        return question;
    }

    public List<QuestionStat> getQuestionstats() {
        return questionstats;
    }
}
