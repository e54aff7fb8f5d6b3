/*
 * Shows one product: it loads its details, fills the price, title, purchase-count and image views,
 * and adds a travel-info panel to the content area. onCreate binds the views, sizes the picture
 * and starts the spinner, then posts the detail request with the goods id and model taken from the
 * launching intent. onResult stores the returned GoodsDetailBean in goodsDetail, and the click
 * handlers read that field for the want-go toggle, the call dialog and the booking navigation.
 * Until a valid detail arrives, goodsDetail stays null and these actions do nothing or show
 * partial content.
 */
package com.meltavik.yhlx.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dialog.MaterialDialogBuilder;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.ShareHelper;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.ImageOptions;
import com.taltaza.board.util.ImageSizeUtils;
import com.taltaza.board.util.ScreenUtils;
import com.taltaza.board.util.ToastUtil;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.DataIsNullBean;
import com.meltavik.yhlx.bean.GoodsDetailBean;
import com.meltavik.yhlx.bean.GoodsPriceInfoBean;
import com.meltavik.yhlx.ui.widget.SimpleTravelLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
产品详情页
 */
public class ProductInfoActivity extends BaseActivity
{
    private static final String TAG = "activity.ProductInfoActivity";
    /**
     * Passed to logger.verbose in onResult as the on/off switch for that log line.
     */
    private static final boolean DEBUG = true;
    private static final Logger logger = LogTool.getLogger();
    @Bind(R.id.subscribe_btn)
    public Button subscribe_btn;
    @Bind(R.id.content_ll)
    public LinearLayout content_ll;
    @Bind(R.id.product_picture_iv)
    public ImageView product_picture_iv;
    @Bind(R.id.current_price_tv)
    public TextView current_price_tv;
    @Bind(R.id.price_tv)
    public TextView price_tv;
    @Bind(R.id.content_tv)
    public TextView content_tv;
    @Bind(R.id.buy_count_tv)
    public TextView buy_count_tv;
    @Bind(R.id.back_iv)
    public ImageView back_iv;
    @Bind(R.id.confirm_tv)
    public TextView confirm_tv;
    @Bind(R.id.want_go_iv)
    public ImageView want_go_iv;
    @Bind(R.id.progress_wheel)
    public ProgressWheel progress_wheel;
    ShareHelper presenter;
    /**
     * Holds the last detail response that had data. It is null before any response arrives and is
     * reset to null when a response has no data, and every click path tests it before using
     * getData().
     */
    GoodsDetailBean goodsDetail;
    @Bind(R.id.selector_call_iv)
    public ImageView selector_call_iv;
    /**
     * Shared by the call and login dialogs, so whichever dialog was shown last is the one this
     * field refers to.
     */
    MaterialDialogBuilder dialog;
    private SimpleTravelLayout travelLayout;
    private String goodsId;
    private String model;
    /**
     * Set once in initViews and used for both the picture's layout size and the thumbnail size
     * requested in onResult.
     */
    private float screenWidth;
    private float pictureHeight;

    /*
    提交想去按钮
     */
    private void submitWantGo()
    {
        // getData() is non-null whenever goodsDetail is set, because onResult clears goodsDetail
        // when the data is missing.
        if (goodsDetail != null)
        {
            Map<String, String> map = new HashMap<>();
            map.put("goods_id", goodsDetail.getData().getId() + "");
            // onClick only calls this when getUserIdValue() is non-null.
            map.put("user_id", MainApplication.getInstance().getUserIdValue    ());
            map.put("model", model);
            map.put("token", MainApplication.getInstance().getToken());
            // The response is parsed as DataIsNullBean and delivered to this activity's onResult,
            // which does nothing with it except stop the spinner.
            AllDao.getInstance().postRequest(ApiUrls.operateWantGoUrl, map, this, DataIsNullBean
                    .class);
        }
    }

    /*
    弹出框 动作交于此
     */
    private void showCallDialog()
    {
        // The title and content given here are placeholders, and the calls after show() replace
        // them. Each button's listener receives this activity.
        dialog = new MaterialDialogBuilder(context)
                .setTitle("MaterialDialog")
                .setContent("Hello world!")
                .setPositiveButton("\u547c\u53eb", new ProductInfoCallClickListener(this))
                .setNegativeButton("\u53d6\u6d88", new ProductInfoBackClickListener(this));
        dialog.show();
        dialog.setTitle("\u63d0\u793a");
        dialog.show();
        // Before a detail has loaded, the dialog keeps the placeholder content and shows no phone
        // number.
        if (goodsDetail != null)
        {
            dialog.setContent(goodsDetail.getData().getTelphone());
        }
    }

