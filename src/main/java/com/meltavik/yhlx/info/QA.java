package com.meltavik.yhlx.info;

/**
 * 一条问答: the question, its picture, and the answer. The question's type is not kept.
 */
public class QA {

    private String Q_content;
    private String Q_pic;
    private String A_content;

    public QA(String Q_content, String Q_type, String Q_pic, String A_content) {
        this.Q_content = Q_content;
        this.Q_pic = Q_pic;
        this.A_content = A_content;
    }

    public String getQ_content() {
        return Q_content;
    }

    public String getQ_pic() {
        return Q_pic;
    }

    public String getA_content() {
        return A_content;
    }
}
