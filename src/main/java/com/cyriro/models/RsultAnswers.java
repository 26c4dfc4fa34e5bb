/*
 * Serializable answer sheet holding a list of ResultQuestion entries, each with the question text,
 * four options, the correct and given answers, and an explanation. Its two image getters build
 * full addresses by the same rule Question uses, and the other getters return their fields
 * unchanged.
 */
package com.cyriro.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class RsultAnswers implements Serializable {

    private List<ResultQuestion> allquestionstatus;


    public List<ResultQuestion> getAllquestionstatus() {
        return allquestionstatus;
    }


    /**
     * Holds four options rather than the five Question has, and an int count that reads 0 when
     * unset.
     */
    public static class ResultQuestion implements Serializable {
        private String question, option1, option2, option3, option4, explanation, correct,
                explanationimage, given, questionId, question_image;
        private int count;


        public int getCount() {
            return count;
        }

        public String getQuestion() {
            return question;
        }

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }

        public String getOption3() {
            return option3;
        }

        public String getOption4() {
            return option4;
        }

        public String getExplanation() {
            return explanation;
        }

        public String getExplanationimage() {
            // Adds the explanation-images uploads prefix only to a non-empty name other than "-1";
            // null, empty and "-1" pass through unchanged.
            if (!TextUtils.isEmpty(explanationimage) && !explanationimage.equals("-1"))
                return "https://quizhost.example/uploads/explanation-images/" + explanationimage;
            else
                return explanationimage;
        }

        public String getCorrect() {
            return correct;
        }

        public String getGiven() {
            return given;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestion_image() {
            // Same rule with the plain uploads folder: for example, "q.jpg" gets the base prefix,
            // while "-1" stays "-1".
            if (!TextUtils.isEmpty(question_image) && !question_image.equals("-1"))
                return "https://quizhost.example/uploads/" + question_image;
            else
                return question_image;
        }
    }
}
