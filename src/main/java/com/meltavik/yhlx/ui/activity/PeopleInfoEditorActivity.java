/*
 * Edits the traveller details of one order, which is named by the "order_id" intent extra. A
 * request fetches the order's adult, child and baby counts plus any saved records. onResult builds
 * one slot per traveller with labels such as "成人1", then lays saved records over the slots of
 * their type. Choosing a traveller copies that slot into the inputs, and the card and sex spinners
 * set the codes that are sent. Commit reads and checks the inputs, posts them under
 * editingTravelId and updates the local slot; the empty-data save reply triggers a reload.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.DataIsNullBean;
import com.meltavik.yhlx.bean.TravelInfoBean;
import com.meltavik.yhlx.bean.TravelPeopleBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.ui.widget.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PeopleInfoEditorActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    @Bind(R.id.people_chooise_ns)
    public NiceSpinner people_chooise_ns;
    @Bind(R.id.card_ns)
    public NiceSpinner card_ns;
    @Bind(R.id.sex_ns)
    public NiceSpinner sex_ns;
    @Bind(R.id.cname_et)
    public EditText cname_et;
    @Bind(R.id.ename_et)
    public EditText ename_et;
    @Bind(R.id.country_et)
    public EditText country_et;
    @Bind(R.id.card_et)
    public EditText card_et;
    @Bind(R.id.phone_num_et)
    public EditText phone_num_et;
    @Bind(R.id.commit_tv)
    public TextView commit_tv;
    /**
     * One entry per traveller slot, in the same order as peopleLabels: all adults, then children,
     * then babies.
     */
    private List<TravelInfoBean> travelInfoList;
    private TravelPeopleBean travelPeopleBean;
    /**
     * Id of the record last shown by showPeople, sent as "id" when saving. It stays empty until a
     * record has been shown.
     */
    private String editingTravelId = "";
    /**
     * The array position is the card code. onItemSelected passes cardTypes[position] to
     * setPapType, and showPeople uses the stored pap code as the spinner index.
     */
    private String[] cardTypes = new String[]{"护照", "身份证", "通行证"};
    /**
     * Array position matches sexCode in the same way, both when selecting and in showPeople.
     */
    private String[] sexOptions = new String[]{"女", "男"};
    /**
     * Spinner labels such as "儿童2". The first two characters carry the traveller type that
     * readInputs parses.
     */
    private List<String> peopleLabels = new ArrayList<>();
    private String travelType = "0";//0成人，1儿童,2婴儿
    /**
     * These form values are filled by readInputs just before a commit and are sent and copied into
     * the slot by commitTravelInfo.
     */
    private String chineseName = "";
    private String englishName = "";
    private String country = "";
    private String papType = "0";
    private String papNumber = "";
    private String sexCode = "0";//0女1男
    private String phoneNumber = "";
    /**
     * Slot last shown in the form. commitTravelInfo writes the saved values back to this index.
     */
    private int currentPeopleIndex = 0;
    /**
     * The first successful load, and the load after each save, selects the first traveller
     * automatically.
     */
    private boolean firstLoad = true;
    /**
     * Text of the traveller spinner as it was when showPeople started, before the selection
     * changes.
     */
    private String selectedPeopleLabel = "";

    /**
     * Needs the intent extras to be present with an "order_id". The reply is parsed as
     * TravelPeopleBean and handled in onResult.
     */
    private void requestTravelPeople() {
        Map<String, String> localMap = new HashMap<String, String>();
        localMap.put("order_id", getIntent().getExtras().getString("order_id"));
        localMap.put("token", MainApplication.getInstance().getToken());
        localMap.put("user_id", MainApplication.getInstance().getUserIdValue());
        AllDao.getInstance().postRequest(ApiUrls.travelInfoUrl, localMap, this, TravelPeopleBean.class);
    }

    /**
     * The three codes are only ever assigned "0", "1" or "2", so Integer.valueOf always parses
     * them. An index past the end of the list is ignored.
     */
    private void fillTravelInfo(int Index) {
        if (travelInfoList.size() > Index) {
            travelInfoList.get(Index).setU_type(Integer.valueOf(travelType));
            travelInfoList.get(Index).setCname(chineseName);
            travelInfoList.get(Index).setEname(englishName);
            travelInfoList.get(Index).setCountry(country);
            travelInfoList.get(Index).setPap(Integer.valueOf(papType));
            travelInfoList.get(Index).setPap_number(papNumber);
            travelInfoList.get(Index).setSex(Integer.valueOf(sexCode));
            travelInfoList.get(Index).setPhone(phoneNumber);

        }
    }

    /**
     * Text other than the three type labels leaves travelType unchanged.
     */
    private void setTravelType(String type){
        if (type.equals("成人")){
            travelType = "0";
        }else if (type.equals("儿童")){
            travelType = "1";
        }
        else if (type.equals("婴儿")){
            travelType = "2";
        }
    }

    /**
     * The label is read before the selection moves, so it reflects the previous choice. The form
     * is filled only when the index is within the list. The card and sex spinners are positioned
     * by the stored codes, which works because those codes equal the array positions.
     */
    private void showPeople(int Index) {
        selectedPeopleLabel = people_chooise_ns.getText().toString().trim();
        currentPeopleIndex = Index;

        if (travelInfoList != null && travelInfoList.size() > Index) {
            TravelInfoBean pBean = travelInfoList.get(Index);
            people_chooise_ns.setSelectedIndex(Index);
            card_ns.setSelectedIndex(pBean.getPap());
            sex_ns.setSelectedIndex(pBean.getSex());
            cname_et.setText(pBean.getCname());
            ename_et.setText(pBean.getEname());
            country_et.setText(pBean.getCountry());
            card_et.setText(pBean.getPap_number());
            phone_num_et.setText(pBean.getPhone());
            editingTravelId = pBean.getId() + "";
        }
    }

    private void setPapType(String cardType) {

        if (cardType.equals("护照")) {
            this.papType = "0";
        } else if (cardType.equals("身份证")) {
            this.papType = "1";

        } else if (cardType.equals("通行证")) {
            this.papType = "2";
        }
    }

    private void setSex2(String Sex) {
        if (Sex.equals("女")) {
            sexCode = "0";
        } else if (Sex.equals("男")) {
            sexCode = "1";
        }

    }

    /**
     * Sends the values readInputs has just collected. The local slot is then updated at once,
     * without waiting for the server's reply.
     */
    private void commitTravelInfo() {
        Map<String, String> localMap = new HashMap<String, String>();
        localMap.put("token", MainApplication.getInstance().getToken());
        localMap.put("user_id", MainApplication.getInstance().getUserIdValue());
        localMap.put("order_id", getIntent().getExtras().getString("order_id"));
        localMap.put("id", editingTravelId);
        localMap.put("travel_type", travelType);
        localMap.put("name", chineseName);
        localMap.put("ename", englishName);
        localMap.put("country", country);
        localMap.put("pap", this.papType);
        localMap.put("pap_number", this.papNumber);
        localMap.put("sex", sexCode);
        localMap.put("phone", phoneNumber);

        AllDao.getInstance().postRequest(ApiUrls.saveTravelInfoUrl, localMap, this, DataIsNullBean.class);

        fillTravelInfo(currentPeopleIndex);
    }

    /**
     * All text fields are trimmed. A traveller label shorter than two characters leaves travelType
     * as it was. Sex and card codes come from the spinners' displayed text, not from the selection
     * index.
     */
    private void readInputs() {
         chineseName = cname_et.getText().toString().trim();
         englishName = ename_et.getText().toString().trim();
         country = country_et.getText().toString().trim();
         papNumber = card_et.getText().toString().trim();
         phoneNumber = phone_num_et.getText().toString().trim();
        if (people_chooise_ns.getText().toString().trim().length() >= 2) {
            setTravelType(people_chooise_ns.getText().toString().trim().substring(0,2));
        }
        setSex2(sex_ns.getText().toString().trim());
        setPapType(card_ns.getText().toString().trim());
    }

    @Override
    public void onResult(int i, Object reutrnObj) {
        super.onResult(i, reutrnObj);
        // Only replies with REQUEST_CODE_A are handled: TravelPeopleBean is a traveller reload and
        // DataIsNullBean is a save reply.
        if (i == AppConstants.REQUEST_CODE_A) {
            if (reutrnObj instanceof TravelPeopleBean) {
                travelPeopleBean = (TravelPeopleBean) reutrnObj;

                if (travelPeopleBean.getData() != null) {
                    if (travelPeopleBean.getData().getTravel_num() != null) {
                        // Both lists are cleared together so that labels and slots stay aligned by
                        // index after a reload.
                        travelInfoList.clear();
                        peopleLabels.clear();

                        // With 2 adults, 1 child and 1 baby, the labels are 成人1, 成人2, 儿童1 and 婴儿1
                        // at slots 0 to 3, each an empty bean carrying only its u_type.
                        for (int i2 = 0; i2 < travelPeopleBean.getData().getTravel_num().getAdult(); i2++) {
                            peopleLabels.add("成人" + (i2 + 1));
                            TravelInfoBean tBean = new TravelInfoBean();
                            tBean.setU_type(0);
                            travelInfoList.add(tBean);
                        }


                        for (int i3 = 0; i3 < travelPeopleBean.getData().getTravel_num().getChild(); i3++) {
                            peopleLabels.add("儿童" + (i3 + 1));
                            TravelInfoBean tBean = new TravelInfoBean();
                            tBean.setU_type(1);
                            travelInfoList.add(tBean);
                        }

                        for (int i4 = 0; i4 < travelPeopleBean.getData().getTravel_num().getBaby(); i4++) {
                            peopleLabels.add("婴儿" + (i4 + 1));
                            TravelInfoBean tBean = new TravelInfoBean();
                            tBean.setU_type(2);
                            travelInfoList.add(tBean);
                        }
                        people_chooise_ns.setItems(peopleLabels);

                        List<TravelInfoBean> adultList = new ArrayList<>();
                        List<TravelInfoBean> childList = new ArrayList<>();
                        List<TravelInfoBean> babyList = new ArrayList<>();

                        // Saved records are sorted by u_type. A record whose type is not 0, 1 or 2
                        // is not placed.
                        for (int j = 0; travelPeopleBean.getData().getTravel_info() != null && travelPeopleBean.getData().getTravel_info().size() > j; j++) {
                            if (travelPeopleBean.getData().getTravel_info().get(j).getU_type() == 0) {
                                adultList.add(travelPeopleBean.getData().getTravel_info().get(j));
                            }
                            if (travelPeopleBean.getData().getTravel_info().get(j).getU_type() == 1) {
                                childList.add(travelPeopleBean.getData().getTravel_info().get(j));
                            }
                            if (travelPeopleBean.getData().getTravel_info().get(j).getU_type() == 2) {
                                babyList.add(travelPeopleBean.getData().getTravel_info().get(j));
                            }
                        }

                        // Removing and then adding at the same index replaces the slot. The n-th
                        // saved adult goes to slot n.
                        for (int i5 = 0; i5 < adultList.size(); i5++) {
                            TravelInfoBean tBean = adultList.get(i5);
                            travelInfoList.remove(i5);
                            travelInfoList.add(i5, tBean);
                        }
                        for (int i6 = 0; i6 < childList.size(); i6++) {
                            TravelInfoBean tBean = childList.get(i6);
                            // Children start right after the adult slots. With 2 adults, the first
                            // saved child replaces slot 2.
                            travelInfoList.remove(travelPeopleBean.getData().getTravel_num().getAdult() + i6);
                            travelInfoList.add(travelPeopleBean.getData().getTravel_num().getAdult() + i6, tBean);
                        }
                        for (int i7 = 0; i7 < babyList.size(); i7++) {
                            TravelInfoBean tBean = babyList.get(i7);
                            // Babies start after all adult and child slots. With 2 adults and 1
                            // child, the first saved baby replaces slot 3.
                            travelInfoList.remove(travelPeopleBean.getData().getTravel_num().getChild() + travelPeopleBean.getData().getTravel_num().getAdult() + i7);
                            travelInfoList.add(travelPeopleBean.getData().getTravel_num().getChild() + travelPeopleBean.getData().getTravel_num().getAdult() + i7, tBean);
                        }
                    }
                    // Other reloads do not move the selection through this path.
                    if (travelPeopleBean.getData().getTravel_info() != null && travelPeopleBean.getData().getTravel_info().size() > 0 && firstLoad) {
                        people_chooise_ns.setSelectedIndex(0);
                        showPeople(0);
                        firstLoad = false;
                    }

                }
            }
            // Setting firstLoad makes the reply to the reload select slot 0. showPeople(0)
            // meanwhile shows the local list, which commitTravelInfo has already updated.
            if (reutrnObj instanceof DataIsNullBean) {
                firstLoad = true;
                requestTravelPeople();
                showPeople(0);
                ToastUtil.show(this, "保存成功");
            }

        }

    }

    @Override
    public void initViews() {
        top_bar_rl.setText("旅客信息");
        // The spinner items are copies of the arrays in the same order, so the positions match the
        // codes.
        List<String> cardTypeLists = new LinkedList<String>(Arrays.asList(cardTypes));
        card_ns.setItems(cardTypeLists);
        List<String> sexLists = new LinkedList<String>(Arrays.asList(sexOptions));
        sex_ns.setItems(sexLists);
    }

    @Override
    public void initData3() {
        // This activity handles all three spinners and the commit button; onItemSelected tells the
        // spinners apart by the parent view's id.
        people_chooise_ns.setOnItemSelectedListener(this);
        card_ns.setOnItemSelectedListener(this);
        sex_ns.setOnItemSelectedListener(this);
        commit_tv.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        // The list must exist before the request goes out, because onResult clears it and fills
        // it.
        travelInfoList = new ArrayList<>();
        requestTravelPeople();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The checks run in order: traveller label, Chinese name, English name, nationality, card
        // number, phone. The first empty field shows its own message and blocks the save.
        switch (v.getId()) {
            case R.id.commit_tv:
                readInputs();
                if (people_chooise_ns.getText().toString().trim().length() < 2) {
                    ToastUtil.show(this, "请选择旅客");
                } else if (chineseName.equals("") || chineseName == null) {
                    ToastUtil.show(this, "中文名不能为空");
                } else if (englishName.equals("") || englishName == null) {
                    ToastUtil.show(this, "英文名不能为空");
                } else if (country.equals("") || country == null) {
                    ToastUtil.show(this, "国籍不能为空");
                } else if (papNumber.equals("") || papNumber == null) {
                    ToastUtil.show(this, "证件号不能为空");
                } else if (phoneNumber.equals("") || phoneNumber == null) {
                    ToastUtil.show(this, "电话号码不能为空");
                } else {
                    commitTravelInfo();
                }

                break;

        }
    }

    /**
     * Binding comes first so that initViews can use the fields. The request in initListeners comes
     * next, and initData3 attaches the listeners last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_info_editor);
        ButterKnife.bind(this);
        initViews();
        initListeners();
        initData3();
    }

    /**
     * The positions index the two arrays directly. They stay in range because the spinners were
     * filled from those same arrays.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.people_chooise_ns:
                showPeople(position);

                break;
            case R.id.card_ns:
                setPapType(cardTypes[position]);
                break;
            case R.id.sex_ns:
                setSex2(sexOptions[position]);
                break;

        }
    }

    /**
     * Clearing a selection changes no form values or codes.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
