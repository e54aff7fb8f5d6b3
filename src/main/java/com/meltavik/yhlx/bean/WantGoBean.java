/*
 * Wraps a WantGoDataBean as data on top of BaseBean, and that holder carries a list of
 * GoodsInfoBean that stays null until setWant_list is called.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

import java.util.List;

/**想去看看
 */
public class WantGoBean extends BaseBean {
    private WantGoDataBean data;

    public WantGoDataBean getData() {
        return data;
    }

    public void setData(WantGoDataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing WantGoBean, as in
     * outer.new WantGoDataBean().
     */
    public class WantGoDataBean {
        private List<GoodsInfoBean> want_list;

        public List<GoodsInfoBean> getWant_list() {
            return want_list;
        }

        public void setWant_list(final List<GoodsInfoBean> want_list) {
            this.want_list = want_list;
        }
    }
}
