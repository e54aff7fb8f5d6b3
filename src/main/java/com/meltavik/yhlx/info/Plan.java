package com.meltavik.yhlx.info;

/**
 * 行程里的一项: time, icon url, text, and the place it visits (empty when none).
 */
public class Plan {

    private String time;
    private String icon;
    private String content;
    private String place_id;

    public Plan(String time, String icon, String content, String place_id) {
        this.time = time;
        this.icon = icon;
        this.content = content;
        this.place_id = place_id;
    }

    public String getTime() {
        return time;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getPlace_id() {
        return place_id;
    }
}
