/*
 * Shows the shared image list held by CheckImgBean in a CustomGallery, and tells the adapter which
 * index sid is current. A touch listener turns each horizontal swipe into one step of sid, kept
 * within the list's bounds, with a toast at either end. Leaving through either top button or the
 * back key runs HandleData first. HandleData drops every image whose index is in the bean's
 * removal list and updates mCount. Only then is RESULT_OK set and the activity finished, so the
 * caller sees the pruned list.
 */
package com.meltavik.yhlx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.PreviewImgAdapter;
import com.meltavik.yhlx.bean.CheckImgBean;
import com.meltavik.yhlx.view.CustomGallery;
import com.taltaza.board.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图片预览界面
 */
public class PreviewImgActivity extends BaseActivity {
    private TextView img_preview_top_back, img_preview_top_complete;
    private CustomGallery img_preview_gallery;
    /**
     * Starts at -1, but initData replaces it from the intent before any swipe can read it.
     */
    private int sid = -1;
    private Intent intent;
    private List<String> list = null;
    private PreviewImgAdapter preImgAdapter;
    /**
     * The touch-down position is kept here until the matching touch-up, so the two events must
     * arrive in that order for a swipe to count.
     */
    private float x1, y1;
    private float x2, y2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_preview);
        initView();
        initData();
    }

    private void initView() {
        img_preview_top_back = (TextView) findViewById(R.id.img_preview_top_back);
        img_preview_top_complete = (TextView) findViewById(R.id.img_preview_top_complete);
        img_preview_gallery = (CustomGallery) findViewById(R.id.img_preview_gallery);

        img_preview_top_back.setOnClickListener(new ViewClick());
        img_preview_top_complete.setOnClickListener(new ViewClick());
    }

    private void initData() {
        // A missing "sid" extra opens the gallery on the first image, index 0.
        sid = getIntent().getIntExtra("sid", 0);
        preImgAdapter = new PreviewImgAdapter(this, CheckImgBean.getImgBean().getListImg());
        preImgAdapter.setId(sid);
        img_preview_gallery.setAdapter(preImgAdapter);
        img_preview_gallery.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any nonzero horizontal distance counts as a swipe, with no minimum: a one-pixel
                // drift during a tap still moves one image, while exactly zero changes nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    // 向右滑动，显示上一张
                    float x = (x2 - x1);
                    if (x > 0) {
                        sid--;
                        // Example: at sid 0 a right swipe makes it -1, which fails this test, so
                        // sid is reset to 0 and the first-image toast shows.
                        if (sid >= 0) {
                            preImgAdapter.setId(sid);
                            preImgAdapter.notifyDataSetChanged();
                        } else {
                            sid = 0;
                            ToastUtil.show(PreviewImgActivity.this, "已经是第一张");
                        }
                        // 向左滑动，显示下一张
                    } else if (x < 0) {
                        sid++;
                        // Example: with 3 images at sid 2, a left swipe gives 3, which is not
                        // below the size, so sid falls back to 2 and the last-image toast shows.
                        if (sid < CheckImgBean.getImgBean().getListImg().size()) {
                            preImgAdapter.setId(sid);
                            preImgAdapter.notifyDataSetChanged();
                        } else {
                            sid = CheckImgBean.getImgBean().getListImg().size() - 1;
                            ToastUtil.show(PreviewImgActivity.this, "已经是最后一张");
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the gallery still runs its own
                // touch handling.
                return false;
            }
        });
    }

    /**
     * Both top buttons share this listener and behave the same.
     */
    class ViewClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_preview_top_back:
                case R.id.img_preview_top_complete:
                    // Pruning runs before finish so the bean is already updated when the calling
                    // screen gets the result.
                    HandleData();
                    intent = new Intent(PreviewImgActivity.this, MainActivity.class);
                    // The result intent carries no extras; the caller only learns that preview
                    // ended with RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * Marks removed positions with "" in a copy instead of deleting at once, so earlier removals
     * don't shift the indexes of later ones. Example: images [a, b, c] with removal list {0, 2}
     * become ["", b, ""] and then [b], giving mCount 1. Any path that was already an empty string
     * is dropped as well. An index at or beyond the list size makes list.set throw.
     */
    private void HandleData() {
        // 移除标记为删除的图片
        if (CheckImgBean.getImgBean().getReMoveList().size() > 0) {
            list = new ArrayList<String>();
            for (String str : CheckImgBean.getImgBean().getListImg()) {
                list.add(str);
            }

            for (Iterator<Integer> it = CheckImgBean.getImgBean().getReMoveList().iterator(); it
                    .hasNext(); ) {
                int index = it.next();
                list.set(index, "");
                // Removing through the iterator empties the removal list as it is read, so the
                // same marks are not applied again on a later call.
                it.remove();
            }
            CheckImgBean.getImgBean().getListImg().clear();
            for (String str : list) {
                if (!"".equals(str)) {
                    CheckImgBean.getImgBean().getListImg().add(str);
                }
            }
        }
        // mCount is refreshed even when nothing was marked for removal.
        CheckImgBean.getImgBean().mCount = CheckImgBean.getImgBean().getListImg().size();
        list = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Only the first back-key event is handled here; auto-repeat events and all other keys go
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            HandleData();
            intent = new Intent(PreviewImgActivity.this, MainActivity.class);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
