/*
 * Serializable quiz question with up to five text options, option images, correct answers, an
 * explanation and attempt statistics, all kept as strings except the id. Two getters turn a stored
 * image file name into a full web address by adding an uploads base prefix, and getExplanation
 * adds a label in front. The remaining getters return their fields unchanged.
 */
package com.cyriro.models;

import android.text.TextUtils;

import java.io.Serializable;

public class Question implements Serializable {
    /**
     * Option images and correct_ans_image are returned as stored, without the uploads prefix that
     * the question and explanation images get.
     */
    private String question, option1, option2, option3, option4, option5,
            option_image1, option_image2, option_image3, option_image4, option_image5,
            correct_ans, correct_ans_image, explanation;
    /**
     * question2 to question4 and correct_ans2 to correct_ans4 sit beside question and correct_ans
     * and are returned as stored, like paragraph.
     */
    private String explanation_image, total_attempts, correct_attempts, shownin,
            questiontype, status, deleted_at, updated_at, created_at, cat, addedby,
            paragraph, question_image, question4, question3, question2,
            correct_ans2, correct_ans3, correct_ans4;
    private int id;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }


    /**
     * Adds the uploads base prefix only when the name is non-empty and not "-1". Null, empty or
     * "-1" come back unchanged, so callers must check for those before trying to load an image.
     * Example: "a.png" becomes the base followed by "a.png".
     */
    public String getQuestion_image() {
        if (!TextUtils.isEmpty(question_image) && !question_image.equals("-1"))
            return "https://quizhost.example/uploads/" + question_image;
        else
            return question_image;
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

    public String getOption5() {
        return option5;
    }

    public String getOption_image1() {
        return option_image1;
    }

    public String getOption_image2() {
        return option_image2;
    }

    public String getOption_image3() {
        return option_image3;
    }

    public String getOption_image4() {
        return option_image4;
    }

    public String getOption_image5() {
        return option_image5;
    }

    public String getCorrect_ans() {
        return correct_ans;
    }

    public String getCorrect_ans_image() {
        return correct_ans_image;
    }

    public String getExplanation() {
        // Always puts the label and a newline first, so a null explanation yields the label
        // followed by the text null.
        return "Explanation : \n" + explanation;
    }

    public String getExplanation_image() {
        // Same rule as getQuestion_image, but the prefix points to the explanation-images folder
        // under the uploads base.
        if (!TextUtils.isEmpty(explanation_image) && !explanation_image.equals("-1"))
            return "https://quizhost.example/uploads/explanation-images/" + explanation_image;
        else
            return explanation_image;
    }

    public String getTotal_attempts() {
        return total_attempts;
    }

    public String getCorrect_attempts() {
        return correct_attempts;
    }

    public String getShownin() {
        return shownin;
    }

    public String getQuestiontype() {
        return questiontype;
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

    public String getCat() {
        return cat;
    }

    public String getAddedby() {
        return addedby;
    }

    public String getParagraph() {
        return paragraph;
    }

    public String getQuestion4() {
        return question4;
    }

    public String getQuestion3() {
        return question3;
    }

    public String getQuestion2() {
        return question2;
    }

    public String getCorrect_ans2() {
        return correct_ans2;
    }

    public String getCorrect_ans3() {
        return correct_ans3;
    }

    public String getCorrect_ans4() {
        return correct_ans4;
    }
}
