/*
 * Carries an avatar string inside a nested AvaterBean as the data of a BaseBean subclass.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

public class ChangeAvaterBean extends BaseBean{

    private AvaterBean data;

    public AvaterBean getData() {
        return data;
    }

    public void setData(AvaterBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // AvaterBean does not override toString, so data prints as class name and hash code, or as
        // null.
        return "ChangeAvaterBean{" +
                "data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so code outside must create it from an enclosing instance, as
     * outer.new AvaterBean().
     */
    public class AvaterBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
