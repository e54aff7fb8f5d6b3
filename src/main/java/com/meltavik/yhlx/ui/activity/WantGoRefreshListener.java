package com.meltavik.yhlx.ui.activity;

class WantGoRefreshListener implements com.baoyz.widget.t {
    final WantGoActivity activity;

    WantGoRefreshListener(WantGoActivity activity) {
        this.activity = activity;
    }

    /**
     * A refresh only calls initListeners on the activity.
     */
    @Override
    public void a() {
        activity.initListeners();
    }
}
