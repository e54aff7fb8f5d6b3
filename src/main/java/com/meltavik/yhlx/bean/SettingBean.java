/*
 * Describes the settings screen as two lists of rows, toggle rows (SettingOnOffBean) and plain
 * info rows (SettingInfoBean). Each row carries an int flag, a title, an optional summary and an
 * isLast marker; info rows add whether an arrow shows, and toggle rows add the on/off state. All
 * three classes implement Serializable, so a whole SettingBean can be serialized as long as the
 * list implementations passed in are serializable too.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 使用说明：设置页面所有item bean类
 */
public class SettingBean implements Serializable {
    /**
     * The two lists are kept apart; nothing here orders rows across them or ties a toggle row to
     * an info row.
     */
    private List<SettingOnOffBean> onOffList;
    private List<SettingInfoBean> infoList;

    /**
     * Stores the given list references directly, with no copy, so later changes to those lists
     * show through this bean; null is accepted.
     */
    public SettingBean(List<SettingOnOffBean> onOffList, List<SettingInfoBean> infoList) {
        this.onOffList = onOffList;
        this.infoList = infoList;
    }

    /**
     * Leaves both lists null until the setters run, so callers must check before iterating.
     */
    public SettingBean() {
    }

    public List<SettingInfoBean> getInfoList() {
        return infoList;
    }

    public List<SettingOnOffBean> getOnOffList() {
        return onOffList;
    }

    public void setInfoList(List<SettingInfoBean> infoList) {
        this.infoList = infoList;
    }

    public void setOnOffList(List<SettingOnOffBean> onOffList) {
        this.onOffList = onOffList;
    }

    @Override
    public String toString() {
        // Relies on each list's own toString, which in turn calls the row classes' toString below.
        return "SettingBean{" +
                "onOffList=" + onOffList +
                ", infoList=" + infoList +
                '}';
    }

    /**
     * 使用说明：     设置页面Item信息bean类
     */
    public static class SettingInfoBean implements Serializable{
        /**
         * flag is an int the caller chooses to tell rows apart; nothing here checks that flags are
         * unique.
         */
        private int flag;
        private String title;
        private String summary;
        private boolean isShowArrow = true;
        private boolean isLast = false;
        /**
         * Chains to the three-argument constructor with a null summary, which chains on to the
         * full one; e.g. SettingInfoBean(2, "About") ends with summary null, isShowArrow true and
         * isLast false.
         */
        public SettingInfoBean(int flag, String title) {
            this(flag, title, null);
        }
        /**
         * Supplies the defaults of arrow shown and not last, matching the field initializers.
         */
        public SettingInfoBean(int flag, String title, String summary) {
            this(flag, title, summary, true, false);
        }

        /**
         * Every constructor ends here, so the field initializers above are always overwritten by
         * these arguments.
         */
        public SettingInfoBean(int flag, String title, String summary, boolean isShowArrow, boolean isLast) {
            this.flag = flag;
            this.title = title;
            this.summary = summary;
            this.isShowArrow = isShowArrow;
            this.isLast = isLast;
        }

        public int getFlag() {
            return flag;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public boolean isLast() {
            return isLast;
        }

        public boolean isShowArrow() {
            return isShowArrow;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setIsLast(boolean isLast) {
            this.isLast = isLast;
        }

        public void setIsShowArrow(boolean isShowArrow) {
            this.isShowArrow = isShowArrow;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "SettingInfoBean{" +
                    "flag=" + flag +
                    ", title='" + title + '\'' +
                    ", summary='" + summary + '\'' +
                    ", isShowArrow=" + isShowArrow +
                    ", isLast=" + isLast +
                    '}';
        }
    }

    /**
     * 使用说明：设置页面开关Item信息bean类
     */
    public static class SettingOnOffBean implements Serializable {
        private int flag;
        private String title;
        private String summary;
        private boolean isOn = true;
        private boolean isLast = false;

        /**
         * This is the only constructor, so every toggle row takes isOn and isLast from its
         * arguments, and the field defaults of true and false never survive construction.
         */
        public SettingOnOffBean(int flag, String title, String summary, boolean isOn, boolean isLast) {
            this.flag = flag;
            this.title = title;
            this.summary = summary;
            this.isOn = isOn;
            this.isLast = isLast;
        }

        public int getFlag() {
            return flag;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public boolean isLast() {
            return isLast;
        }

        /**
         * Reports the stored toggle state only; setIsOn just assigns the field and does nothing
         * else.
         */
        public boolean isOn() {
            return isOn;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setIsLast(boolean isLast) {
            this.isLast = isLast;
        }

        public void setIsOn(boolean isOn) {
            this.isOn = isOn;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "SettingOnOffBean{" +
                    "flag=" + flag +
                    ", title='" + title + '\'' +
                    ", summary='" + summary + '\'' +
                    ", isOn=" + isOn +
                    ", isLast=" + isLast +
                    '}';
        }
    }
}
