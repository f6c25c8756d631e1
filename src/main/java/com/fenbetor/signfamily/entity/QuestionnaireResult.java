/*
 * Holds a questionnaire's conclusion text and the answered questions, with no type checking.
 */
package com.fenbetor.signfamily.entity;

import java.util.List;

public class QuestionnaireResult {
    private String desc;/*结论*/
    private List detail;/*答题详情, 同 Questionnaire.questions*/

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List getDetail() {
        return detail;
    }

    public void setDetail(List detail) {
        this.detail = detail;
    }
}
