/*
 * Holds a questionnaire's ID, title and its question list as loosely typed data.
 */
package com.fenbetor.signfamily.entity;

import java.util.List;

public class Questionnaire {
    private String _id;
    private String title;/*标题*/
    /**
     * This is a raw List, so each question arrives as whatever the deserializer produced. Readers
     * cast it.
     */
    private List questions;/*题目: name, isMultiple, answers[answerId, content, isChecked]*/

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List getQuestions() {
        return questions;
    }

    public void setQuestions(List questions) {
        this.questions = questions;
    }
}