    /*
    用户未登录时的 弹出框
     */
    private void showLoginDialog()
    {
        // onClick shows this when getUserIdValue() is null. Each call replaces the dialog field with a
        // new builder.
        dialog = new MaterialDialogBuilder(context)
                .setTitle("MaterialDialog")
                .setContent("Hello world!")
                .setPositiveButton("\u786e\u5b9a", new ProductInfoLoginClickListener(this))
                .setNegativeButton("\u53d6\u6d88", new ProductInfoCloseClickListener(this));
        dialog.show();
        dialog.setTitle("\u63d0\u793a");
        dialog.show();
        dialog.setContent("\u60a8\u5c1a\u672a\u767b\u5f55\uff0c\u8bf7\u767b\u5f55\u540e\u64cd\u4f5c");
    }

    @Override
    public void onResult(int what, Object result)
    {
        super.onResult(what, result);
        // Only a detail response is handled here. instanceof is false for null, so other result
        // types and null results skip straight to stopping the spinner.
        if (what == AppConstants.REQUEST_CODE_A && result instanceof GoodsDetailBean)
        {
            //请求商品详情
            goodsDetail = (GoodsDetailBean) result;
            logger.verbose(DEBUG, TAG, "getResult() -> goodsDetailBean = " + goodsDetail);
            // A response whose data is missing is treated as empty. Clearing goodsDetail keeps the
            // click handlers from acting on it.
            if (goodsDetail == null || goodsDetail.getData() == null)
            {
                goodsDetail = null;
                ToastUtil.show(this, emptyMessage);
                // Returning here skips the progress_wheel call at the end of this method, so it is
                // stopped here.
                progress_wheel.stopSpinning();
                return;
            }
            else
            {
                // Concatenating with the empty string turns the numeric price into text.
                current_price_tv.setText(""+goodsDetail.getData().getGoods_minprice());//价格
                price_tv.setText("\u5e02\u573a\u4ef7:" + goodsDetail.getData().getGoods_mkprice());//市场价
                String confirmString = "";
                // Only pay_confirm 2 selects the first label. Any other value, including 0 or 1,
                // selects the second.
                if (goodsDetail.getData().getPay_confirm()==2)
                {
                    confirmString = "\u5373\u65f6\u786e\u8ba4";
                }
                else
                {
                    confirmString = "\u4e8c\u6b21\u786e\u8ba4";
                }
                content_tv.setText(goodsDetail.getData().getName());
                String buyCount = "";
                // With an empty city name, only the purchase count is shown. Otherwise the city
                // name comes first, separated from the count by four spaces.
                if (goodsDetail.getData().getStart_cityname().isEmpty())
                {
                    buyCount = "\u5df2\u6709"+goodsDetail.getData().getHave_order()+"\u4eba\u8d2d\u4e70";
                }
                else
                {
                    buyCount =  goodsDetail.getData().getStart_cityname()+"    \u5df2\u6709"+goodsDetail.getData().getHave_order()+"\u4eba\u8d2d\u4e70";
                }
                buy_count_tv.setText(buyCount);//购买人数
                confirm_tv.setText(confirmString);
                //将图片自适应屏幕宽度
                String url = ImageSizeUtils.buildThumbnailUrl(goodsDetail.getData()
                                .getGoods_img(), (int) screenWidth,
                        (int) pictureHeight);
                manager.display(url, product_picture_iv, ImageOptions.scaledLoadingOptions
                        ());
                // The panel was created in initListeners, so this relies on that call having run
                // before a response arrives.
                this.travelLayout.setData(model, "" + goodsDetail.getData().getId(),goodsDetail.getData().getTelphone(), goodsDetail.getData()
                        .getT_highlight(), goodsDetail.getData()
                        .getStart_cityname());
                // Values other than 0 and 1 leave the icon's selected state as it was.
                switch (goodsDetail.getData().getIs_wantgo())
                {
                    case 0:
                        want_go_iv.setSelected(false);
                        break;
                    case 1:
                        want_go_iv.setSelected(true);
                        break;
                }
                if (result instanceof DataIsNullBean)
                {
                    ToastUtil.show(this, ((DataIsNullBean) result).getMessage());
                }
            }
        }
        // Reached for every result except the empty-detail case above, which stops the spinner
        // itself.
        progress_wheel.stopSpinning();
    }

