/*
 * Immutable title and answer of one guide entry; GuideAdapter shows the title in text1 and the
 * answer in text2.
 */
package com.hc.pettranslation.bean;

public class GuideBean {

    private final String title;
    private final String answer;

    public GuideBean(String title, String answer) {
        this.title = title;
        this.answer = answer;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
