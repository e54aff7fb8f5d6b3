/*
 * Holds one review exactly as passed to the constructor, with no setters: all five values, score
 * and time included, stay strings and are not parsed here.
 */
package com.meltavik.yhlx.info;

/**
 * 一条口碑评论: content, time added, score, the member's picture and name as the server sent them.
 */
public class Comment {

    /**
     * The field names keep the server's underscores, as their getters do.
     */
    private String content;
    private String addtime;
    private String point;
    private String member_pic;
    private String member_name;

    public Comment(String content, String addtime, String point, String member_pic, String member_name) {
        this.content = content;
        this.addtime = addtime;
        this.point = point;
        this.member_pic = member_pic;
        this.member_name = member_name;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPoint() {
        return point;
    }

    public String getMember_pic() {
        return member_pic;
    }

    public String getMember_name() {
        return member_name;
    }
}
