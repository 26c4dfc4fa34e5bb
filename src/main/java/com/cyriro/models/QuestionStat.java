/*
 * Serializable per-question status entry; status and question number can be changed through
 * setters, while question_id stays read-only.
 */
package com.cyriro.models;

import java.io.Serializable;

public class QuestionStat implements Serializable {

    private String question_id, status, quesNum;

    public String getQuesNum() {
        return quesNum;
    }

    public void setQuesNum(String quesNum) {
        this.quesNum = quesNum;
    }

    public String getStatus() {
        return status;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