    @Override
    public void initViews()
    {
        // setFlags replaces all of the paint's flags, so the market price is drawn struck through
        // and anti-aliased, with any other flags cleared.
        price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        progress_wheel.setBarColor(getResources().getColor(R.color.progress_bg));
        progress_wheel.spin();
        screenWidth = ScreenUtils.getScreenWidth(this);
        // The picture keeps a 1.3:1 width-to-height ratio. For example, a 1080-pixel width gives a
        // float height of about 830.8, which becomes 830 when cast below.
        pictureHeight = screenWidth / 1.3f;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) screenWidth, (int)
                pictureHeight);
        product_picture_iv.setLayoutParams(params);
    }

    @Override
    public void initData3()
    {
        //预定按钮
        subscribe_btn.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        want_go_iv.setOnClickListener(this);
        selector_call_iv.setOnClickListener(this);
    }

    @Override
    public void initListeners()
    {
        // getExtras() is dereferenced directly, so the launching intent must carry a bundle
        // holding goods_id and model.
        goodsId = getIntent().getExtras().getString("goods_id");
        model = getIntent().getExtras().getString("model");
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("model", model);
        // A user who is not logged in is sent as an empty user_id, so the request still goes out.
        map.put("user_id", MainApplication.getInstance().getUserIdValue() == null ? ""
                : MainApplication.getInstance().getUserIdValue());
        logger.verbose(TAG, "initData() params =" + map);
        AllDao.getInstance().postRequest(ApiUrls.goodsDetailUrl, map, this, GoodsDetailBean.class);
        // The panel is appended after the views already inside content_ll.
        this.travelLayout = new SimpleTravelLayout(this);
        content_ll.addView(this.travelLayout);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.back_iv:
                finish();
                break;
            case R.id.want_go_iv:
                // Not being logged in always leads to the login dialog, whether or not the detail
                // has loaded.
                if (MainApplication.getInstance().getUserIdValue() == null)
                {
                    showLoginDialog();
                }
                else if (goodsDetail != null)
                {
                    // The icon flips and a toast appears before the request is sent, and nothing
                    // here waits for the server's reply.
                    if (want_go_iv.isSelected())
                    {
                        want_go_iv.setSelected(false);
                        ToastUtil.show(this, "\u53d6\u6d88\u6210\u529f");
                    }
                    else
                    {
                        want_go_iv.setSelected(true);
                        ToastUtil.show(this, "\u6dfb\u52a0\u6210\u529f");
                    }
                    submitWantGo();
                }
                break;
            case R.id.selector_call_iv:
                showCallDialog();
                break;
            case R.id.subscribe_btn:
                if (goodsDetail != null)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("model", model);
                    bundle.putString("goods_id", goodsDetail.getData().getId() + "");
                    List<GoodsPriceInfoBean> priceList = goodsDetail.getData().getGoods_price();
                    // Navigation happens only when the first price entry has a positive ppa_id.
                    // For example, an empty list or a first ppa_id of 0 leaves the button with no
                    // effect. The whole detail is passed along as the serializable "data" extra.
                    if (priceList != null && priceList.size() != 0)
                    {
                        if (priceList.get(0).getPpa_id() > 0)//当ppa_id>0时..传递 pay_confirm
                        {
                            bundle.putString("setmeal_id", goodsDetail.getData()
                                    .getGoods_price().get(0).getPpa_id() + "");
                            bundle.putInt("pay_confirm", goodsDetail.getData().getPay_confirm());
                            bundle.putSerializable("data", goodsDetail);
                            ActivityNavigator.startActivity(this, DateChooiseActivity.class,
                                    bundle);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);
        // Binding has to come first, because all three init methods use the bound view fields.
        // initViews also sets the picture size before the detail request is posted.
        ButterKnife.bind(this);
        initViews();
        initListeners();
        initData3();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (presenter != null)
        {
            presenter.dismissLoading();
        }
    }
}
