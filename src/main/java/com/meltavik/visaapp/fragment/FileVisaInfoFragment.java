package com.meltavik.visaapp.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavik.visaapp.adapter.AddBrotherAndSisterAdapter;
import com.meltavik.visaapp.adapter.AddChildrenINfoAdapter;
import com.meltavik.visaapp.choose.ChooseTime;
import com.meltavik.visaapp.info.BrotherModer;
import com.meltavik.visaapp.info.ChildrenModel;
import com.meltavik.visaapp.info.EduModer;
import com.meltavik.visaapp.info.UpMyDate;
import com.meltavik.visaapp.info.UpMyEduInfo;
import com.meltavik.visaapp.info.UpMyWorkInfo;
import com.meltavik.visaapp.info.UpRelativesInfo;
import com.meltavik.visaapp.info.WorkModer;
import com.taltaza.board.util.NetworkChecker;
import com.meltavik.visaapp.utils.HttpUtil;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.DataApplication;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 填写表单用户信息填写
 *
 */
public class FileVisaInfoFragment extends BaseFragment implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
	/**
	 * The four section save buttons. onClick and the request tasks toggle their enabled state
	 * around a request and re-enable them when the result or an early failure arrives.
	 */
	private Button saveMy, saveRelatives, saveSchool, saveWork;//保存

	/**
	 * Payment checkboxes. onCheckedChanged maps each one to a fixed code part ("0,", "1," or "2,")
	 * and joins the parts into stop_pay; setMyInfo checks them from the stored code string.
	 */
	private CheckBox xianJinbox, XYKBox, ZPBpx;// 用户支付方式的选项

//    以下是 个人信息模块   控件定义部分
    // 个人信息参数部分
    private RadioGroup residenceRg, workingRg, JiaoYuRg, workExperienceRg,sexRg,  spouseRg;
    /**
     * Section radios. Besides user taps, setMyInfo, setEduInfo, setworkInfo and setPeioInfo check
     * them in code to restore server state. That also runs onCheckedChanged, so restoring a radio
     * can show or hide a block and add a row.
     */
    private RadioButton ownRb, leaseRb, manRb ,femaleRb,hasWorkRb, noWorkRb, retiredRb, hasJiaoYuRb,
            noJiaoYuRb, hasWorkExperienceRb, noWorkExperienceRb,hasSpouseRb,noSpouseRb;

    // 是否选择了现金,银行卡等支付
    String XJ = "", XYK = "", ZP = "";

    //  有无相关信息 ll
    private LinearLayout showHasWork, showJiaoYuJIngli, workExperienceLL,showHasSpouseLL;

    /**
     * Personal text inputs. setMyInfo writes them from the loaded record, and MyInfo2String reads
     * them back into the matching String fields before an upload.
     */
    private EditText huzhaoNameEt,huzhaoHaoEt,currentAddEt,birthAddressEt,qianfa_addressEt,jiatingPhoneEt,emailAddressEt,phoneEt,canSpeakEt,MyLiveTimeEt,MyCuurentDanweiEt,MyDanweiAddressEt,MyDanWeiPhoneEt,MyDanWeiFaxEt,MyZhiwEt,MyRenShiNameEt,MyRenShiPhoneEt;// 个人信息参数
    /**
     * Date TextViews, each opened by the ChooseTime listener that myTimechoseListen attaches.
     * Their text is the formatted date; timeToMiaoString and the relative readers convert it back
     * with paserMiaotime before sending.
     */
    private TextView qianfaTimeEt,youxiaoqiEt,goTimeEt,backTimeEt,goDanweiTimeEt,birthdayEt,fatherBirthdayEt,fatherHuzhaohaoYXQEt,momBirthdayEt,momHuzhaohaoYXQEt;
    /**
     * Spouse date TextViews, handled like the other date fields: filled by setPeioInfo and read by
     * peioInfo.
     */
    private TextView peioBirthdayEt,peioHuzhaohaoYXQEt;
    // 个人信息的值
    private String huzhaoName,huzhaoHao,birthday,birthAddress,qianfaTime,qianfa_address,youxiaoqi,goTime,backTime,currentAdd,jiatingPhone,phone,emailAddress,canSpeak,MyLiveTime,MyCuurentDanwei,MyDanweiAddress,MyDanWeiPhone,MyDanWeiFax,goDanweiTime,MyZhiw,MyRenShiPhone,MyRenShiName;
    /**
     * stop_pay carries the joined payment codes, for example "0,2" when the first and third boxes
     * are checked. sex starts as "1", the same value the ffiv_man radio sets, so an untouched form
     * sends "1".
     */
    String stop_pay,sex = "1";
    /**
     * Codes posted with the personal data, all starting at "0". current_type is "0" or "1" for the
     * two residence radios. work_school is "2", "0" or "1" for the has-work, no-work and retired
     * radios. education and work_exp are "1" or "0", following the yes and no radios of their
     * sections.
     */
    String current_type = "0", work_school = "0", education = "0", work_exp = "0";
    /**
     * Receives the Gson JSON of the UpMyDate that MyInfo builds from the same values as the posted
     * map.
     */
    String testInfo;



//附加信息参数  父亲信息模块
private EditText fatherNameEt,fatherBirthAddressEt,fatherZhiYeEt,fatherLiveEt,fatherHuzhaohaoEt;
/**
 * Father values. After setFatherInfo the two dates hold display text; after getFathreInfo they
 * hold the paserMiaotime result that goes into the upload record.
 */
private String fName,fBirthday,fBirthAddress,fZhiYe,fLive,fHuzhaohao,fHuzhaohaoYXQ;
    /**
     * Always "父亲" by the time getFathreInfo calls addRelation. setReletiveInfo uses the same
     * string to route a loaded record to setFatherInfo.
     */
    String frelationship;

    //附加信息参数  母亲信息

    private EditText momNameEt,momBirthAddressEt,momZhiYeEt,momLiveEt,momHuzhaohaoEt;
    /**
     * Mother values, used the same way as the father values: display text after SetMomInfo,
     * converted dates after momInfo.
     */
    private String mName,mBirthday,mBirthAddress,mZhiYe,mLive,mHuzhaohao,mHuzhaohaoYXQ;
    /**
     * Always "母亲" when momInfo builds the record. The same string routes a loaded record to
     * SetMomInfo.
     */
    String mrelationship;

//配偶额外信息
    // 配偶点击按钮 ，根据选择配偶做出处理与上传
    private String peioName,peioBirthday,peioBirthAddress,peioZhiYe,peioLive,peioHuzhaohao,peioHuzhaohaoYXQ;
    /**
     * Spouse inputs, bound in editpeiOInit and filled or blanked by setPeioInfo.
     */
    private EditText peioNameEt,peioBirthAddressEt,peioZhiYeEt,peioLiveEt,peioHuzhaohaoEt;
    /**
     * Either "配偶" or "无", set by the spouse radios and preset to "无" in findViews. peioInfo sends
     * a spouse record only for these two values, so a form whose spouse question is untouched
     * still sends a "无" record.
     */
    String peiOrelationship;

// 教育背景 模块
private EditText eduXueXiaoNameEt,eduadressEt,eduXueWeiEt,eduZhuanYeEt;
/**
 * Date views of the education row inflated last. eduViewShwos reassigns them, and the other edu
 * widget fields, on every new row; that is how setEduInfo writes each server entry into the row it
 * has just created.
 */
private TextView eduStartTimeEt,eduEndTimeEt;


    // 工作经历

    private EditText workZhiwEt,workDanaddress,workDanWeEti,workYewu;
    /**
     * Date views of the work row inflated last. workViewShow reassigns them, so setworkInfo fills
     * the row it has just added.
     */
    private TextView workEndtimeEt,workStarttimeEt;

//子女信息

    EditText  znNameEt,znBirthaddressEt,znZhiyeEt,znCurrentAddressEt,znhuzhaohaoEt;
    /**
     * Child row date views. Like the other child widgets, they point at the row getViews inflated
     * last.
     */
    TextView znBirthdayEt ,znyouxiaoqiEt;

    // 兄弟姐妹信息

    private EditText BnameEt,BbirtaddressEt,BzhiyeEt,BcurrentAddressEt,BhuzhaohaoEt;

    /**
     * Sibling row date views, pointed at the latest row by brotherView.
     */
    private TextView BbirthdayEt,ByouxiaoqiEt;

    /**
     * Sibling scratch values. They hold display text while setXDJMInfo fills a row, and converted
     * dates while getXDJMInfo and getModXDJMInfo build upload records.
     */
    private String Bname,Bbirthday,Bbirtaddress,Bzhiye,BcurrentAddress,Bhuzhaohao,Byouxiaoqi;






    /**
     * Holders for sibling rows rebuilt from server data by setXDJMInfo. Position k here and
     * position k in readXDList describe the same record, which modXDInfo relies on when it copies
     * the record id.
     */
    private List<BrotherModer> brotherList;  //最后向服务器//上传的兄弟集合
    /**
     * Radio group of the child row inflated last by getViews.
     */
    RadioGroup group;

    /**
     * Relation radios of the sibling row inflated last. setXDJMInfo checks one of them for the row
     * it has just built.
     */
    RadioButton xRb,dRb,mRb,jRb; //兄弟姐妹选择

    /**
     * Son and daughter radios of the latest child row. setZNInfo checks one of them for the loaded
     * record.
     */
    RadioButton zRb,nRb;// 子女的选择；


    private AddBrotherAndSisterAdapter addBrotherAndSisterAdapter; //  ， 用于添加兄弟姐妹
    /**
     * Adds an empty sibling row whose holder goes to brotherListUp.
     */
    private Button addBrothertn; //// 添加兄弟姐妹
    /**
     * Container for all sibling rows. setReletiveInfo empties it before rebuilding rows from a
     * read.
     */
    LinearLayout brotherAndSisterLv;

    //子女

    private List<ChildrenModel> childrenModelList;

//子女添加的对象;
    private  List<ChildrenModel>childrenModelListUp;

    private AddChildrenINfoAdapter addChildrenINfoAdapter; // 添加子女
    /**
     * Adds an empty child row whose holder goes to childrenModelListUp.
     */
    private Button addChildrenBtn;  // 添加 添加子女信息的 View
    /**
     * Container for all child rows, emptied by setReletiveInfo before a rebuild.
     */
    LinearLayout childrenLv;
    /**
     * 添加其他信息需求，  学习经历， 工作经历等
     */
    private LinearLayout addEduGroup;// 添加教育经历的容器
    /**
     * Container for work rows. setworkInfo empties it before rebuilding from readworkInfoList.
     */
    private LinearLayout woekView;//  添加工作经历的容器
    /**
     * Adds an empty education row whose holder goes to edumoderListUp.
     */
    private Button eduAddBtn; // 添加教育经历的Btn
    /**
     * Adds an empty work row whose holder goes to workModerListUp.
     */
    private Button addWork;// 添加工作经历的 Bng


    //开始修改选项里面内容
    String relationship;
    /**
     * Child scratch values shared by setZNInfo, getZNinfo and idModZNView. They hold display text
     * while a row is filled and converted dates while upload records are built.
     */
    String znCD;
    String znYXQ;
    String znName;
    String znbirthday;
    String znbirthaddress;
    String znzhiye;
    String znHZH;

    /**
     * Sibling relation string. brotherView resets it to "兄" for each new row and the row listener
     * updates it, but getXDJMInfo and getModXDJMInfo recompute it from the row's radios before
     * sending.
     */
    String xrelationship;

    /**
     * Counters bumped once per add tap for children, siblings, education and work. getViews
     * receives the child counter as its index argument.
     */
    int childrenIndex = 0;  // childList循环的变化与记载
    int brotherAndSisterIndex = 0;//  //brotherAndSisterList变化与记载
    int eduIndex = 0; // eduList变化与记载
    int workIndex = 0; // workInfoList 变化与记载

    /**
     * Id of an existing record, taken from the "id" argument or else from
     * DataApplication.getReadId(). When it is non-null, onCreate loads all four sections and the
     * save buttons go to the edit methods, which fall back to adds for sections the server
     * reported empty.
     */
    private String readId = null;
    private String myId = null;
    /**
     * Order id from DataApplication.getPutEditOrderId(). Every upload record and the personal map
     * carry it as order_id; it stays null when the application has none.
     */
    String orderId = null;   // 从DAta中取 订单ID
    /**
     * Personal record. onCreate creates an empty one and readNyInfo replaces it with the parsed
     * response. setMyInfo and timeToDate read it, and ModifyeduInfo prefers its id for the add
     * block.
     */
    private UpMyDate MydateInfo; // 读取数据用的

    private List<UpMyDate> MyInfoList;  //最后向服务器//上传的个人信息集合


    /**
     * Relatives being assembled for an upload; after readMyReletivis it is the list Gson parsed
     * from the read, which setReletiveInfo walks. The upload tasks clear it first, so a retried
     * save does not send a record twice.
     */
    private List<UpRelativesInfo> relateList;  //最后向服务器//上传的亲属信息集合
    /**
     * Edit half of a relatives update: the father, mother and spouse records plus the server-kind
     * child and sibling rows, copied out of relateList before that list is reused for the added
     * rows.
     */
    private List<UpRelativesInfo> modRelateList;


    /**
     * Education records built from rows by getEduInfo. They are sent as data on an add and as
     * add_data on an edit.
     */
    private List<UpMyEduInfo> eduList; //最后向服务器//上传的教育背景信息集合
    /**
     * Education records for existing server entries, each carrying the id taken from readEduList,
     * sent as the edit list. setEduInfo also appends the read entries, but ModifyeduInfo clears
     * the list before rebuilding it.
     */
    private List<UpMyEduInfo> modEduList; //最后向服务器//上传的教育背景信息集合 ,用于保存 上传与修改

    /**
     * Work records built by getWorkinfo from rows. They are sent as data on an add and as add_data
     * on an edit.
     */
    private List<UpMyWorkInfo> workInfoList; //最后向服务器//上传的工作信息集合
    /**
     * Work records for existing entries, each given the id of the readworkInfoList entry at the
     * same index. setworkInfo appends the read entries, and ModifyworkInfo clears the list before
     * rebuilding it.
     */
    private List<UpMyWorkInfo> modworkInfoList; //最后向服务器//上传的工作信息集合 用于保存上传与修改

    /**
     * Child records from tap-kind rows, built by addZNInfo and later appended to relateList.
     */
    private List<UpRelativesInfo> zinvList;//最后向服务器//上传的亲属信息集合的子女List ;
    /**
     * Child records for rows rebuilt from server data, built by modZNInfo with ids from
     * readzinvList.
     */
    private List<UpRelativesInfo> modzinvList;//最后向服务器//上传的亲属信息集合的子女List
    /**
     * Sibling records from tap-kind rows, built by addXDInfo.
     */
    private List<UpRelativesInfo> XDList;
    /**
     * Sibling records for server-kind rows, built by modXDInfo with ids from readXDList.
     */
    private List<UpRelativesInfo> modXDList;

    private final int HAS_OK = 0, NO_OK = 1, FAIL_OK = 2;
    /**
     * State per section: 0 means the server reported data, 1 means it reported none so the next
     * save adds, and 2 means the last read or add gave no usable answer. All three start at 1, so
     * a new form's first save of a section is an add.
     */
    private int hasWorkinfo = 1, hasRelaInfo = 1, hasEduInfo = 1; // 工作信息,　



//read 成功的信息



    private List<UpMyEduInfo> readEduList;// 读到的数据
//for XD 姐妹兄弟 ；

     private List<BrotherModer> brotherListUp;// 上传的信息；
/**
 * Holders for education rows rebuilt from readEduList. getmodEduInfo pairs holder i with
 * readEduList entry i to get the id.
 */
private List<EduModer> edumoderList;
/**
 * Holders for education rows added by tapping. Their contents are sent as new records, and the
 * list is cleared after a successful save.
 */
private List<EduModer>edumoderListUp;
/**
 * Work entries parsed by readwork. Gson's result replaces this list object on each read.
 */
private List<UpMyWorkInfo> readworkInfoList; // 读取到的工作经历

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Dialog shown while readNyInfo runs and dismissed in its onPostExecute, whatever the result.
     */
    private ProgressDialog readDialog;
    /**
     * Holders for work rows rebuilt from readworkInfoList by workViewShow(false). getmodWorkinfo
     * pairs holder i with readworkInfoList entry i for the id.
     */
    private List<WorkModer> workModerList;//需要添加的工作部分 用于上传
    /**
     * Holders for work rows added by tapping. They are sent as new records and cleared after a
     * successful save.
     */
    private List<WorkModer> workModerListUp;//需要添加的工作部分 用于显示

    /**
     * Relatives recorded while a read is displayed, one list per role. getFathreInfo, momInfo and
     * peioInfo use the id of the first entry, so a later save edits that record instead of adding
     * another.
     */
    private List<UpRelativesInfo> readFList;
    private List<UpRelativesInfo> readMomList;
    /**
     * Loaded siblings in display order, matching brotherList positions.
     */
    private List<UpRelativesInfo> readXDList;
    private List<UpRelativesInfo> readPeiOList;

    /**
     * Loaded children in display order, matching childrenModelList positions. modZNInfo takes its
     * ids from here.
     */
    private List<UpRelativesInfo> readzinvList;

    List<String> broList,list;

    List<View>viewList;
    /**
     * Created in readEduInfo's onPreExecute and dismissed there when the result is non-null.
     */
    ProgressDialog progressDialog;
    /**
     * Member id from Utils.getMemberId, posted as member_id with the personal data.
     */
    private String member_id = null;
    /**
     * Id of the personal record on a form without readId. It is set from data.id after a
     * successful add in updateMyinfo, or from the loaded record in readNyInfo. The relatives,
     * education and work saves of a new form do not send until it is non-empty.
     */
    private String upMyId = null;

    /**
     * myInfoisup is cleared when the personal add fails or gives no answer.
     */
    boolean myInfoisup= true,relBoo= true,eduBoo = true,modRelBoo= true,
            modEduBoo = true,modWorkBoo = true,isFristClick = true;

    /**
     * Id placed on each education edit record, taken in getmodEduInfo from readEduList at the same
     * index.
     */
    String  eduid =null;


    /**
     * Runs before the view exists. It picks up the order id, member id and record id, starts the
     * four reads when a record id is known, then allocates every list the rest of the fragment
     * uses. The argument "id" takes precedence; DataApplication.getReadId() is used only when the
     * arguments give none.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readDialog = new ProgressDialog(getActivity());
        if (DataApplication.getPutEditOrderId() != null) {
            orderId = DataApplication.getPutEditOrderId();
            ToastUtils.testshow(getActivity(),"orderId"+orderId);
        }

        member_id = Utils.getMemberId(getActivity());
        // 获取列表 readId ;
        Bundle bundle = getArguments();
        // getArguments() is null when the fragment was created without a Bundle, so the id lookup
        // is guarded.
        if (bundle != null) {
            readId = bundle.getString("id");
        }
        if (readId==null&&DataApplication.getReadId()!=null) {
            readId = DataApplication.getReadId();
            ToastUtils.testshow(getActivity(),"正在进行");
        }
        // 或者从继续按钮出发，查看内存中是否有readID ;
        if(readId!=null){

            readNyInfo(); // 读取个人信息；
            readEduInfo();
            readMyReletivis();
            readwork();
            Log.e("readId","="+readId) ;
        }

        // Every list is created here, so later handlers call size(), clear() and add() on them
        // without null checks. The relatives and work readers later replace relateList and
        // readworkInfoList with Gson's own lists.
        childrenModelListUp = new ArrayList<ChildrenModel>();
        childrenModelList = new ArrayList<ChildrenModel>();
        brotherList = new ArrayList<BrotherModer>();
        brotherListUp = new ArrayList<BrotherModer>();
        readXDList = new ArrayList<UpRelativesInfo>();
        readzinvList= new ArrayList<UpRelativesInfo>();
        list = new ArrayList<String>();
        broList = new ArrayList<String>();
        MydateInfo = new UpMyDate();
        readEduList= new ArrayList<UpMyEduInfo>();
        modXDList=new ArrayList<UpRelativesInfo>();
        modzinvList=new ArrayList<UpRelativesInfo>();
        modworkInfoList = new ArrayList<UpMyWorkInfo>();
        readworkInfoList = new ArrayList<>();
        readFList = new ArrayList<>();
        readMomList = new ArrayList<>();
        readPeiOList = new ArrayList<>();

        modRelateList = new ArrayList<>(); //  修改的数据
        relateList = new ArrayList<UpRelativesInfo>();
        eduList = new ArrayList<UpMyEduInfo>();
        MyInfoList = new ArrayList<UpMyDate>();
        workInfoList = new ArrayList<UpMyWorkInfo>();
        zinvList = new ArrayList<UpRelativesInfo>();
        edumoderList = new ArrayList<EduModer>();
        edumoderListUp = new ArrayList<EduModer>();
        XDList = new ArrayList<UpRelativesInfo>();
        modEduList = new ArrayList<>();
        workModerList = new ArrayList<>();
        workModerListUp = new ArrayList<>();
        hideBelowTabs(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates the form and binds widgets before any listener is attached. setListens
        // dereferences the buttons and groups that findViews sets, and myTimechoseListen needs the
        // father, mother and spouse date views from their init methods, so this order must stay.
        View view = inflater.inflate(
                R.layout.fragment_file_visa_info_visa, container, false);
        viewList=new ArrayList<View>();
        findViews(view);  //  获取资源id
        eidtInit(view);   // 个人信息参数eid初始化
        editFatherInit(view);
        editMomInit(view);
        editpeiOInit(view);

        setListens(); // 监听点击事件

        // 初始化 title
        titleInit(view, 1, 0, 0, 1);
        // back and title are inherited fields used right after titleInit; a back tap reaches
        // onClick's stb_back case.
        back.setOnClickListener(this);
        title.setText("签证填表信息");
        myTimechoseListen();

        return view;
    }

    /**
     * The fragment itself is the listener for all buttons, checkboxes and section radio groups.
     * onClick and the two onCheckedChanged overloads tell them apart by view id.
     */
    private void setListens() {
        saveMy.setOnClickListener(this); //点击 我的信息保存
        saveRelatives.setOnClickListener(this);//保存按钮
        saveSchool.setOnClickListener(this); //点击保存 教育背景
        saveWork.setOnClickListener(this);// 点击保存 工作经历
        xianJinbox.setOnCheckedChangeListener(this);  //现金  刷卡 支票 支付方式
        XYKBox.setOnCheckedChangeListener(this);
        ZPBpx.setOnCheckedChangeListener(this);
        sexRg.setOnCheckedChangeListener(this);     // 性别 Rg
        residenceRg.setOnCheckedChangeListener(this);  //居住情况
        spouseRg.setOnCheckedChangeListener(this);  // 有无 配偶
        workingRg.setOnCheckedChangeListener(this);
        JiaoYuRg.setOnCheckedChangeListener(this);
        workExperienceRg.setOnCheckedChangeListener(this);
        addChildrenBtn.setOnClickListener(this);  // 添加子女信息的View
        addBrothertn.setOnClickListener(this);
        eduAddBtn.setOnClickListener(this);
        addWork.setOnClickListener(this);
    }

    /**
     * Rebuilds stop_pay after any payment box changes. Each box owns one part ("0,", "1," or "2,"
     * when checked, "" when not), the parts are joined in the fixed order XJ, XYK, ZP, and a
     * trailing comma is cut. Example: first and third checked gives "0," + "" + "2," = "0,2,",
     * which becomes "0,2"; none checked gives "".
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.ffiv_pay_xianjin:
                if (b) {
                    XJ = "0,";
                } else {
                    XJ = "";
                }

                break;
            case R.id.ffiv_pay_xyk:
                if (b) {
                    XYK = "1,";
                } else {
                    XYK = "";
                }

                break;
            case R.id.ffiv_pay_zp:

                if (b) {
                    ZP = "2,";
                } else {
                    ZP = "";
                }
                break;
            default:
                break;
        }
        stop_pay = XJ + XYK + ZP;

        // Only a non-empty result can end with a comma, so the all-unchecked case skips the trim.
        if (stop_pay.endsWith(",")) {
            stop_pay = stop_pay.substring(0, stop_pay.length() - 1);


            ToastUtils.testshow(getActivity(),"这样的"+stop_pay);
        } else {
            ToastUtils.testshow(getActivity(),"这样的"+stop_pay);
        }
    }

    /**
     * Maps each section radio group to its posted code and shows or hides the section's block. It
     * also runs when setMyInfo, setEduInfo, setworkInfo or setPeioInfo check a radio in code, so
     * restoring data goes through the same path.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getId()) {
            // Sex code: "1" for ffiv_man, "0" for ffiv_female.
            case R.id.ffiv_sex:  // 性别选择
                if (i == R.id.ffiv_man) {
                    sex = "1";
                    // 男
                } else if (i == R.id.ffiv_female) {
                    // 女
                    sex = "0";

                }
                break;
            // current_type is "0" for ffiv_has_room and "1" for ffiv_lease_room.
            case R.id.ffiv_residenceRg:

                // 居住情况判断
                if (i == R.id.ffiv_has_room) {

                    current_type = "0";
                } else if (i == R.id.ffiv_lease_room) {
                    current_type = "1";
                }
                break;
            case R.id.ffiv_work_school_Rg: // 工作、 学生 选择

                // Three separate checks, one per radio. Only the has-work radio shows the employer
                // block, and work_school becomes "2", "0" or "1".
                if (i == R.id.ffiv_has_work_school_Rb) {
                    showHasWork.setVisibility(View.VISIBLE);

                    work_school = "2";
                }
                if (i == R.id.ffiv_no_work_school_Rb) {
                    work_school = "0";
                    showHasWork.setVisibility(View.GONE);
                }

                if (i == R.id.ffiv_retired_Rb) {
                    work_school = "1";
                    showHasWork.setVisibility(View.GONE);
                }
                break;

            // Sets the relationship string that peioInfo sends and toggles the spouse block.
            // Choosing no spouse hides the inputs but keeps their text.
            case R.id.ffiv_or_spouse_Rg:     // 配偶点击事件
                if (i == R.id.ffiv_has_spouse_Rb) { // 有配偶
                    showHasSpouseLL.setVisibility(View.VISIBLE);
                   peiOrelationship ="配偶";

                } else if (i == R.id.ffiv_no_spouse_Rb) {  // 没有配偶
                    peiOrelationship ="无";
                    showHasSpouseLL.setVisibility(View.GONE);
                }
                break;

            case R.id.ffiv_jiaoyu_Rg:  // 教育

                // Checking yes adds one education row, so the section is never empty when shown.
                // It is a server-kind row (edumoderList) when readEduList has entries, since
                // setEduInfo is about to fill it; otherwise it is a tap-kind row (edumoderListUp)
                // that will be sent as new.
                if (i == R.id.ffiv_has_jiaoyu_rb) {
                    if (readEduList.size()>0) {
                        eduViewShwos(false); //  添加教育经历、JEdit
                    }else{
                        eduViewShwos(true); // 控制 编辑View赋值
                    }
                    education = "1";

                    showJiaoYuJIngli.setVisibility(View.VISIBLE);
                }else if (i == R.id.ffiv_no_jiaoyu_rb) {
                    education = "0";
                    showJiaoYuJIngli.setVisibility(View.GONE);
                }
                break;

            case R.id.ffiv_work_experienceRg:

                // Same rule for work: a server-kind row when readworkInfoList has entries,
                // otherwise a tap-kind row. work_exp follows the choice.
                if (i == R.id.ffiv_has_work_experienceRb) {
                    if (readworkInfoList.size()>0) {
                        workViewShow(false);
                    }else{
                        workViewShow(true);
                    }
                    workExperienceLL.setVisibility(View.VISIBLE);
                    work_exp ="1";
                }else if (i == R.id.ffiv_no_work_experienceRb) {
                    workExperienceLL.setVisibility(View.GONE);
                    work_exp="0";
                }
                break;


        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps; the four save cases choose between an add and an edit request.
        switch (v.getId()) {
            case R.id.ffiv_sace_my: // 保存我的资料

                // Edit when the form came with readId, or when the personal data was already added
                // in this session (upMyId set). Otherwise add, with the button disabled until
                // updateMyinfo's onPostExecute or its no-network branch re-enables it.
                if (readId!=null&&!"".equals(readId)) {
                    ModifyMyInfo();
                }else{
                    if (upMyId!=null&&!"".equals(upMyId)) {
                        saveMy.setEnabled(true);
                        ModifyMyInfo();
                    }else {
                        saveMy.setEnabled(false);
                        updateMyinfo();
                    }
                }
                break;
            case R.id.ffiv_add_child_info: // 添加子女信息
                // isClick true puts the new row's holder into childrenModelListUp, so its data is
                // sent as a new relative.
                getViews(childrenIndex, true);
                childrenIndex++;
                break;
            case R.id.ffiv_add_brother_Btn: // 添加兄弟姐妹View
                // isClick true puts the holder in brotherListUp, sent as a new sibling record.
                brotherView(true);
                brotherAndSisterIndex++;
                break;

            case R.id.ffiv_save_relatives: // 保存亲属关系：

                // A new form needs upMyId. hasRelaInfo 1 adds, 0 edits, and 2 only re-enables the
                // button, so nothing is sent until a read or add succeeds. With readId,
                // ModifyReltiveInfo runs, and it falls back to an add itself when hasRelaInfo is
                // 1.
                if(readId==null){
                    // 新建的
                    if (upMyId!=null && !"".equals(upMyId)) {
                        if(hasRelaInfo ==1) {  //hasRelaInfo = 1 没有资料， 0 服务器有资料
                            upRelationInfo();
                            saveRelatives.setEnabled(false);
                        }else if(hasRelaInfo ==0){
                            saveRelatives.setEnabled(false);
                            ModifyReltiveInfo();
                        }else{
                            saveRelatives.setEnabled(true);
                        }

                    }else{
                        saveRelatives.setEnabled(true);
                        ToastUtils.tMustshow(getActivity(),"请提交个人信息");
                    }
                }  else{
                    ModifyReltiveInfo();
                }
                break;

            case R.id.ffiv_add_edu_Btn:  // 添加教育经历
                // Adds a tap-kind row, sent as a new education record.
                eduViewShwos(true);
                eduIndex ++;
                break;

            case R.id.ffiv_save_school: // 保存学校信息
                // Same choice as the relatives save, driven by hasEduInfo. With readId,
                // ModifyeduInfo runs and adds by itself when hasEduInfo is 1.
                if (readId != null) {
                    saveSchool.setEnabled(false);
                    ModifyeduInfo();
                }else{
                    // 没有readID,新建
                    if (upMyId!=null && !"".equals(upMyId)){ //  hasEduInfo : 0 表示有，1 表示没有信息，还需添加
                    if (hasEduInfo ==1) {
                        saveSchool.setEnabled(false);
                        UpMyEduInfo();
                    }else if(hasEduInfo ==0){
                        saveSchool.setEnabled(false);
                        ModifyeduInfo();
                    }else {
                        saveSchool.setEnabled(true);
                    }

                    }else{
                        saveSchool.setEnabled(true);
                        ToastUtils.tMustshow(getActivity(),"请提交个人资料！！！");
                    }
                }
                break;

            case R.id.ffiv_add_work: // 添加工作经历
                // Adds a tap-kind work row, sent as a new record.
                workViewShow(true);
                workIndex ++;
                break;

            case R.id.test:  //工作
                // R.id.test is the id findViews binds to saveWork. The button is disabled first,
                // and every branch that sends nothing re-enables it; hasWorkinfo chooses add (1)
                // or edit (0).
                saveWork.setEnabled(false);
                if (readId !=null) {
                    ModifyworkInfo();
                }else{
                    // 没有readID,新建
                    if (upMyId !=null && !"".equals(upMyId)) {
                        if(hasWorkinfo ==1) { //hasWorkinfo = 1 没有资料， 0 服务器有资料
                            UpMywork();
                        }else if(hasWorkinfo ==0){
                            ModifyworkInfo();
                        }else{
                            saveWork.setEnabled(true);
                        }
                    }else{
                        saveWork.setEnabled(true);
                        ToastUtils.tMustshow(getActivity(),"请提交个人信息");
                    }
                }
                break;

            case R.id.stb_back: // 头部返回按钮
                backtoFragment();
                break;

            default:
                break;
        }

    }

    private void findViews(View view) {


        // 函数视图
        saveMy = (Button) view.findViewById(R.id.ffiv_sace_my);
        saveRelatives = (Button) view.findViewById(R.id.ffiv_save_relatives);
        saveSchool = (Button) view.findViewById(R.id.ffiv_save_school);
        saveWork = (Button) view.findViewById(R.id.test);


        xianJinbox = (CheckBox) view.findViewById(R.id.ffiv_pay_xianjin);
        XYKBox = (CheckBox) view.findViewById(R.id.ffiv_pay_xyk);
        ZPBpx = (CheckBox) view.findViewById(R.id.ffiv_pay_zp);


        sexRg = (RadioGroup)view.findViewById(R.id.ffiv_sex);
        manRb = (RadioButton) view.findViewById(R.id.ffiv_man);
        femaleRb = (RadioButton) view.findViewById(R.id.ffiv_female);

        residenceRg = (RadioGroup) view
                .findViewById(R.id.ffiv_residenceRg);
        ownRb = (RadioButton) view.findViewById(R.id.ffiv_has_room);
        leaseRb = (RadioButton) view.findViewById(R.id.ffiv_lease_room);

        spouseRg = (RadioGroup) view.findViewById(R.id.ffiv_or_spouse_Rg);
        hasSpouseRb = (RadioButton) view.findViewById(R.id.ffiv_has_spouse_Rb);
        noSpouseRb = (RadioButton) view.findViewById(R.id.ffiv_no_spouse_Rb);
        // Default before any spouse radio is touched, so peioInfo always has a relationship to
        // send.
        peiOrelationship ="无";
        workingRg = (RadioGroup) view.findViewById(R.id.ffiv_work_school_Rg);
        hasWorkRb = (RadioButton) view.findViewById(R.id.ffiv_has_work_school_Rb);
        noWorkRb = (RadioButton) view.findViewById(R.id.ffiv_no_work_school_Rb);
        retiredRb = (RadioButton) view.findViewById(R.id.ffiv_retired_Rb);


        JiaoYuRg = (RadioGroup) view.findViewById(R.id.ffiv_jiaoyu_Rg);
        hasJiaoYuRb = (RadioButton) view.findViewById(R.id.ffiv_has_jiaoyu_rb);
        noJiaoYuRb = (RadioButton) view.findViewById(R.id.ffiv_no_jiaoyu_rb);

        workExperienceRg = (RadioGroup) view
                .findViewById(R.id.ffiv_work_experienceRg);
        hasWorkExperienceRb = (RadioButton) view
                .findViewById(R.id.ffiv_has_work_experienceRb);
        noWorkExperienceRb = (RadioButton) view
                .findViewById(R.id.ffiv_no_work_experienceRb);

        showHasWork = (LinearLayout) view.findViewById(R.id.ffiv_has_work_ll);
        showHasSpouseLL = (LinearLayout)view.findViewById(R.id.ffiv_has_spouse_ll);
        showJiaoYuJIngli = (LinearLayout) view
                .findViewById(R.id.ffiv_show_jiaoyujingli_ll);
        workExperienceLL = (LinearLayout) view
                .findViewById(R.id.ffiv_show_work_experienceLL);


        // 添加子女信息 的View
        addChildrenBtn= (Button) view.findViewById(R.id.ffiv_add_child_info);// 添加子女
        childrenLv = (LinearLayout) view.findViewById(R.id.ffiv_add_child_lv); // 子女的容器

        //兄弟姐妹;
        addBrothertn= (Button) view.findViewById(R.id.ffiv_add_brother_Btn);// 添加兄弟姐妹
        brotherAndSisterLv= (LinearLayout) view.findViewById(R.id.ffiv_brothre_sister_lv);// 兄弟姐妹的容器
        // 添加教育信息的 View
        eduAddBtn = (Button) view.findViewById(R.id.ffiv_add_edu_Btn);
        addEduGroup = (LinearLayout) view.findViewById(R.id.ffiv_add_edu_info);
//添加工作经历
        woekView = (LinearLayout) view.findViewById(R.id.ffiv_add_work_view);
        addWork = (Button) view.findViewById(R.id.ffiv_add_work);

    }

    private void timeToDate() {

        // Formats each stored date of MydateInfo into display text. A null value leaves the field
        // as it was, and "" or "0" becomes empty text. Any other value is parsed as a long and
        // formatted by ChooseTime.paserTime; a non-numeric value makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        if (MydateInfo != null) {

            if (MydateInfo.getBirthday() != null) {
                //格式化时间
                if (!"".equals(MydateInfo.getBirthday())&&!"0".equals(MydateInfo.getBirthday())) {
                    birthday = ChooseTime.paserTime(
                            Long.parseLong(MydateInfo.getBirthday()));
                }else {
                    birthday ="";
                }
            }
            if (MydateInfo.getP_start_time() != null) {
                //格式化时间
                if (!"".equals(MydateInfo.getP_start_time())&&!"0".equals(MydateInfo.getP_start_time())) {
                    qianfaTime = ChooseTime.paserTime(
                            Long.parseLong(MydateInfo.getP_start_time()));
                }else {
                    qianfaTime="";
                }
            }
            if (MydateInfo.getValidity() != null) {
                //格式化时间
                if (!"".equals(MydateInfo.getValidity())&&!"0".equals(MydateInfo.getValidity())) {
                    youxiaoqi = ChooseTime.paserTime(
                            Long.parseLong(MydateInfo.getValidity()));
                }else {
                    youxiaoqi ="";
                }
            }
            if (MydateInfo.getGo_time() != null) {
                //格式化时间
                if (!"".equals(MydateInfo.getGo_time())&&!"0".equals(MydateInfo.getGo_time())) {
                    goTime = ChooseTime.paserTime(
                            Long.parseLong(MydateInfo.getGo_time()));
                }else {
                    goTime = "";
                }
            }
            if (MydateInfo.getBack_time() != null) {
                //格式化时间
                if (!"".equals(MydateInfo.getBack_time())&&!"0".equals(MydateInfo.getBack_time())) {
                    backTime = ChooseTime.paserTime(
                            Long.parseLong(MydateInfo.getBack_time()));
                }else {
                    backTime ="";
                }
            }
            if (MydateInfo.getWork_in_time() != null) {
                //格式化时间
                if (!"".equals(MydateInfo.getWork_in_time())&&!"0".equals(MydateInfo.getWork_in_time())) {
                    goDanweiTime = ChooseTime.paserTime(
                            Long.parseLong(MydateInfo.getWork_in_time()));
                }else {
                    goDanweiTime ="";
                }
            }

        }

    }

    private void setMyInfo() {

        // Shows the loaded personal record. It copies the record into the String fields, sets
        // checkboxes and radios from the codes, then writes every text field. Checking a radio or
        // box runs the matching onCheckedChanged, which rebuilds stop_pay and toggles blocks.
        if (MydateInfo != null) {
            sex = MydateInfo.getSex();
            huzhaoName = MydateInfo.getPassport();
            huzhaoHao = MydateInfo.getPassportnum();
            timeToDate();
            birthAddress = MydateInfo.getPlace_birth();
            qianfa_address =MydateInfo.getPassport_add();
            jiatingPhone = MydateInfo.getHome_phone();
            phone = MydateInfo.getPhone();
            emailAddress = MydateInfo.getEmail();
            canSpeak = MydateInfo.getLang();
            MyCuurentDanwei = MydateInfo.getWork_unit();
            MyDanweiAddress = MydateInfo.getWork_add();
            MyDanWeiPhone = MydateInfo.getWork_phone();
            MyDanWeiFax = MydateInfo.getWork_fax();
            MyZhiw = MydateInfo.getOffice();
            MyRenShiPhone = MydateInfo.getPersonnel_phone();
            MyRenShiName = MydateInfo.getPersonnel_name();
            currentAdd = MydateInfo.getCurrent_add();
            stop_pay = MydateInfo.getStop_pay();
            current_type = MydateInfo.getCurrent_type();
            MyLiveTime = MydateInfo.getCurrent_have();
            work_school = MydateInfo.getWork_school();
            String paytape = stop_pay;
            // Boxes are only checked here, never unchecked, and the tests are substring matches,
            // so "0,2" checks the first and third boxes. Each check runs the checkbox listener,
            // which rebuilds stop_pay from the boxes.
            if ((paytape != null) ) {
                if (paytape.contains("0")) {
                    xianJinbox.setChecked(true);

                }
                if (paytape.contains("1")) {
                    XYKBox.setChecked(true);

                }
                if (paytape.contains("2")) {
                    ZPBpx.setChecked(true);
                }

            }



        }
        // Anything other than "1", null included, selects the female radio.
        if ("1".equals(sex)) {
            manRb.setChecked(true);
        }else{
            femaleRb.setChecked(true);
        }

        // Anything other than "0" selects the lease radio.
        if("0".equals(current_type)){
            ownRb.setChecked(true);
        }else{
            leaseRb.setChecked(true);
        }

        // For not working ("0") or retired ("1"), the employer values are blanked before the texts
        // are written. Any other code selects the has-work radio and keeps them.
        if("0".equals(work_school)){
            noWorkRb.setChecked(true);
            MyCuurentDanwei = "";
            MyDanweiAddress= "";
            MyDanWeiPhone= "";
            MyDanWeiFax = "";
            goDanweiTime ="";
            MyZhiw ="";
            MyRenShiPhone ="";
            MyRenShiName ="";

        }else if("1".equals(work_school)){
            retiredRb.setChecked(true);
            MyCuurentDanwei = "";
            MyDanweiAddress= "";
            MyDanWeiPhone= "";
            MyDanWeiFax = "";
            goDanweiTime ="";
            MyZhiw ="";
            MyRenShiPhone ="";
            MyRenShiName ="";
        }else {
            hasWorkRb.setChecked(true);
        }


        // Written last, after timeToDate has turned the stored dates into display text.
        currentAddEt.setText(currentAdd);
        huzhaoNameEt.setText(huzhaoName);
        huzhaoHaoEt.setText(huzhaoHao);
        birthdayEt.setText(birthday);
        birthAddressEt.setText(birthAddress);
        qianfaTimeEt.setText(qianfaTime);
        qianfa_addressEt.setText(qianfa_address);
        youxiaoqiEt.setText(youxiaoqi);
        goTimeEt.setText(goTime);
        backTimeEt.setText(backTime);
        jiatingPhoneEt.setText(jiatingPhone);
        phoneEt.setText(phone);
        emailAddressEt.setText(emailAddress);
        canSpeakEt.setText(canSpeak);
        MyLiveTimeEt.setText(MyLiveTime);
        MyCuurentDanweiEt.setText(MyCuurentDanwei);
        MyDanweiAddressEt.setText(MyDanweiAddress);
        MyDanWeiPhoneEt.setText(MyDanWeiPhone);
        MyDanWeiFaxEt.setText(MyDanWeiFax);
        goDanweiTimeEt.setText(goDanweiTime);
        MyZhiwEt.setText(MyZhiw);
        MyRenShiPhoneEt.setText(MyRenShiPhone);
        MyRenShiNameEt.setText(MyRenShiName);

    }


    /**
     * 讲控件上的容器内容部分取出来 转换成秒数时间
     */
    private void timeToMiaoString() {
        // Converts the six personal date texts with paserMiaotime. It must run before the values
        // are posted, because the widgets hold formatted text, not the stored form.
        birthday = ChooseTime.paserMiaotime(birthdayEt.getText().toString());
        qianfaTime = ChooseTime.paserMiaotime(qianfaTimeEt.getText().toString());
        youxiaoqi =ChooseTime.paserMiaotime(youxiaoqiEt.getText().toString());
        goTime =ChooseTime.paserMiaotime(goTimeEt.getText().toString());
        backTime = ChooseTime.paserMiaotime(backTimeEt.getText().toString());
        goDanweiTime = ChooseTime.paserMiaotime(goDanweiTimeEt.getText().toString());

    }

    /**
     * 讲控件上的内容部分取出来
     */
    private void MyInfo2String() {
        // Dates first, then the plain text fields. MyInfo calls this, so the posted map reflects
        // the current widgets.
        timeToMiaoString(); //时间转成毫秒部分

        huzhaoName = huzhaoNameEt.getText().toString();
        huzhaoHao = huzhaoHaoEt.getText().toString();
        birthAddress =birthAddressEt.getText().toString();
        qianfa_address = qianfa_addressEt.getText().toString();
        currentAdd = currentAddEt.getText().toString();
        jiatingPhone = jiatingPhoneEt.getText().toString();
        phone = phoneEt.getText().toString();
        emailAddress= emailAddressEt.getText().toString();
        canSpeak = canSpeakEt.getText().toString();
        MyLiveTime = MyLiveTimeEt.getText().toString();
        MyCuurentDanwei= MyCuurentDanweiEt.getText().toString();
        MyDanweiAddress = MyDanweiAddressEt.getText().toString();
        MyDanWeiPhone= MyDanWeiPhoneEt.getText().toString();
        MyDanWeiFax = MyDanWeiFaxEt.getText().toString();
        MyZhiw  = MyZhiwEt.getText().toString();
        MyRenShiPhone = MyRenShiPhoneEt.getText().toString();
        MyRenShiName= MyRenShiNameEt.getText().toString();


    }

    private void eidtInit(View view) {
        // 护照名字，  护照号
        huzhaoNameEt = (EditText) view.findViewById(R.id.ffiv_portName);
        huzhaoHaoEt = (EditText) view.findViewById(R.id.ffiv_portNum);

        //  出生日期
        birthdayEt = (TextView) view.findViewById(R.id.ffiv_birthday);

        // 出生地， 签发日期， 签发地点
        birthAddressEt = (EditText) view.findViewById(R.id.ffiv_birthAddress);
        qianfaTimeEt = (TextView) view.findViewById(R.id.ffiv_qianfa_day);
        qianfa_addressEt= (EditText) view.findViewById(R.id.ffiv_qianfa_address);

        youxiaoqiEt = (TextView) view.findViewById(R.id.ffiv_youxiaoqi);
        currentAddEt = (EditText) view.findViewById(R.id.ffiv_current_address);
        goTimeEt = (TextView) view.findViewById(R.id.ffiv_go_time);

        backTimeEt = (TextView) view.findViewById(R.id.ffiv_back_time);
        // 出国日期，              回国日期
        jiatingPhoneEt = (EditText) view.findViewById(R.id.ffiv_family_phone);//家庭电话
        phoneEt = (EditText) view.findViewById(R.id.ffiv_phone);
        emailAddressEt= (EditText) view.findViewById(R.id.ffiv_email_address);
        canSpeakEt= (EditText) view.findViewById(R.id.ffiv_can_say);
        MyLiveTimeEt= (EditText) view.findViewById(R.id.ffiv_user_time);
        MyCuurentDanweiEt = (EditText) view.findViewById(R.id.ffiv_work_danwei);
        MyDanweiAddressEt = (EditText) view.findViewById(R.id.ffiv_danwei_address);
        MyDanWeiPhoneEt = (EditText) view.findViewById(R.id.ffiv_danwei_num);
        MyDanWeiFaxEt = (EditText) view.findViewById(R.id.ffiv_fax);

        goDanweiTimeEt = (TextView) view.findViewById(R.id.ffiv_go_danwei_time);
        MyZhiwEt= (EditText) view.findViewById(R.id.ffiv_zhiwei);

        MyRenShiPhoneEt = (EditText) view.findViewById(R.id.ffiv_renshi_phone);
        MyRenShiNameEt= (EditText) view.findViewById(R.id.ffiv_renshi_name);

    }

    /**
     * 时间点击弹出框
     */
    private void myTimechoseListen() {

        // Each ChooseTime listener is given the TextView it writes to. The father, mother and
        // spouse views must already be bound by their init methods.
        birthdayEt.setOnClickListener(new ChooseTime(getActivity(), birthdayEt));
        qianfaTimeEt.setOnClickListener(new ChooseTime(getActivity(), qianfaTimeEt));
        youxiaoqiEt.setOnClickListener(new ChooseTime(getActivity(), youxiaoqiEt));
        goTimeEt.setOnClickListener(new ChooseTime(getActivity(),goTimeEt));
        backTimeEt.setOnClickListener(new ChooseTime(getActivity(),backTimeEt));
        goDanweiTimeEt.setOnClickListener(new ChooseTime(getActivity(),goDanweiTimeEt)); // 到达单位的时间

        fatherBirthdayEt.setOnClickListener(new ChooseTime(getActivity(),fatherBirthdayEt));
        fatherHuzhaohaoYXQEt.setOnClickListener(new ChooseTime(getActivity(),fatherHuzhaohaoYXQEt));
        momBirthdayEt.setOnClickListener(new ChooseTime(getActivity(),momBirthdayEt));
        momHuzhaohaoYXQEt.setOnClickListener(new ChooseTime(getActivity(),momHuzhaohaoYXQEt));
        peioBirthdayEt.setOnClickListener(new ChooseTime(getActivity(),peioBirthdayEt));
        peioHuzhaohaoYXQEt.setOnClickListener(new ChooseTime(getActivity(),peioHuzhaohaoYXQEt));

    }



    private void editFatherInit(View view) {
        // Binds the father inputs; the two dates are TextViews so ChooseTime can set them.
        fatherNameEt= (EditText) view.findViewById(R.id.ffiv_father_name);
        fatherBirthdayEt = (TextView) view.findViewById(R.id.ffiv_father_birthday);
        fatherBirthAddressEt = (EditText) view.findViewById(R.id.ffiv_father_birth_address);
        fatherZhiYeEt = (EditText) view.findViewById(R.id.ffiv_father_zhiye);
        fatherLiveEt = (EditText) view.findViewById(R.id.ffiv_father_live);
        fatherHuzhaohaoEt = (EditText) view.findViewById(R.id.ffiv_father_huzhaohao);
        fatherHuzhaohaoYXQEt = (TextView)view.findViewById(R.id.ffiv_father_fuzhao_youxiaoqi);

    }

    private void editMomInit(View view) {
        // Binds the mother inputs, with the dates as TextViews for ChooseTime.
        momNameEt= (EditText) view.findViewById(R.id.ffiv_mom_name);
        momBirthdayEt = (TextView) view.findViewById(R.id.ffiv_mom_birthday);
        momBirthAddressEt = (EditText) view.findViewById(R.id.ffiv_mom_birth_address);
        momZhiYeEt = (EditText) view.findViewById(R.id.ffiv_mom_zhiye);
        momLiveEt = (EditText) view.findViewById(R.id.ffiv_mom_current_live);
        momHuzhaohaoEt = (EditText) view.findViewById(R.id.ffiv_mom_huzhaohao);
        momHuzhaohaoYXQEt = (TextView)view.findViewById(R.id.ffiv_mom_huzhaohao_yxq);

    }

    private void editpeiOInit(View view) {
        // Binds the spouse inputs, with the dates as TextViews for ChooseTime.
        peioNameEt= (EditText) view.findViewById(R.id.ffiv_peio_name);
        peioBirthdayEt = (TextView) view.findViewById(R.id.ffiv_peio_birthday);
        peioBirthAddressEt = (EditText) view.findViewById(R.id.ffiv_peio_birth_address);
        peioZhiYeEt = (EditText) view.findViewById(R.id.ffiv_peio_zhiye);
        peioLiveEt = (EditText) view.findViewById(R.id.ffiv_peio_current_address);
        peioHuzhaohaoEt = (EditText) view.findViewById(R.id.ffiv_peio_huzhaohao);
        peioHuzhaohaoYXQEt = (TextView)view.findViewById(R.id.ffiv_peio_huzhao_yxq);

    }

    // 设置教育经历，如果有 则添加 不然添加一个
    private void setEduInfo() {
        // Rebuilds the education rows from readEduList. After the container is emptied, the first
        // row comes either from checking the yes radio (whose listener adds a server-kind row
        // because readEduList is non-empty) or, when the radio is already checked, from an
        // explicit call. Each further entry adds another row. Every row is filled through the edu
        // widget fields, which point at the row just added, so edumoderList index k matches
        // readEduList index k.
        if (readEduList.size() != 0) {
            ToastUtils.tMustshow(getActivity(),""+ readEduList.size());
            addEduGroup.removeAllViews();
            if (!hasJiaoYuRb.isChecked()) {
                hasJiaoYuRb.setChecked(true);
            }else{
                eduViewShwos(false); // 赋值开始、隐藏。
            }


            // A null, "" or "0" start date shows as empty text; any other value is parsed as a
            // long and formatted. The end date below follows the same rule.
            if (readEduList.get(0).getEdu_start()!=null&&!"".equals(readEduList.get(0).getEdu_start())) {
                if ("0".equals(readEduList.get(0).getEdu_start())) {
                    eduStartTime ="";
                } else {
                    eduStartTime =  ChooseTime.paserTime(Long.parseLong(readEduList.get(0).getEdu_start()));

                }
                // 教育开始时间
            }else {
                eduStartTime ="";
            }

            if (readEduList.get(0).getEdu_end()!=null&&!"".equals(readEduList.get(0).getEdu_end())) {

                if ("0".equals(readEduList.get(0).getEdu_end())) {
                    eduEndTime ="";
                } else {
                    eduEndTime = ChooseTime.paserTime(Long.parseLong(readEduList.get(0).getEdu_end()));
                    // 教育 结束时间
                }
            }else {
                eduEndTime ="";
            }

            eduXueXiaoName = readEduList.get(0).getEdu_name();
            eduadress =readEduList.get(0).getEdu_address();
            eduXueWei =  readEduList.get(0).getEdu_xl();
            eduZhuanYe =  readEduList.get(0).getEdu_content();


            eduStartTimeEt.setText(eduStartTime);
            eduEndTimeEt.setText(eduEndTime);
            eduXueXiaoNameEt.setText(eduXueXiaoName);
            eduadressEt.setText(eduadress);
            eduXueWeiEt.setText(eduXueWei);
            eduZhuanYeEt.setText(eduZhuanYe);
            // The read entry is also kept in modEduList; ModifyeduInfo clears that list before
            // building the edit records.
            modEduList.add(readEduList.get(0));
             // The loop starts at 1 because entry 0 went into the row created above.
             for (int i = 1; i <readEduList.size(); i++) {

                 eduViewShwos(false); // 赋值开始、隐藏。
                 if (readEduList.get(i).getEdu_start()!=null&&!"".equals(readEduList.get(i).getEdu_start())) {
                     if ("0".equals(readEduList.get(i).getEdu_start())) {
                         eduStartTime ="";
                     } else {
                         eduStartTime =  ChooseTime.paserTime(Long.parseLong(readEduList.get(i).getEdu_start()));

                     }
                     // 教育开始时间
                 }else {
                     eduStartTime ="";
                 }

                 if (readEduList.get(i).getEdu_end()!=null&&!"".equals(readEduList.get(i).getEdu_end())) {

                     if ("0".equals(readEduList.get(i).getEdu_end())) {
                         eduEndTime ="";
                     } else {
                         eduEndTime = ChooseTime.paserTime(Long.parseLong(readEduList.get(i).getEdu_end()));
                         // 教育 结束时间
                     }
                 }else {
                     eduEndTime = "";
                 }

                 eduXueXiaoName = readEduList.get(i).getEdu_name();
                 eduadress =readEduList.get(i).getEdu_address();
                 eduXueWei =  readEduList.get(i).getEdu_xl();
                 eduZhuanYe =  readEduList.get(i).getEdu_content();


                 eduStartTimeEt.setText(eduStartTime);
                 eduEndTimeEt.setText(eduEndTime);
                 eduXueXiaoNameEt.setText(eduXueXiaoName);
                 eduadressEt.setText(eduadress);
                 eduXueWeiEt.setText(eduXueWei);
                 eduZhuanYeEt.setText(eduZhuanYe);
                 modEduList.add(readEduList.get(i));
             }
        }

    }

    /**
     * 设置 工作信息
     */
    private void setworkInfo() {
        // Clearing the holders first restarts their indexes at 0, so after the rebuild holder k
        // matches readworkInfoList entry k for getmodWorkinfo. When the list is empty, the no-work
        // radio is checked, which hides the section and sets work_exp to "0".
        workModerList.clear();
        if (readworkInfoList.size() != 0) {

            woekView.removeAllViews(); //清空容器
            // The check is the reverse of setEduInfo's, with the same effect: exactly one row
            // exists before the fill, added either directly or by the radio listener.
            if (hasWorkExperienceRb.isChecked()) {
                workViewShow(false);
            }else{
                hasWorkExperienceRb.setChecked(true);
            }

            // Unlike education, a null or "" date shows as "0", and a stored "0" is passed to
            // paserTime as the number 0.
            if (readworkInfoList.get(0).getWork_start()!=null&&!"".equals(readworkInfoList.get(0).getWork_start())) {
                addworkSt = ChooseTime.paserTime(Long.parseLong(readworkInfoList.get(0).getWork_start()));

            }else {
                addworkSt = "0";
            }

            if (readworkInfoList.get(0).getWork_end()!=null&&!"".equals(readworkInfoList.get(0).getWork_end())) {
                addworkend = ChooseTime.paserTime(Long.parseLong(readworkInfoList.get(0).getWork_end()));
            }else{
                addworkend = "0";
            }

            addworkDanW = readworkInfoList.get(0).getWord_name();
            addworkDWaddress= readworkInfoList.get(0).getWork_address();
            addworkZW = readworkInfoList.get(0).getWork_job();
            addworkYw = readworkInfoList.get(0).getWork_content();

           workStarttimeEt.setText(addworkSt);
           workEndtimeEt.setText(addworkend);
           workDanWeEti.setText(addworkDanW);
           workDanaddress.setText(addworkDWaddress);
           workZhiwEt.setText(addworkZW);
           workYewu.setText(addworkYw);

            modworkInfoList.add(readworkInfoList.get(0)); // 上传时候

        }else{// 没有工作经历
          noWorkExperienceRb.setChecked(true);
        }
        if (readworkInfoList.size() != 0) {

            // Entries after the first each get a new server-kind row, filled through the work
            // widget fields that now point at it.
            for (int i = 1; i < readworkInfoList.size(); i++) {
                workViewShow(false);

                if (readworkInfoList.get(i).getWork_start()!=null&&!"".equals(readworkInfoList.get(i).getWork_start())) {
                    addworkSt = ChooseTime.paserTime(Long.parseLong(readworkInfoList.get(i).getWork_start()));

                }else {
                    addworkSt = "0";
                }

                if (readworkInfoList.get(i).getWork_end()!=null&&!"".equals(readworkInfoList.get(i).getWork_end())) {
                    addworkend = ChooseTime.paserTime(Long.parseLong(readworkInfoList.get(i).getWork_end()));
                }else{
                    addworkend = "0";
                }

                addworkDanW = readworkInfoList.get(i).getWord_name();
                addworkDWaddress= readworkInfoList.get(i).getWork_address();
                addworkZW = readworkInfoList.get(i).getWork_job();
                addworkYw = readworkInfoList.get(i).getWork_content();

                workStarttimeEt.setText(addworkSt);
                workEndtimeEt.setText(addworkend);
                workDanWeEti.setText(addworkDanW);
                workDanaddress.setText(addworkDWaddress);
                workZhiwEt.setText(addworkZW);
                workYewu.setText(addworkYw);
                modworkInfoList.add(readworkInfoList.get(i)); // 上传时候 修改

            }

        }
    }

    private void setPeioInfo(List<UpRelativesInfo> list, int i) {


        // Restores the spouse answer. "配偶" checks the yes radio (its listener shows the block and
        // sets peiOrelationship) and fills the inputs; "无" checks the no radio and blanks them.
        // Either way the record joins readPeiOList, so the next save edits it by id rather than
        // adding a second spouse record.
        if ("配偶".equals(list.get(i).getRelationship())) {
            hasSpouseRb.setChecked(true);
            peioName = list.get(i).getName();
            // "" or "0" shows as empty text; other values are parsed as a long and formatted.
            peioBirthday = !"".equals(list.get(i).getBorthday())&&!"0".equals(list.get(i).getBorthday()) ? ChooseTime.paserTime(Long.parseLong(list.get(i).getBorthday())) : "";
            peioBirthAddress = list.get(i).getBor_add();
            peioZhiYe = list.get(i).getR_job();
            peioLive = list.get(i).getNow_add();
            peioHuzhaohao = list.get(i).getR_passport();
            peioHuzhaohaoYXQ = !"".equals(list.get(i).getR_validity())&&!"0".equals(list.get(i).getR_validity()) ? ChooseTime.paserTime(Long.parseLong(list.get(i).getR_validity())) : "";

            peioNameEt.setText(peioName);
            peioBirthdayEt.setText(peioBirthday);
            peioBirthAddressEt.setText(peioBirthAddress);
            peioZhiYeEt.setText(peioZhiYe);
            peioLiveEt.setText(peioLive);
            peioHuzhaohaoEt.setText(peioHuzhaohao);
            peioHuzhaohaoYXQEt.setText(peioHuzhaohaoYXQ);
            readPeiOList.add(list.get(i));

        }else if("无".equals(list.get(i).getRelationship())){// 如果没有配偶 清空 并点击没有配偶

            noSpouseRb.setChecked(true);

            peioName = "";
            peioBirthday = "";
            peioBirthAddress = "";
            peioZhiYe ="";
            peioLive ="";
            peioHuzhaohao = "";
            peioHuzhaohaoYXQ = "";

            peioNameEt.setText(peioName);
            peioBirthdayEt.setText(peioBirthday);
            peioBirthAddressEt.setText(peioBirthAddress);
            peioZhiYeEt.setText(peioZhiYe);
            peioLiveEt.setText(peioLive);
            peioHuzhaohaoEt.setText(peioHuzhaohao);
            peioHuzhaohaoYXQEt.setText(peioHuzhaohaoYXQ);
            readPeiOList.add(list.get(i));
        }

    }
    private void peioInfo(boolean isup) {
        // Reads the spouse inputs and builds one relative record with the current relationship
        // string. When a spouse record was loaded, its id goes with the record so an edit targets
        // it; otherwise the id argument is null.
        peioName = peioNameEt.getText().toString();
        peioBirthday = ChooseTime.paserMiaotime(peioBirthdayEt.getText().toString()) ;
        peioBirthAddress = peioBirthAddressEt.getText().toString();
        peioZhiYe = peioZhiYeEt.getText().toString();
        peioLive = peioLiveEt.getText().toString();
        peioHuzhaohao = peioHuzhaohaoEt.getText().toString();
        peioHuzhaohaoYXQ = ChooseTime.paserMiaotime(peioHuzhaohaoYXQEt.getText().toString()) ;

        if ("配偶".equals(peiOrelationship)) {
            if (readPeiOList.size()>0) {
                addRelation(""+peioName,""+peioBirthday,peioBirthAddress,peioZhiYe,peioLive,peioHuzhaohao,peioHuzhaohaoYXQ,peiOrelationship, readPeiOList.get(0).getId(),isup);
            }else{
                addRelation(peioName,peioBirthday,peioBirthAddress,peioZhiYe,peioLive,peioHuzhaohao,peioHuzhaohaoYXQ,peiOrelationship,null,isup);
            }
        }else if("无".equals(peiOrelationship)){
            if (readPeiOList.size()>0) {
                addRelation(""+peioName,""+peioBirthday,peioBirthAddress,peioZhiYe,peioLive,peioHuzhaohao,peioHuzhaohaoYXQ,peiOrelationship, readPeiOList.get(0).getId(),isup);
            }else{
                addRelation(peioName,peioBirthday,peioBirthAddress,peioZhiYe,peioLive,peioHuzhaohao,peioHuzhaohaoYXQ,peiOrelationship,null,isup);
            }
        }
    }
    private void setReletiveInfo() {

        // Replaces everything shown in the relatives section with the contents of relateList. The
        // per-role read lists, holder lists and both row containers are cleared first, so after
        // the walk childrenModelList grows in step with readzinvList, and brotherList in step with
        // readXDList. Records whose relationship is none of the listed strings are skipped.
        if (relateList != null) {
            zinvList.clear();
            XDList.clear();
            childrenModelList.clear();
            brotherList.clear();
            readXDList.clear();
            readzinvList.clear();
            readFList.clear();
            readMomList.clear();
            readPeiOList.clear();

            brotherAndSisterLv.removeAllViews();
            childrenLv.removeAllViews();
            // Each record goes to the filler for its relationship. "子" and "女" share one filler,
            // the four sibling strings share another, and "配偶" and "无" both go to setPeioInfo.
            for (int i = 0; i < relateList.size(); i++) {
                if ("父亲".equals(relateList.get(i).getRelationship())) {

                    setFatherInfo(relateList,i);
                } else if ("母亲".equals(relateList.get(i).getRelationship())) {
                   SetMomInfo(relateList,i);

                } else if ("子".equals(relateList.get(i).getRelationship())) {

                   setZNInfo(relateList,i);

                } else if ("女".equals(relateList.get(i).getRelationship())) {
                    setZNInfo(relateList,i);

                }else if("兄".equals(relateList.get(i).getRelationship())) {
                    setXDJMInfo(relateList, i);

                }else if ("弟".equals(relateList.get(i).getRelationship())) {
                    setXDJMInfo(relateList, i);
                }else if("姐".equals(relateList.get(i).getRelationship())) {
                    setXDJMInfo(relateList, i);

                }else if ("妹".equals(relateList.get(i).getRelationship())) {
                    setXDJMInfo(relateList, i);
                }else if ("配偶".equals(relateList.get(i).getRelationship())) {
                    setPeioInfo(relateList,i);
                }else if ("无".equals(relateList.get(i).getRelationship())) {
                    setPeioInfo(relateList,i);
                }
            }
        }
    }

    /**
     * 兄弟姐妹 赋值信息
     */
    private void setXDJMInfo(List<UpRelativesInfo> list, int i)  {

        // brotherView(false) adds a server-kind row and points the B* widget fields and relation
        // radios at it, so the rest of this method fills that row. The holder lands in brotherList
        // at the same position the record takes in readXDList.
        brotherView(false);// 添加View

        // Checking a radio runs the row's listener, which sets xrelationship to the same string.
        if ("兄".equals(list.get(i).getRelationship())) {
            xRb.setChecked(true);
        } else if ("弟".equals(list.get(i).getRelationship())) {
            dRb.setChecked(true);
        } else if ("姐".equals(list.get(i).getRelationship())) {
          jRb.setChecked(true);
        } else if ("妹".equals(list.get(i).getRelationship())) {
           mRb.setChecked(true);
        }

        Bname = list.get(i).getName();

        // "" or "0" shows as empty text; other values are parsed as a long and formatted. The
        // expiry date follows the same rule.
        if (!"".equals(list.get(i).getBorthday())&&!"0".equals(list.get(i).getBorthday())) {
            Bbirthday = ChooseTime.paserTime(Long.parseLong(list.get(i).getBorthday()));
        }else{
            Bbirthday ="";
        }
        if (!"".equals(list.get(i).getR_validity())&&!"0".equals(list.get(i).getR_validity())) {
            Byouxiaoqi =ChooseTime.paserTime(Long.parseLong(list.get(i).getR_validity()));
        }else {
            Byouxiaoqi="";
        }
        Bbirtaddress =list.get(i).getBor_add();
        Bzhiye =list.get(i).getR_job();
        Bhuzhaohao =list.get(i).getR_passport();
        BcurrentAddress = list.get(i).getNow_add();

         BnameEt.setText(Bname);
         BbirthdayEt.setText(Bbirthday);
        BbirtaddressEt.setText(Bbirtaddress);
        BzhiyeEt.setText(Bzhiye);
        BcurrentAddressEt.setText(BcurrentAddress);
        BhuzhaohaoEt.setText(Bhuzhaohao);
        ByouxiaoqiEt.setText(Byouxiaoqi);
        readXDList.add(list.get(i));
    }


    private void setZNInfo(List<UpRelativesInfo> list, int i) {

        // Adds a server-kind child row at the end of the container and points the zn* widgets at
        // it. The holder and the record take matching positions in childrenModelList and
        // readzinvList.
        getViews(i,false);

        // Reads the relationship from relateList, the same list setReletiveInfo passes in as list.
        if ("子".equals(relateList.get(i).getRelationship())) {
            zRb.setChecked(true);
        } else if ("女".equals(relateList.get(i).getRelationship())) {
            nRb.setChecked(true);
        }

        if (!"".equals(list.get(i).getBorthday())&&!"0".equals(list.get(i).getBorthday())) {
            znbirthday = ChooseTime.paserTime(Long.parseLong(list.get(i).getBorthday()));
        }else{
            znbirthday ="";
        }
        if (!"".equals(list.get(i).getR_validity())&&!"0".equals(list.get(i).getR_validity())) {
            znYXQ =ChooseTime.paserTime(Long.parseLong(list.get(i).getR_validity()));
        }else {
            znYXQ="";
        }
        znName = list.get(i).getName();
        znbirthaddress =list.get(i).getBor_add();
        znzhiye =list.get(i).getR_job();
        znHZH =list.get(i).getR_passport();
        znCD = list.get(i).getNow_add();

        znNameEt.setText(znName);
        znBirthdayEt.setText(znbirthday);
        znBirthaddressEt.setText(znbirthaddress);
        znZhiyeEt.setText(znzhiye);
        znCurrentAddressEt.setText(znCD);
        znhuzhaohaoEt.setText(znHZH);
        znyouxiaoqiEt.setText(znYXQ);
        Log.e("id", "" + list.get(i).getId());
        readzinvList.add(list.get(i));
    }


    /**
     * 父亲的信息
     *
     * @param list
     * @param i
     */
    private void setFatherInfo(List<UpRelativesInfo> list, int i) {


        // Fills the father inputs from one record and keeps the record in readFList; getFathreInfo
        // sends the id of that list's first entry.
        fName = list.get(i).getName();
        if (!"".equals(list.get(i).getBorthday())&&!"0".equals(list.get(i).getBorthday())) {
            fBirthday = ChooseTime.paserTime(Long.parseLong(list.get(i).getBorthday()));
        }else{
            fBirthday ="";
        }
        if (!"".equals(list.get(i).getR_validity())&&!"0".equals(list.get(i).getR_validity())) {
            fHuzhaohaoYXQ =ChooseTime.paserTime(Long.parseLong(list.get(i).getR_validity()));
        }else {
            fHuzhaohaoYXQ="";
        }
        fBirthAddress =list.get(i).getBor_add();
        fZhiYe =list.get(i).getR_job();
        fHuzhaohao =list.get(i).getR_passport();
        fLive = list.get(i).getNow_add();

        fatherNameEt.setText(fName);
        fatherBirthdayEt.setText(fBirthday);
        fatherBirthAddressEt.setText(fBirthAddress);
        fatherZhiYeEt.setText(fZhiYe);
        fatherHuzhaohaoEt.setText(fHuzhaohao);
        fatherHuzhaohaoYXQEt.setText(fHuzhaohaoYXQ);
        fatherLiveEt.setText(fLive);
        readFList.add(list.get(i));

    }


    //提取父亲的信息
    private void getFathreInfo(boolean isup) {

        // Reads the father inputs, converts both dates with paserMiaotime, and builds one record
        // with relationship "父亲".
        fName = fatherNameEt.getText().toString();
        fBirthday = ChooseTime.paserMiaotime(fatherBirthdayEt.getText().toString());
        fBirthAddress = fatherBirthAddressEt.getText().toString();
        fZhiYe=fatherZhiYeEt.getText().toString();
        fHuzhaohao = fatherHuzhaohaoEt.getText().toString();
        fHuzhaohaoYXQ = ChooseTime.paserMiaotime(fatherHuzhaohaoYXQEt.getText().toString());
        fLive = fatherLiveEt.getText().toString();

        frelationship ="父亲";
        // A loaded father record supplies the id. Otherwise the id argument is null, and
        // addRelation decides from readId.
        if (readFList.size()>0) {
            addRelation(fName,fBirthday,fBirthAddress,fZhiYe,fLive,fHuzhaohao,fHuzhaohaoYXQ,frelationship, readFList.get(0).getId(),isup);
        }else{
            addRelation(fName,fBirthday,fBirthAddress,fZhiYe,fLive,fHuzhaohao,fHuzhaohaoYXQ,frelationship,null,isup);
        }
    }


    /**
     * 母亲的信息
     *
     * @param list
     * @param i
     */
    private void SetMomInfo(List<UpRelativesInfo> list, int i) {

        // Same as setFatherInfo, for the mother, with the record kept in readMomList.
        mName = list.get(i).getName();
        if (!"".equals(list.get(i).getBorthday())&&!"0".equals(list.get(i).getBorthday())) {
            mBirthday = ChooseTime.paserTime(Long.parseLong(list.get(i).getBorthday()));
        }else{
            mBirthday ="";
        }
        if (!"".equals(list.get(i).getR_validity())&&!"0".equals(list.get(i).getR_validity())) {
            mHuzhaohaoYXQ =ChooseTime.paserTime(Long.parseLong(list.get(i).getR_validity()));
        }else {
            mHuzhaohaoYXQ="";
        }
        mBirthAddress =list.get(i).getBor_add();
        mZhiYe =list.get(i).getR_job();
        mHuzhaohao =list.get(i).getR_passport();
        mLive = list.get(i).getNow_add();

        momNameEt.setText(mName);
        momBirthdayEt.setText(mBirthday);
        momBirthAddressEt.setText(mBirthAddress);
        momZhiYeEt.setText(mZhiYe);
        momHuzhaohaoEt.setText(mHuzhaohao);
        momHuzhaohaoYXQEt.setText(mHuzhaohaoYXQ);
        momLiveEt.setText(mLive);
        readMomList.add(list.get(i));

    }

    private void momInfo(boolean isup) {

        // Same as getFathreInfo, for the mother.
        mName =  momNameEt.getText().toString();
        mBirthday = ChooseTime.paserMiaotime(momBirthdayEt.getText().toString());
        mBirthAddress = momBirthAddressEt.getText().toString();
        mZhiYe=momZhiYeEt.getText().toString();
        mHuzhaohao = momHuzhaohaoEt.getText().toString();
        mHuzhaohaoYXQ = ChooseTime.paserMiaotime(momHuzhaohaoYXQEt.getText().toString());
        mLive = momLiveEt.getText().toString();
        mrelationship ="母亲";
        if (readMomList.size()>0) {
           addRelation(mName,mBirthday,mBirthAddress,mZhiYe,mLive,mHuzhaohao,mHuzhaohaoYXQ,mrelationship, readMomList.get(0).getId(),isup);
        }else{
            addRelation(mName,mBirthday,mBirthAddress,mZhiYe,mLive,mHuzhaohao,mHuzhaohaoYXQ,mrelationship,null,isup);
        }
    }

    /**
     * 提取子女信息, isUp 为 true 时读取新添加的子女 View
     */
    private void getZNinfo(int i,boolean isUp) {
        // isUp selects tap-kind rows (childrenModelListUp) or server-kind rows
        // (childrenModelList), and i indexes that list. The relationship is read from the row's
        // son radio at send time ("子" when checked, otherwise "女"), so the value the shared
        // relationship field last received from a listener does not matter. The record goes to
        // zinvList through addZNInfo.
        if(isUp) {
            znName = childrenModelListUp.get(i).getZnNameEt().getText().toString();
            znbirthday=    ChooseTime.paserMiaotime(childrenModelListUp.get(i).getZnBirthdayEt().getText().toString());
            znYXQ= ChooseTime.paserMiaotime(childrenModelListUp.get(i).getZnyouxiaoqiEt().getText().toString());
            znbirthaddress =childrenModelListUp.get(i).getZnBirthaddressEt().getText().toString();
            znzhiye =childrenModelListUp.get(i).getZnZhiyeEt().getText().toString();
            znCD= childrenModelListUp.get(i).getZnCurrentAddressEt().getText().toString();
            znHZH =childrenModelListUp.get(i).getZnhuzhaohaoEt().getText().toString();

            if (childrenModelListUp.get(i).getzRb().isChecked()) {
                relationship ="子";
            }else{
                relationship ="女";
            }
            LogUtiles.logE("znName" + znName.toString());
            addZNInfo(znName, znbirthday, znbirthaddress, znzhiye, znCD, znHZH, znYXQ, relationship, i,isUp);

        }else{
            znName = childrenModelList.get(i).getZnNameEt().getText().toString();
            znbirthday=    ChooseTime.paserMiaotime(childrenModelList.get(i).getZnBirthdayEt().getText().toString());
            znYXQ= ChooseTime.paserMiaotime(childrenModelList.get(i).getZnyouxiaoqiEt().getText().toString());
            znbirthaddress =childrenModelList.get(i).getZnBirthaddressEt().getText().toString();
            znzhiye =childrenModelList.get(i).getZnZhiyeEt().getText().toString();
            znCD= childrenModelList.get(i).getZnCurrentAddressEt().getText().toString();
            znHZH =childrenModelList.get(i).getZnhuzhaohaoEt().getText().toString();

            if (childrenModelList.get(i).getzRb().isChecked()) {
                relationship ="子";
            }else{
                relationship ="女";
            }
            LogUtiles.logE("znName" + znName.toString());
            addZNInfo(znName, znbirthday, znbirthaddress, znzhiye, znCD, znHZH, znYXQ, relationship, i,isUp);

        }
    }

    private void idModZNView(int i) {
        // Builds the edit record for server-kind child row i; modZNInfo gives it the id of
        // readzinvList entry i.
        Log.e("===========", "---------------" + i);
        znName = childrenModelList.get(i).getZnNameEt().getText().toString();
        znbirthday= ChooseTime.paserMiaotime(childrenModelList.get(i).getZnBirthdayEt().getText().toString());
        znbirthaddress =childrenModelList.get(i).getZnBirthaddressEt().getText().toString();
        znzhiye =childrenModelList.get(i).getZnZhiyeEt().getText().toString();
        znCD= childrenModelList.get(i).getZnCurrentAddressEt().getText().toString();
        znHZH =childrenModelList.get(i).getZnhuzhaohaoEt().getText().toString();
        znYXQ= ChooseTime.paserMiaotime(childrenModelList.get(i).getZnyouxiaoqiEt().getText().toString());

        LogUtiles.logE("znName" + znName.toString());

        if (childrenModelList.get(i).getzRb().isChecked()) {
            relationship ="子";
        }else{
            relationship ="女";
        }
        modZNInfo(znName, znbirthday, znbirthaddress, znzhiye, znCD, znHZH, znYXQ, relationship, i);

    }

    /**
     * 实始 每一个View
     */
    private void getViews(int i, boolean isClick) {
        // Inflates one child row, binds its widgets into the shared zn* fields, adds it to the
        // container and stores a ChildrenModel holder: tap-kind in childrenModelListUp when
        // isClick, otherwise server-kind in childrenModelList. relationship is reset to "女" for
        // each new row. The shared fields keep pointing at this row until the next call, which
        // setZNInfo uses to fill it.
        relationship ="女";
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_children_lv_visa, null);
        viewList.add(view);
        group = (RadioGroup) view.findViewById(R.id.icl_rg);
        zRb = (RadioButton) view.findViewById(R.id.icl_z);
        nRb = (RadioButton) view.findViewById(R.id.icl_n);

        // Updates the shared relationship field. The senders recompute the relation from the
        // holder's radios, so this value is not what gets posted.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.icl_z) {
                    relationship = "子";
                }
                if (i == R.id.icl_n) {
                    relationship = "女";
                }
            }
        });
        znNameEt = (EditText) view.findViewById(R.id.icl_name);
        znBirthdayEt = (TextView) view.findViewById(R.id.icl_birthday);
        znBirthaddressEt = (EditText) view.findViewById(R.id.icl_birth_address);
        znZhiyeEt = (EditText) view.findViewById(R.id.icl_zhiye);
        znCurrentAddressEt = (EditText) view.findViewById(R.id.icl_current_address);
        znhuzhaohaoEt = (EditText) view.findViewById(R.id.icl_huzhaohao);
        znyouxiaoqiEt = (TextView) view.findViewById(R.id.icl_youxiaoqi);
        childrenLv.addView(view);
        // The container's tag holds the row added last.
        childrenLv.setTag(view);
       viewList.add(view);
        znBirthdayEt.setOnClickListener(new ChooseTime(getActivity(), znBirthdayEt));
        znyouxiaoqiEt.setOnClickListener(new ChooseTime(getActivity(), znyouxiaoqiEt));
        ChildrenModel childrenModel = new ChildrenModel();
        childrenModel.setZnNameEt(znNameEt);
        childrenModel.setZnBirthdayEt(znBirthdayEt);
        childrenModel.setZnBirthaddressEt(znBirthaddressEt);
        childrenModel.setZnZhiyeEt(znZhiyeEt);
        childrenModel.setZnCurrentAddressEt(znCurrentAddressEt);
        childrenModel.setZnhuzhaohaoEt(znhuzhaohaoEt);
        childrenModel.setZnyouxiaoqiEt(znyouxiaoqiEt);
        childrenModel.setGroup(group);
        childrenModel.setzRb(zRb);
        childrenModel.setnRb(nRb);
        if (isClick) {
            childrenModelListUp.add(childrenModel);
        }else{

            childrenModelList.add(childrenModel);
        }

    }

    private void getXDJMInfo(int i, boolean isUp) {

        // Reads sibling row i from brotherListUp (isUp) or brotherList and appends a new record to
        // XDList. The relation is the first checked radio in the order 兄, 弟, 姐; when none of these
        // is checked, the row counts as "妹".
        if(isUp) {
            Bname =  brotherListUp.get(i).getBnameEt().getText().toString();
            Bbirthday= ChooseTime.paserMiaotime(brotherListUp.get(i).getBbirthdayEt().getText().toString());
            Byouxiaoqi = ChooseTime.paserMiaotime(brotherListUp.get(i).getByouxiaoqiEt().getText().toString());
            Bbirtaddress = brotherListUp.get(i).getBbirtaddressEt().getText().toString();
            Bzhiye = brotherListUp.get(i).getBzhiyeEt().getText().toString();
            BcurrentAddress =   brotherListUp.get(i).getBcurrentAddressEt().getText().toString();
            Bhuzhaohao = brotherListUp.get(i).getBhuzhaohaoEt().getText().toString();
            if (  brotherListUp.get(i).getxRb().isChecked()) {
                xrelationship = "兄";
            }else if(  brotherListUp.get(i).getdRb().isChecked()){
                xrelationship = "弟";
            }else if(  brotherListUp.get(i).getjRb().isChecked()){
                xrelationship = "姐";
            }else{
                xrelationship = "妹";
            }
            addXDInfo(Bname, Bbirthday, Bbirtaddress, Bzhiye, BcurrentAddress, Bhuzhaohao, Byouxiaoqi, xrelationship, i,isUp);
        }else {
            Bname = brotherList.get(i).getBnameEt().getText().toString();
            Bbirthday = ChooseTime.paserMiaotime(brotherList.get(i).getBbirthdayEt().getText().toString());
            Byouxiaoqi = ChooseTime.paserMiaotime(brotherList.get(i).getByouxiaoqiEt().getText().toString());
            Bbirtaddress = brotherList.get(i).getBbirtaddressEt().getText().toString();
            Bzhiye = brotherList.get(i).getBzhiyeEt().getText().toString();
            BcurrentAddress = brotherList.get(i).getBcurrentAddressEt().getText().toString();
            Bhuzhaohao = brotherList.get(i).getBhuzhaohaoEt().getText().toString();
            if (brotherList.get(i).getxRb().isChecked()) {
                xrelationship = "兄";
            } else if (brotherList.get(i).getdRb().isChecked()) {
                xrelationship = "弟";
            } else if (brotherList.get(i).getjRb().isChecked()) {
                xrelationship = "姐";
            } else {
                xrelationship = "妹";
            }
            addXDInfo(Bname, Bbirthday, Bbirtaddress, Bzhiye, BcurrentAddress, Bhuzhaohao, Byouxiaoqi, xrelationship, i,isUp);

        }
    }

    /**
     * 修改
     */
    private void getModXDJMInfo(int i) {

        // Edit counterpart for server-kind row i; modXDInfo gives the record the id of readXDList
        // entry i.
        Bname = brotherList.get(i).getBnameEt().getText().toString();
        Bbirthday = ChooseTime.paserMiaotime(brotherList.get(i).getBbirthdayEt().getText().toString());
        Byouxiaoqi = ChooseTime.paserMiaotime(brotherList.get(i).getByouxiaoqiEt().getText().toString());
        Bbirtaddress = brotherList.get(i).getBbirtaddressEt().getText().toString();
        Bzhiye = brotherList.get(i).getBzhiyeEt().getText().toString();
        BcurrentAddress = brotherList.get(i).getBcurrentAddressEt().getText().toString();
        Bhuzhaohao = brotherList.get(i).getBhuzhaohaoEt().getText().toString();
        if (brotherList.get(i).getxRb().isChecked()) {
            xrelationship = "兄";
        } else if (brotherList.get(i).getdRb().isChecked()) {
            xrelationship = "弟";
        } else if (brotherList.get(i).getjRb().isChecked()) {
            xrelationship = "姐";
        } else {
            xrelationship = "妹";
        }
        modXDInfo(Bname, Bbirthday, Bbirtaddress, Bzhiye, BcurrentAddress, Bhuzhaohao, Byouxiaoqi, xrelationship, i);
    }


    /**添加兄弟姐妹 View
     *
     * @param isClick  是否是新添加的（true是新添加的；）

     */
    private void brotherView(boolean isClick) {
        // Inflates one sibling row, points the shared B* and radio fields at it, resets
        // xrelationship to "兄", attaches the date pickers, and stores a BrotherModer holder in
        // brotherListUp (isClick) or brotherList. The row's radio group is a local, kept only in
        // the holder.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_brother_sister_lv_visa, null);

        RadioGroup group = (RadioGroup) view.findViewById(R.id.iabs_rg);
        xRb = (RadioButton) view.findViewById(R.id.iabs_xrb);
           dRb = (RadioButton) view.findViewById(R.id.iabs_drb);
        jRb = (RadioButton) view.findViewById(R.id.iabs_jrb);
         mRb = (RadioButton) view.findViewById(R.id.iabs_mrb);


        BnameEt = (EditText) view.findViewById(R.id.idb_name);
        BbirthdayEt = (TextView) view.findViewById(R.id.idb_birthday);
        BbirtaddressEt = (EditText) view.findViewById(R.id.idb_birthday_address);
        BzhiyeEt = (EditText) view.findViewById(R.id.idb_zhiye);
        BcurrentAddressEt = (EditText) view.findViewById(R.id.idb_current_address);
        BhuzhaohaoEt = (EditText) view.findViewById(R.id.idb_uhzhaohao);
        ByouxiaoqiEt = (TextView) view.findViewById(R.id.idb_youxiaoqi);

        xrelationship = "兄"; // 初始值为 兄
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.iabs_xrb) {
                    xrelationship = "兄";
                }
                if (i == R.id.iabs_drb) {
                   xrelationship = "弟";
                }
                if (i == R.id.iabs_jrb) {
                    xrelationship = "姐";
                }
                if (i == R.id.iabs_mrb) {
                    xrelationship = "妹";
                }
            }
        });
        BbirthdayEt.setOnClickListener(new ChooseTime(getActivity(), BbirthdayEt));
        ByouxiaoqiEt.setOnClickListener(new ChooseTime(getActivity(), ByouxiaoqiEt));

        brotherAndSisterLv.addView(view);

        BrotherModer moder = new BrotherModer(BnameEt, BbirthdayEt, BbirtaddressEt, BzhiyeEt, BcurrentAddressEt,
                BhuzhaohaoEt, ByouxiaoqiEt, xRb, dRb, jRb, mRb, group);

        if(isClick) {
            brotherListUp.add(moder);
        }else{

            brotherList.add(moder);
        }

    }

    /**
     * 每一个教育经历发
     *
     * @param isUpEdu 是否读取新添加的教育经历
     */
    private void getEduInfo(int i,boolean isUpEdu) {

        // Reads education row i from the tap-kind or server-kind holder list and appends a record
        // with a null id to eduList, so it is sent as new. Dates go through paserMiaotime.
        if (isUpEdu) {

            eduStartTime = ChooseTime.paserMiaotime(edumoderListUp.get(i).getEduStartTimeEt().getText().toString());
            eduEndTime = ChooseTime.paserMiaotime(edumoderListUp.get(i).getEduEndTimeEt().getText().toString());
            eduXueXiaoName = edumoderListUp.get(i).getEduXueXiaoNameEt().getText().toString();
            eduadress = edumoderListUp.get(i).getEduadressEt().getText().toString();
            eduXueWei = edumoderListUp.get(i).getEduXueWeiEt().getText().toString();
            eduZhuanYe = edumoderListUp.get(i).getEduZhuanYeEt().getText().toString();
            UpMyEduInfo myEduInfo = new UpMyEduInfo(orderId, eduStartTime, eduEndTime, eduXueXiaoName, eduadress, eduXueWei, eduZhuanYe,null);
            eduList.add(myEduInfo);
        }else {
            eduStartTime = ChooseTime.paserMiaotime(edumoderList.get(i).getEduStartTimeEt().getText().toString());
            eduEndTime = ChooseTime.paserMiaotime(edumoderList.get(i).getEduEndTimeEt().getText().toString());
            eduXueXiaoName = edumoderList.get(i).getEduXueXiaoNameEt().getText().toString();
            eduadress = edumoderList.get(i).getEduadressEt().getText().toString();
            eduXueWei = edumoderList.get(i).getEduXueWeiEt().getText().toString();
            eduZhuanYe = edumoderList.get(i).getEduZhuanYeEt().getText().toString();
            UpMyEduInfo myEduInfo = new UpMyEduInfo(orderId, eduStartTime, eduEndTime, eduXueXiaoName, eduadress, eduXueWei, eduZhuanYe,null);
            eduList.add(myEduInfo);
        }
    }
    /**
     * 每一个教育经历发
     *
     *
     */
    private void getmodEduInfo(int i) {

            // Edit counterpart: reads server-kind row i and appends a record to modEduList with
            // the id of readEduList entry i.
            eduStartTime = ChooseTime.paserMiaotime(edumoderList.get(i).getEduStartTimeEt().getText().toString());
            eduEndTime = ChooseTime.paserMiaotime(edumoderList.get(i).getEduEndTimeEt().getText().toString());
            eduXueXiaoName = edumoderList.get(i).getEduXueXiaoNameEt().getText().toString();
            eduadress = edumoderList.get(i).getEduadressEt().getText().toString();
            eduXueWei = edumoderList.get(i).getEduXueWeiEt().getText().toString();
            eduZhuanYe = edumoderList.get(i).getEduZhuanYeEt().getText().toString();
            if (readEduList.get(i).getId()!=null) {
                eduid = readEduList.get(i).getId();
            }
            UpMyEduInfo myEduInfo = new UpMyEduInfo(orderId, eduStartTime, eduEndTime, eduXueXiaoName, eduadress, eduXueWei, eduZhuanYe,eduid);
            modEduList.add(myEduInfo);

    }

    /**
     * 添加一条教育经历
     *
     * @param isClick 是否是向上添加View
     */
    private void eduViewShwos(boolean isClick) {
        // Inflates one education row, points the edu widget fields at it, adds it to the container
        // and stores an EduModer holder: tap-kind (isClick) in edumoderListUp, sent as new,
        // otherwise server-kind in edumoderList.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_edu_view_visa,null);



        eduStartTimeEt = (TextView) view.findViewById(R.id.iev_edu_start_time);
        eduEndTimeEt = (TextView) view.findViewById(R.id.iev_edu_end_time);
        eduXueXiaoNameEt = (EditText) view.findViewById(R.id.iev_edu_xuexiao_name);
        eduadressEt = (EditText) view.findViewById(R.id.iev_edu_xuexiao_address);
        eduXueWeiEt = (EditText) view.findViewById(R.id.iev_edu_xuewei);
        eduZhuanYeEt = (EditText) view.findViewById(R.id.iev_edu_zhuanye);

        eduStartTimeEt.setOnClickListener(new ChooseTime(getActivity(),eduStartTimeEt));
        eduEndTimeEt.setOnClickListener(new ChooseTime(getActivity(),eduEndTimeEt));

        addEduGroup.addView(view);



        EduModer mEduModer = new EduModer();

        mEduModer.setEduStartTimeEt(eduStartTimeEt);
        mEduModer.setEduEndTimeEt(eduEndTimeEt);
        mEduModer.setEduXueXiaoNameEt(eduXueXiaoNameEt);
        mEduModer.setEduadressEt(eduadressEt);
        mEduModer.setEduXueWeiEt(eduXueWeiEt);
        mEduModer.setEduZhuanYeEt(eduZhuanYeEt);

        if(isClick) {
            edumoderListUp.add(mEduModer);  // 最后需要提交移除;
        }else{

            edumoderList.add(mEduModer);
        }

    }

    /**
     * 工作经历参数设置，循环 全部放入到 workInfoList中，
     *
     * @param workindex
     * @param isUpWork
     */
    private void getWorkinfo(int workindex, boolean isUpWork) {
        // Reads work row workindex from the tap-kind or server-kind holders into the add* scratch
        // fields and appends a record without an id to workInfoList.
        if (isUpWork) {
            addworkSt = ChooseTime.paserMiaotime(workModerListUp.get(workindex).getWorkStarttimeEt().getText().toString());
            addworkend = ChooseTime.paserMiaotime(workModerListUp.get(workindex).getWorkEndtimeEt().getText().toString());
            addworkDanW = workModerListUp.get(workindex).getWorkDanWeEti().getText().toString();
            addworkDWaddress = workModerListUp.get(workindex).getWorkDanaddress().getText().toString();
            addworkZW = workModerListUp.get(workindex).getWorkZhiwEt().getText().toString();
            addworkYw = workModerListUp.get(workindex).getWorkYewu().getText().toString();
            UpMyWorkInfo myWorkInfo = new UpMyWorkInfo(orderId, addworkSt, addworkend, addworkDanW, addworkDWaddress, addworkZW, addworkYw);
            workInfoList.add(myWorkInfo);
        }else {
            addworkSt = ChooseTime.paserMiaotime(workModerList.get(workindex).getWorkStarttimeEt().getText().toString());
            addworkend = ChooseTime.paserMiaotime(workModerList.get(workindex).getWorkEndtimeEt().getText().toString());
            addworkDanW = workModerList.get(workindex).getWorkDanWeEti().getText().toString();
            addworkDWaddress = workModerList.get(workindex).getWorkDanaddress().getText().toString();
            addworkZW = workModerList.get(workindex).getWorkZhiwEt().getText().toString();
            addworkYw = workModerList.get(workindex).getWorkYewu().getText().toString();
            UpMyWorkInfo myWorkInfo = new UpMyWorkInfo(orderId, addworkSt, addworkend, addworkDanW, addworkDWaddress, addworkZW, addworkYw);
            workInfoList.add(myWorkInfo);
        }
    }
    /**
     * 工作经历参数设置，循环 全部放入到modworkInfoList,对应每一个readworkInfolist;
     *
     * 。
     */
    private void getmodWorkinfo(int workindex) {

        // Edit counterpart. The record takes the id of readworkInfoList entry workindex, so holder
        // order must match read order, which setworkInfo keeps by clearing workModerList first.
        addworkSt = ChooseTime.paserMiaotime(workModerList.get(workindex).getWorkStarttimeEt().getText().toString());
        addworkend = ChooseTime.paserMiaotime(workModerList.get(workindex).getWorkEndtimeEt().getText().toString());
        addworkDanW = workModerList.get(workindex).getWorkDanWeEti().getText().toString();
        addworkDWaddress = workModerList.get(workindex).getWorkDanaddress().getText().toString();
        addworkZW = workModerList.get(workindex).getWorkZhiwEt().getText().toString();
        addworkYw = workModerList.get(workindex).getWorkYewu().getText().toString();

        UpMyWorkInfo myWorkInfo = new UpMyWorkInfo(orderId, addworkSt, addworkend, addworkDanW, addworkDWaddress, addworkZW, addworkYw);
        myWorkInfo.setId(readworkInfoList.get(workindex).getId());
        modworkInfoList.add(myWorkInfo);

    }

    /**
     * 添加工作经历View .isClick 是点击添加到list,  还是点击提交后更新到list; isClick =false
     *
     * @param isClick 是否向上添加View
     */
    private void workViewShow(boolean isClick) {
        // Inflates one work row, points the work widget fields at it and stores a WorkModer
        // holder: tap-kind in workModerListUp when isClick, otherwise server-kind in
        // workModerList.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_work_view_visa, null);
        workStarttimeEt = (TextView) view.findViewById(R.id.iwv_work_start_time);
        workEndtimeEt = (TextView) view.findViewById(R.id.iwv_work_end_time);
        workDanWeEti = (EditText) view.findViewById(R.id.iwv_work_others_danwei);
        workDanaddress = (EditText) view.findViewById(R.id.iwv_work_other_address);
        workZhiwEt = (EditText) view.findViewById(R.id.iwv_work_other_zhiwei);
        workYewu = (EditText) view.findViewById(R.id.iwv_work_other_yewu);



        workStarttimeEt.setOnClickListener(new ChooseTime(getActivity(), workStarttimeEt));
        workEndtimeEt.setOnClickListener(new ChooseTime(getActivity(), workEndtimeEt));

        woekView.addView(view);

        WorkModer mWorkModer = new WorkModer(workStarttimeEt, workEndtimeEt, workDanWeEti, workDanaddress, workZhiwEt, workYewu);
        if(isClick) {
            workModerListUp.add(mWorkModer);
        }else {
        workModerList.add(mWorkModer);
        }

    }

    /**
     * 向下添加，UpRelativesInfo 信息 兄弟姐妹 ，
     */

    private void addXDInfo(String name, String birthday, String birthAddress, String zhiye, String currentAddress, String huzhaohao, String youxiaoqi, String relationship, int i,boolean isUp) {
        // Builds one sibling record and appends it to XDList. Callers here pass isUp true, so
        // these records go out without an id.
        UpRelativesInfo info = new UpRelativesInfo();
        info.setOrder_id(orderId);
        info.setName(name);
        info.setBorthday(birthday);
        info.setBor_add(birthAddress);
        info.setNow_add(currentAddress);
        info.setR_job(zhiye);
        info.setR_passport(huzhaohao);
        info.setR_validity(youxiaoqi);
        info.setRelationship(relationship);
        if (!isUp) { // 低优的提交 添加可能已经保存的数据；
            if (readId != null) {
                info.setId(readId);
            } else if (upMyId != null && !"".equals(upMyId)) {
                info.setId(readId);
            }
        }
        XDList.add(info);

    }

    /**
     * Builds one sibling edit record and appends it to modXDList. The id comes from readXDList at
     * the same index, and only when readId is set and readXDList is non-empty; on a form that has
     * only upMyId, the id stays unset.
     */
    private void modXDInfo(String name, String birthday, String birthAddress, String zhiye, String currentAddress, String huzhaohao, String youxiaoqi, String relationship, int i) {

        UpRelativesInfo info = new UpRelativesInfo();
        info.setOrder_id(orderId);
        info.setName(name);
        info.setBorthday(birthday);
        info.setBor_add(birthAddress);
        info.setNow_add(currentAddress);
        info.setR_job(zhiye);
        info.setR_passport(huzhaohao);
        info.setR_validity(youxiaoqi);
        info.setRelationship(relationship);
        if(readId!=null&&readXDList.size()>0){
           info.setId(readXDList.get(i).getId());
        }
        modXDList.add(info);

    }

    /**
     * 添加子女信息，UpRelativesInfo 信息
     */
    private void addZNInfo(String name, String birthday, String birthAddress, String zhiye, String currentAddress, String huzhaohao, String youxiaoqi, String relationship, int i,boolean isAdd) {
        // Builds one child record for zinvList. With isAdd true, the only value callers here pass,
        // no id is set.
        UpRelativesInfo info = new UpRelativesInfo();
        info.setOrder_id(orderId);
        info.setName(name);
        info.setBorthday(birthday);
        info.setBor_add(birthAddress);
        info.setNow_add(currentAddress);
        info.setR_job(zhiye);
        info.setR_passport(huzhaohao);
        info.setR_validity(youxiaoqi);
        info.setRelationship(relationship);
        if (!isAdd) {
            if (readId != null) {
                info.setId(readId);
            }
        }
        zinvList.add(info);
    }

    /**
     * 修改子女信息，UpRelativesInfo 信息
     */

    private void modZNInfo(String name, String birthday, String birthAddress, String zhiye, String currentAddress, String huzhaohao, String youxiaoqi, String relationship, int i) {
        // Builds a child edit record for modzinvList. The id comes from readzinvList at index i,
        // under the same readId condition as in modXDInfo.
        UpRelativesInfo info = new UpRelativesInfo();
        info.setOrder_id(orderId);
        info.setName(name);
        info.setBorthday(birthday);
        info.setBor_add(birthAddress);
        info.setNow_add(currentAddress);
        info.setR_job(zhiye);
        info.setR_passport(huzhaohao);
        info.setR_validity(youxiaoqi);
        info.setRelationship(relationship);
        if(readId!=null&&readzinvList.size()>0){
            info.setId(readzinvList.get(i).getId());
        }
        modzinvList.add(info);
    }

    /**
     * 添加父亲母亲配偶信息
     */
    private void addRelation(String name, String birthday, String birthAddress, String zhiye, String currentAddress, String huzhaohao, String youxiaoqi,String relationship,String id,boolean isUp){


        // Builds a father, mother or spouse record and appends it to relateList. With isUp true
        // (the add path) no id is set. With isUp false and readId set, the loaded record's id is
        // used when given, otherwise readId itself; without readId the record has no id.
        UpRelativesInfo info = new UpRelativesInfo();
        info.setOrder_id(orderId);
        info.setName(name);
        info.setBorthday(birthday);
        info.setBor_add(birthAddress);
        info.setNow_add(currentAddress);
        info.setR_job(zhiye);
        info.setR_passport(huzhaohao);
        info.setR_validity(youxiaoqi);
        info.setRelationship(relationship);
        if(isUp) {
            relateList.add(info);
        }else {
            if (readId != null) {
                if (id != null) {
                    info.setId(id);

                } else {
                    info.setId(readId);

                }
            }
           relateList.add(info);
        }
    }

    /**
     * Refreshes the personal String fields from the widgets, then fills Mymap with the server
     * field names that the add and edit requests post. The same values also go into an UpMyDate,
     * serialised to testInfo.
     */
    private void  MyInfo(Map<String,String> Mymap){


        MyInfo2String(); //带出 我的信息值

        Mymap.put("order_id", orderId);
        Mymap.put("member_id",member_id);
        Mymap.put("passport",huzhaoName);
        // The radio- and checkbox-derived codes (sex, current_type, work_school, stop_pay,
        // education, work_exp) come from fields the listeners maintain, not from the widgets
        // directly.
        Mymap.put("sex",sex);
        Mymap.put("birthday", birthday);
        Mymap.put("passportnum", huzhaoHao);
        Mymap.put("p_start_time",qianfaTime);
        Mymap.put("passport_add",qianfa_address);
        Mymap.put("validity",youxiaoqi);
        Mymap.put("place_birth",birthAddress);
        Mymap.put("go_time", goTime);
        Mymap.put("back_time", backTime);
        Mymap.put("stop_pay",stop_pay);
        Mymap.put("current_add",currentAdd);
        Mymap.put("current_type", current_type);
        Mymap.put("home_phone", jiatingPhone);
        Mymap.put("phone",phone);
        Mymap.put("email",emailAddress);
        Mymap.put("lang",canSpeak);
        Mymap.put("work_school",work_school);
        Mymap.put("work_unit",MyCuurentDanwei);
        Mymap.put("work_add",MyDanweiAddress);
        Mymap.put("work_phone", MyDanWeiPhone);
        Mymap.put("work_fax", MyDanWeiFax);
        Mymap.put("work_in_time",goDanweiTime);
        Mymap.put("office", MyZhiw);
        Mymap.put("personnel_phone",MyRenShiPhone);
        Mymap.put("personnel_name",MyRenShiName);
        Mymap.put("education", education);
        Mymap.put("work_exp", work_exp);
        Mymap.put("livetime",MyLiveTime) ;

        UpMyDate date = new UpMyDate(orderId, member_id, huzhaoName, sex, birthday, huzhaoHao, qianfaTime, qianfa_address,
                youxiaoqi, birthAddress, goTime, backTime, stop_pay, currentAdd, current_type, jiatingPhone,
                phone, emailAddress, canSpeak, work_school, MyCuurentDanwei, MyDanweiAddress, MyDanWeiPhone,
                MyDanWeiFax, goDanweiTime, MyZhiw, MyRenShiPhone, MyRenShiName, education, work_exp,MyLiveTime);

        Gson gson = new Gson();
        testInfo = gson.toJson(date);

    }

    /**
     * 更新 我的部分；
     */
    private void updateMyinfo(){

        // Adds the personal record. Without a network the button is re-enabled and nothing is
        // sent; otherwise the map is posted in the background and the response decides the
        // outcome.
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            saveMy.setEnabled(true);
            ToastUtils.tMustshow(getActivity(),"当前网络为链接！请重试");
        } else {  // 网络正常，
            AsyncTask<String ,Void,String> asTast = new AsyncTask<String, Void, String>() {
                @Override
                protected String doInBackground(String... voids) {
                    Map<String,String>map = new HashMap<String,String>();
                    // MyInfo collects the current widget values into the map.
                    MyInfo(map);
                    try {
                        String json = HttpUtil.postRequest( "https://www.visa-service.example/visa/api//must_material_add.php", map);
                        Log.e("个人信息提交返回",""+json);
                        // 获取反馈信息
                        if (json != null) {
                            // Expected shape: rsp "succ" with data.id, or rsp "fail" with a data
                            // message. Only "succ" counts as success. A fail message is returned
                            // as the result and treated as failure; any other shape, a null reply
                            // or an exception (network or JSON) gives null.
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.has("rsp")) {
                                if ("succ".equals(jsonObject.get("rsp"))) { //succ
                                    if (jsonObject.has("data")) {
                                        JSONObject object = jsonObject.getJSONObject("data");
                                        // The new record's id. From here on the other sections can
                                        // save, and the personal save switches to the edit
                                        // request.
                                        upMyId =  object.getString("id"); // 获取id,方便以后读取
                                        return "succ";
                                    }
                                } else if ("fail".equals(jsonObject.get("rsp"))) { // fail
                                    if (jsonObject.has("data")) {
                                        return jsonObject.getString("data");
                                    }

                                }
                            }
                            LogUtiles.logError(json);
                        }
                    } catch (Exception e) {
                        LogUtiles.logError(e.toString());
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);

                    // Re-enabled whatever the result, so the user can retry after a failure.
                    saveMy.setEnabled(true);
                    if(s!=null) {
                        if ("succ".equals(s)) {
                            ToastUtils.tMustshow(getActivity(), "上传成功");
                        } else {
                            myInfoisup = false;
                            ToastUtils.tMustshow(getActivity(), "上传失败，请重试");
                        }
                    }else{

                        myInfoisup = false;
                        ToastUtils.tMustshow(getActivity(),"上传失败，请重试");
                    }
                }
            };
            asTast.execute();
        }

    }

    /**
     * Sends all relatives as new records. Order inside relateList: father, mother, spouse, then
     * tap-kind children, then tap-kind siblings. The payload {"id": readId or upMyId, "data":
     * [...]} is serialised by Gson and posted under the form key "str"; rows rebuilt from server
     * data are not part of this request.
     */
    private void upRelationInfo(){

        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            saveRelatives.setEnabled(true);
            ToastUtils.tMustshow(getActivity(),"当前网络不给力！请重试");
        } else {  // 网络正常

            AsyncTask<String, Void, String> asTast = new AsyncTask<String, Void, String>() {
                @Override
                protected String doInBackground(String... voids) {


                    // Cleared first, so a retry rebuilds the lists instead of appending to the
                    // previous attempt.
                    relateList.clear();
                    XDList.clear();
                    // Father, mother and spouse go in first, each through addRelation with isUp
                    // true, so none of them carries an id.
                    zinvList.clear();

                    // 获取父亲信息
                    getFathreInfo(true);
                    // 母亲信息
                    momInfo(true);
                    // 配偶信息
                    peioInfo(true);

                    // 兄弟姐妹信息
                    if (brotherListUp.size() > 0) {
                        // Tap-kind sibling rows become records in XDList.
                        for (int i = 0; i < brotherListUp.size(); i++) {
                            getXDJMInfo(i,true); // 获取兄弟姐妹  的list
                        }
                    }


                    // 子女信息列表
                    if (childrenModelListUp.size() > 0) {
                        // Tap-kind child rows become records in zinvList.
                        for (int i = 0; i < childrenModelListUp.size(); i++) {
                            getZNinfo(i,true);
                        }
                    }
                    // 子女集合
                    if (zinvList.size()>0) {
                        // Children are appended before siblings, which fixes their order in the
                        // posted data.
                        for (int i = 0; i <zinvList.size() ; i++) {
                            relateList.add(zinvList.get(i));
                            Log.e("子女选中",zinvList.get(i).getRelationship());
                        }
                    }

                    //兄弟姐妹集合
                    if (XDList.size()>0) {
                        for (int i = 0; i < XDList.size() ; i++) {
                            relateList.add(XDList.get(i));
                        }
                    }

                    //添加父亲，母亲、子女，兄弟姐妹

                    Map<String, Object> map = new HashMap<String, Object>();


                    // readId wins over upMyId; with neither, the map has no id.
                    if (readId != null&&!"".equals(readId)) {
                        map.put("id", readId);
                    } else {
                        if (upMyId != null && !"".equals(upMyId)) {
                            map.put("id", upMyId);
                        }
                    }

                    map.put("data", relateList);
                    Gson gson2 = new Gson();
                    String json = gson2.toJson(map);

                    LogUtiles.logE("qinshu  gons" + json);
                    Log.e("", "亲属信息上传" + json);

                   Map<String,String> RelMap = new HashMap<String, String>();
                    RelMap.put("str",json);
                    // rsp "succ" with a data.succ key gives "succ", and rsp "fail" gives "fail".
                    // Anything else, or a JSONException, gives null.
                    String jsons = ListUtills.getMustRelativesAdd(RelMap);
                    if (jsons!=null) {

                        try {

                            JSONObject jsonObject = new JSONObject(jsons);
                            if (jsonObject.has("rsp")) {
                                String result = jsonObject.getString("rsp");
                                if ("succ".equals(result)) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    if (object.has("succ")){
                                        object.getString("succ");
                                        return "succ";
                                    }
                                }else if("fail".equals(result)){
                                    jsonObject.getString("data");
                                    return "fail";

                                }
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            LogUtiles.logError( e.toString());
                        }

                        Log.e("fanhui--jsons======", "qingshu" + jsons);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // After success, hasRelaInfo becomes 0 so the next save edits, the tap-kind
                    // holders are dropped, and the re-read rebuilds every row as server-kind.
                    // "fail" keeps 1, so the next save adds again. Anything else sets 2, which
                    // makes the new-form save path only re-enable the button.
                    saveRelatives.setEnabled(true);
                    if (s != null ) {
                        if ("succ".equals(s)) {
                            hasRelaInfo = 0;
                            childrenModelListUp.clear();
                            brotherListUp.clear();
                            readMyReletivis();

                            ToastUtils.tMustshow(getActivity(), "提交成功！");
                        }else if ("fail".equals(s)) {
                            hasRelaInfo = 1;
                            ToastUtils.tMustshow(getActivity(), "提交失败！请重试");
                        }else{
                            hasRelaInfo = 2;
                        }
                    } else {
                        ToastUtils.tMustshow(getActivity(), "提交失败！请重试");
                        hasRelaInfo = 2;
                    }
                }
            };
            asTast.execute();
        }
    }
    /**
     * Education scratch values, holding display text in setEduInfo and converted values while
     * records are built.
     */
    private String eduStartTime;// 开始时间
    private String eduEndTime;
    private String eduXueXiaoName;
    private String eduadress;
    private String eduXueWei;
    private String eduZhuanYe;

    /**
     * Sends the tap-kind education rows as new records in {"id": readId or upMyId, "data":
     * eduList}, under the form key "str". Server-kind rows are not read here.
     */
    private void UpMyEduInfo(){

        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            saveSchool.setEnabled(true);
            ToastUtils.tMustshow(getActivity(),"当前网络不给力！请重试");
        } else {  // 网络正常
            AsyncTask<String, Void, String>  as = new AsyncTask<String, Void, String>() {
                @Override
                protected String doInBackground(String... voids) {
                    eduList.clear();

                    if (edumoderListUp.size()>0) {
                        // Each tap-kind row becomes an id-less record in eduList.
                        for (int i = 0; i < edumoderListUp.size(); i++) {
                            getEduInfo(i,true);  // 循环  edumoderListUp 提取参数到eduList里面 ；
                        }
                    }
                    Gson gson = new Gson();
                    Map<String, Object> map = new HashMap<String, Object>();

                    if (readId != null&&!"".equals(readId)) {
                        map.put("id", readId);
                    } else {
                        if (upMyId  != null&&!"".equals(upMyId)) {
                            map.put("id", upMyId);
                        }
                    }

                    map.put("data", eduList);
                    String   s = gson.toJson(map);

                    Log.e("jiaoyu", "教育信息上传" + s);
                    Map<String, String> eduMap = new HashMap<String, String>();
                    eduMap.put("str",s);
                    String jsonInfo = ListUtills.getMustEduAdd(eduMap);
                    // "succ" needs rsp "succ" and a data.succ key, and rsp "fail" gives "fail".
                    // Other replies, or a JSONException, give null.
                    if (jsonInfo!=null) {
                        Log.e("edufanhui", jsonInfo);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonInfo);
                            if (jsonObject.has("rsp")) {
                                String result = jsonObject.getString("rsp");
                                if ("succ".equals(result)) {                                     // 添加成功
                                    JSONObject object =   jsonObject.getJSONObject("data");
                                    if (object.has("succ")) {
                                        object.getString("succ");
                                        return result;
                                    }
                                }else if("fail".equals(result)) {

                                    jsonObject.getString("data");
                                    return "fail";

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // Success sets hasEduInfo to 0, drops the tap-kind holders and re-reads, which
                    // rebuilds the rows as server-kind. A null result gives 2.
                    saveSchool.setEnabled(true);
                    if (s != null) {
                        if ("succ".equals(s)) {
                            hasEduInfo = 0;
                            edumoderListUp.clear();
                            readEduInfo();
                            ToastUtils.tMustshow(getActivity(), "提交成功！");
                        }else if("fail".equals(s)){
                            hasEduInfo = 1;
                            ToastUtils.tMustshow(getActivity(),"提交失败！");
                        }else{
                            hasEduInfo = 2;
                            ToastUtils.tMustshow(getActivity(),"提交失败！");
                        }
                    }else{
                        hasEduInfo = 2;
                        ToastUtils.tMustshow(getActivity(),"网络请求失败");
                    }

                }
            };
                as.execute();
        }
    }

    /**
     * Work scratch values, holding display text in setworkInfo and converted values while records
     * are built.
     */
    String addworkSt,addworkend,addworkDanW,addworkDWaddress,addworkZW,addworkYw;
    /**
     * Sends the tap-kind work rows as new records in {"id", "data": workInfoList}, following the
     * same request and reply rules as the education add.
     */
    private void UpMywork() {

        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            saveWork.setEnabled(true);
            ToastUtils.tMustshow(getActivity(),"当前网络不给力！请重试");
        } else {  // 网络正常
            AsyncTask<String, Void, String>  as = new AsyncTask<String, Void, String>() {
                @Override
                protected String doInBackground(String... voids) {


                    workInfoList.clear();

                    if (workModerListUp.size()>0) {

                        // Each tap-kind row becomes an id-less record in workInfoList.
                        for (int i = 0; i < workModerListUp.size(); i++) {
                            getWorkinfo(i,true); // 转换格式并且 添加到workinfoList中；
                        }
                    }



                    Map<String, Object> mapwork = new HashMap<String, Object>();

                    if (readId != null&&!"".equals(readId)) {
                        mapwork.put("id", readId);
                    } else {
                        if (upMyId != null&&!"".equals(upMyId)) {
                            mapwork.put("id", upMyId);
                        }
                    }
                    mapwork.put("data", workInfoList);

                    Gson gson = new Gson();
                    String json = gson.toJson(mapwork);

                    Map<String,String> map = new HashMap<String,String>();
                    map.put("str", json);
                    String workResilt = ListUtills.getMustWorkAdd(map);
                    if (workResilt != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(workResilt);
                            if (jsonObject.has("rsp")) {
                                String result = jsonObject.getString("rsp");
                                if ("succ".equals(result)) {                                     // 添加成功
                                    JSONObject object =   jsonObject.getJSONObject("data");
                                    if (object.has("succ")) {
                                        object.getString("succ");
                                        return result;
                                    }
                                }else if("fail".equals(result)) {

                                    jsonObject.getString("data");
                                    return "fail";

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("", e.toString());
                        }

                    }


                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    // On success, both holder lists are cleared before readwork rebuilds the rows.
                    // "fail" sets 1, and null sets 2.
                    saveWork.setEnabled(true);
                    if (s != null) {
                        if("succ".equals(s)) {
                            workModerList.clear();
                            workModerListUp.clear();
                            hasWorkinfo =0;
                            readwork();
                            ToastUtils.tMustshow(getActivity(), "工作信息提交成功");
                        }else if("fail".equals(s)){
                            hasWorkinfo =1;
                            ToastUtils.tMustshow(getActivity(), "工作信息提交失败");
                        }

                    } else {
                        hasWorkinfo =2;
                        ToastUtils.testshow(getActivity(),"请求失败");
                    }
                }
            };
            as.execute();
        }

    }


    /**
     * 确认用户信息是否存在，  然后直接读取到信息，进行展现
     */
    private void  readNyInfo(){

        // Reads the personal record for readId. A reply with a top-level "fail" key yields
        // nothing. Otherwise Gson maps the whole reply onto UpMyDate, and the read counts only
        // when personnel_name is non-null in the result. A reply that is not a JSON object skips
        // the "fail" test and goes straight to Gson.
        AsyncTask<String ,Void,String> tast = new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... voids) {
                Map<String ,String> map = new HashMap<String, String>();
                map.put("id", readId);

                String myInfo =  ListUtills.getMustMaterialRead(map);

                if (myInfo != null) {
                    Log.e("===", "我的读到信息" + myInfo);


                    try {
                        JSONObject jb = new JSONObject(myInfo);
                        if (jb.has("fail")) {
                            return null;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    Gson gson = new Gson();

                    MydateInfo = gson.fromJson(myInfo, UpMyDate.class);

                    if (MydateInfo!= null && MydateInfo.getPersonnel_name()!=null) {
                        return "succ";
                    }
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Shown on the main thread before the request starts; onPostExecute dismisses it.
                readDialog.setMessage("正在读取个人信息...");
                readDialog.show();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                readDialog.dismiss();
                if (s != null && !"fail".equals(s)) {
                    if ("succ".equals(s)) {
                        // Copying the record id makes the later section saves key on it and sends
                        // the personal save to the edit request.
                        upMyId = MydateInfo.getId(); //附属的id ,如果 读取成功 则upID同步
                        setMyInfo();

                    }
                }

            }
        };

        tast.execute();


    }

    /**
     * 读取教育背景，没有fail, 有的话上传 Edit .并且设置控请
     */
    private void readEduInfo() {


        // Reads the education list for readId, or upMyId when readId is null. A JSON array reply
        // makes new JSONObject throw; the catch lets it through and Gson parses it as a list. An
        // object with a "fail" key means no entries and sets hasEduInfo to 1.
        AsyncTask<String ,Void,String> tast = new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... voids) {

                Map<String,String>eduMap = new HashMap<String, String>();
                eduMap.put("id",readId != null ? readId : upMyId);
                String myEduInfo = ListUtills.getMustEduRead(eduMap);
                if (myEduInfo!= null) {
                    Log.e("===", "我的读到教信息" + myEduInfo);
                    try {
                        JSONObject jb = new JSONObject(myEduInfo);
                        if (jb.has("fail")) {
                            hasEduInfo = 1;
                            return "fail";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtiles.logError(e.toString());
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<UpMyEduInfo>>() {
                    }.getType();
                    // readEduList keeps its object identity (cleared and refilled), unlike the
                    // relatives and work reads, which replace their list.
                    readEduList.clear();
                    List<UpMyEduInfo> eduRead = gson.fromJson(myEduInfo, listType);
                    if ( eduRead!=null) {
                        readEduList.addAll(eduRead);
                        return "succ";
                    }

                }
                return null;
            }

            @Override
            protected void onPreExecute() {

                // Created here and dismissed in onPostExecute when the result is non-null.
                progressDialog = new ProgressDialog(getActivity());
            }



            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (s != null) {
                    // "succ" sets 0 and rebuilds the rows, and "fail" keeps 1. Null (no reply or a
                    // null parse) sets 2.
                    if ("succ".equals(s)) {
                        hasEduInfo = 0;
                        setEduInfo();
                    }else if("fail".equals(s)){
                        hasEduInfo = 1;
                    }
                progressDialog.dismiss();
                }else{
                    hasEduInfo = 2;

                }

            }
        };

        tast.execute();

    }
// 读取亲属关系
private void readMyReletivis() {


    // Reads relatives for readId, or else upMyId. With neither, no request is made and the null
    // result sets hasRelaInfo to 2. A JSON array reply throws in new JSONObject and falls through
    // to the Gson list parse; an object with "fail" means no relatives.
    AsyncTask<String ,Void,String> tast = new AsyncTask<String, Void, String>() {

        @Override
        protected String doInBackground(String... voids) {
            String s = null;
            Map<String,String> map = new HashMap<String, String>();
            if (readId!=null&&!"".equals(readId)) {
                map.put("id", readId);
            }else{
                if (upMyId!=null&&!"".equals(upMyId)) {
                    map.put("id",upMyId);
                }else{
                    return s;
                }
            }


            String result = ListUtills.getMustRelativesRead(map);
            if (result != null) {
                LogUtiles.logE("得到的亲属关系信息" + result);

                try {
                    JSONObject jb = new JSONObject(result);
                    if (jb.has("fail")) {
                        hasRelaInfo = 1;
                        return "fail";
                    }else if (jb.has("succ")){
                        hasRelaInfo =0;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtiles.logError(e.toString());

                }
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<UpRelativesInfo>>() {
                }.getType();

                relateList.clear();
                // The parsed list replaces relateList, which setReletiveInfo then walks; the
                // upload tasks later clear and refill this same object.
                relateList = gson.fromJson(result, listType);
                return "succ";
            }

            return s;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // "succ" marks data as present and redraws the section. "fail" marks none, so the next
            // save adds; null sets 2.
            if (s != null) {
                if ("succ".equals(s)) {
                    hasRelaInfo = 0;
                    setReletiveInfo();
                }else if("fail".equals(s)){
                    hasRelaInfo =1;
                }
            }else{
                hasRelaInfo =2;

            }
        }
    };

    tast.execute();
}

    /**
     * 读取工作经历，并给控件相关视图赋值;
     */
    private void readwork() {
        // Reads work entries for readId, or upMyId when readId is null. As with the other list
        // reads, an array reply passes the JSONObject test through the catch. "succ" needs at
        // least one parsed entry, so an empty array ends as null and sets hasWorkinfo to 2, not 1.
        AsyncTask<String ,Void,String> tast = new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... voids) {


                Map<String, String> map = new HashMap<String, String>();
                map.put("id", readId != null ? readId : upMyId);
                String json = ListUtills.getMustWorkRead(map);
                Log.e("work", "shifoukong" + json);
                if (json != null) {
                    LogUtiles.logE("读取的工作信息" + json);
                    try {
                        JSONObject jb = new JSONObject(json);
                        if (jb.has("fail")) {
                            return "fail";

                        }
                    } catch (JSONException e) {
                        LogUtiles.logError(e.toString());
                        e.printStackTrace();

                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<UpMyWorkInfo>>() {
                    }.getType();

                    readworkInfoList.clear();
                    // Replaces readworkInfoList with Gson's list; setworkInfo and getmodWorkinfo
                    // read this object.
                    readworkInfoList =  gson.fromJson(json, listType);
                    if (readworkInfoList != null && readworkInfoList.size() > 0) {
                        return "succ";
                    }

                }

                return null;

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // "fail" sets 1, so the next save adds; "succ" sets 0 and rebuilds the rows.
                if (s != null) {
                    if ("fail".equals(s)) {
                        hasWorkinfo =1;
                    }else if("succ".equals(s)) {
                        hasWorkinfo =0;
                        setworkInfo();
                    }else{
                        hasWorkinfo =2;
                    }
                }else{
                    hasWorkinfo =2;
                }


            }
        };

        tast.execute();

    }

    /**
     * 修改个人信息
     */

    private void ModifyMyInfo(){

        // Posts the current personal values plus the record id (readId, else upMyId) to the edit
        // request, with no NetworkChecker test on this path. The reply is checked for top-level
        // "fail" or "succ" keys rather than an rsp field; any exception, or a reply with neither
        // key, gives null and the busy-server toast.
        AsyncTask<String,Void,String> asTast = new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... voids) {

                Map<String ,String> map = new HashMap<String, String>();
                MyInfo(map); //上传信息部分map 值；
                if (readId!=null&&!"".equals(readId)) {
                    map.put("id", readId); // 重新修改个人用户信息
                }else{
                    if (upMyId!=null&&!"".equals(upMyId)) {
                        map.put("id", upMyId); // 重新修改个人用户信息
                    }
                }


                try {
                    String json = HttpUtil.postRequest("https://www.visa-service.example/visa/api//must_material_edit.php", map); // 修改

                    if (json!=null) {
                        LogUtiles.logE("修改我的信息" + json);
                        JSONObject jb = new JSONObject(json);
                        if (jb.has("fail")) {
                            jb.getString("fail");
                            return "fail";

                        }else if(jb.has("succ")){
                            jb.getString("succ");
                            return "succ";
                        }
                    }
                } catch (Exception e) {
                    LogUtiles.logError(e.toString());
                    e.printStackTrace();
                }
                    return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                if (s!= null) {
                    if ("succ".equals(s)) {
                        ToastUtils.tMustshow(getActivity(), "修改成功");

                    }else{
                        ToastUtils.tMustshow(getActivity(), "请重新提交");

                    }
                }else{
                    ToastUtils.tMustshow(getActivity(), "当前服务器繁忙请稍后重试");

                }
            }
        };

        asTast.execute();

    }

    /**
     * 修改亲属关系
     */
    private void ModifyReltiveInfo(){
        // 检查网络 ， 发送网络请求， 获取信息
        if(!NetworkChecker.isNetworkAvailable(getActivity())){
            // Without a network nothing is sent and the button is re-enabled.
            ToastUtils.tMustshow(getActivity(), "当前网络未连接，请连接后重试！！！");
            saveRelatives.setEnabled(true);
        }else{
            // When the server has reported no relatives, the update turns into a full add.
            if (hasRelaInfo == 1) {
                upRelationInfo();
            }else {
            AsyncTask<String, Void, String> tast = new AsyncTask<String, Void, String>() {
                @Override
                protected String doInBackground(String... voids) {
                    // Builds one edit request with two halves. First the spouse, father and mother
                    // records (with ids from their read lists) and one edit record per server-kind
                    // child and sibling row go into relateList and are copied to modRelateList;
                    // then relateList is reused for the tap-kind rows. Example: one loaded child
                    // and one new sibling give edit = [spouse, father, mother, child with
                    // readzinvList[0]'s id] and add.add_data = [new sibling].
                    relateList.clear();
                    modRelateList.clear();
                    modzinvList.clear();
                    modXDList.clear();

                    zinvList.clear();
                    XDList.clear();

                    peioInfo(false);
                    getFathreInfo(false);
                    momInfo(false);
                    // 子女循环,childrenModelList 修改；
                    Log.e("执行", "" + childrenModelList.size());

                    // modzinvList was cleared above, so after idModZNView(i) its entry i is the
                    // record just built. The same holds for modXDList below.
                    if (childrenModelList != null) {

                        int length = childrenModelList.size();
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                idModZNView(i); // 获取 Modzinv信息,然后往里面添加了数据
                                relateList.add(modzinvList.get(i));
                            }
                        }
                    }

                    if (brotherList != null) {

                         int length = brotherList.size();
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                // 修改姐妹兄弟信息；
                                getModXDJMInfo(i); // 获取  modXDList. 增加信息 ；
                                relateList.add(modXDList.get(i));
                                Log.e("兄弟姐们",modXDList.get(i).getRelationship());
                            }
                        }
                    }
                    // The edit half is copied before relateList is cleared and refilled with new
                    // records.
                    modRelateList.addAll(relateList);
                    Log.e("1",""+modRelateList.size()); // 修改的数据
                    relateList.clear();
                    Log.e("2",""+modRelateList.size()); // 修改的数据后，清空add的部分;

                    if(hasSpouseRb.isChecked()) {
                        // 配偶修改已经到 edit 里面
                    }


                    Log.e("修改", "zinvList长度" + zinvList.size()); // 记录子女修改之中；
                    if (childrenModelListUp.size() > 0) {
                        for (int i = 0; i < childrenModelListUp.size(); i++) {
                            // Tap-kind rows become records without ids, added to zinvList and
                            // XDList and then to relateList.
                            getZNinfo(i,true); //zinvLis 已经赋值
                        }
                    }
                    if (zinvList.size() > 0) {
                        for (int i = 0; i < zinvList.size(); i++) {
                            relateList.add(zinvList.get(i));
                        }
                    }


                    if (brotherListUp.size() > 0) {
                        for (int i = 0; i < brotherListUp.size(); i++) {
                            getXDJMInfo(i,true); // 获取兄弟姐妹  的list
                        }
                    }

                    if (XDList.size() > 0) {
                        for (int i = 0; i < XDList.size(); i++) {
                            relateList.add(XDList.get(i));
                        }
                    }

                    Map<String, Object> upMap = new HashMap<String, Object>();
                    Map<String, Object> map = new HashMap<String, Object>();
                    Gson reGson = new Gson();

                    Gson gsonrel = new Gson();
                    // Id for the add half: readId, else upMyId.
                    if (readId != null&&!"".equals(readId)) {
                        upMap.put("id", readId);
                    } else {
                        if (upMyId != null && !"".equals(upMyId)) {
                            upMap.put("id", upMyId);
                        } else {
                            if (eduBoo) {
                            }
                        }
                    }
                    // Final shape: {"edit": [...], "add": {"id": ..., "add_data": [...]}},
                    // serialised by Gson and posted under the form key "str".
                    upMap.put("add_data", relateList);
                    map.put("edit", modRelateList);
                    map.put("add", upMap);
                    String jsonrel = gsonrel.toJson(map); // 用于修改的
                    String s = reGson.toJson(map);

                    Log.e("xiugaide json", "" + s);
                    LogUtiles.logE("修改的亲属的格式"+jsonrel);
                    relateList.clear();

                    // These removals run after the JSON string has been built, so they do not
                    // change what is sent.
                    if (zinvList.size()>0) {
                        zinvList.remove(zinvList.size()-1);
                    }//了防止重复上传 后面的;

                    if (XDList.size()>0) {
                        XDList.remove(XDList.size()-1);
                    }

            Map<String,String> RelMap = new HashMap<String, String>();
                    RelMap.put("str",jsonrel);
                    String backResu =ListUtills.getMustRelativesEdit(RelMap);
                    if (backResu !=null) {
                        try {
                            JSONObject jsonObject = new JSONObject(backResu);
                            // Only the rsp field is read: "succ" or "fail". Other replies, or a
                            // JSONException, give null.
                            if (jsonObject.has("rsp")) {
                                String rsp = jsonObject.getString("rsp");
                                if ("succ".equals(rsp)) {
                                    return "succ";
                                } else if ("fail".equals(rsp)) {
                                    return "fail";
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtiles.logError(e.toString());
                        }

                        Log.e("修改亲属关系", "" + backResu);
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // On success the section is re-read and the tap-kind holders dropped, because
                    // the new rows come back from the server as server-kind rows.
                    saveRelatives.setEnabled(true);

                    if (s!= null) {
                        if ("succ".equals(s)) {
                            readMyReletivis();
                            brotherListUp.clear();
                            childrenModelListUp.clear();
                            ToastUtils.tMustshow(getActivity(), "修改成功");

                        }else{
                            ToastUtils.tMustshow(getActivity(), "请重试！");

                        }
                    }else{
                        ToastUtils.tMustshow(getActivity(), "请检查当前网络！");

                    }
                }
            };
            tast.execute();
        }
    }
    }

    /**
     * 修改保存 教育背景
     */

        private void ModifyeduInfo() {

            // Without a network nothing is sent. When hasEduInfo is 1 the save becomes a plain
            // add; otherwise one edit request is built.
            if(!NetworkChecker.isNetworkAvailable(getActivity())){
                saveSchool.setEnabled(true);
                ToastUtils.tMustshow(getActivity(),"请检查当前网络！");
            }else{
                if (hasEduInfo==1) {

                    UpMyEduInfo(); // 上传。。
                }else{

                    // Payload: {"del": {"id", "education"}, "edit": modEduList, "add": {"id",
                    // "add_data": eduList}}. Each server-kind row becomes an edit record with the
                    // id of readEduList at the same index, and each tap-kind row becomes a new
                    // record. The section's education code travels in the del block.
                    AsyncTask<String,Void,String>tast = new AsyncTask<String, Void, String>() {
                        @Override
                        protected String doInBackground(String... voids) {

                            // Cleared before rebuilding, so the read entries that setEduInfo
                            // appended are not sent as well.
                            modEduList.clear();


                            eduList.clear();
                            modEduList.clear();
                            if (edumoderList.size()>0) {
                                int length = edumoderList.size();
                                // Server-kind rows, whose indexes match readEduList.
                                for (int i = 0; i < length; i++) {
                                    getmodEduInfo(i);

                                }
                            }
                            if (edumoderListUp.size()>0) {

                                // Tap-kind rows, sent as new records.
                                for (int i = 0; i < edumoderListUp.size(); i++) {
                                    getEduInfo(i,true);  // 循环  edumoderListUp 提取参数到eduList里面 ；
                                }
                            }
                                Map<String,Object> map = new HashMap<String, Object>();
                                Map<String,Object> upmap = new HashMap<String, Object>();
                                Map<String ,Object> delMap = new HashMap<String,Object>();

                            if (readId != null&&!"".equals(readId)) {
                                delMap.put("id", readId);
                            } else {
                                if (upMyId != null&&!"".equals(upMyId)) {
                                    delMap.put("id", upMyId);
                                }
                            }

                            delMap.put("education", education);



                            // eduList  添加
                            upmap.put("add_data",eduList);

                            // The add block prefers the loaded personal record's id, then readId,
                            // then upMyId.
                            if (MydateInfo.getId()!=null) {
                                upmap.put("id",MydateInfo.getId());
                            }else{
                                if(readId != null&&!"".equals(readId)) {
                                    upmap.put("id", readId);
                                }else{
                                    if (upMyId !=null&&!"".equals(upMyId)) {
                                        upmap.put("id",upMyId);
                                    }
                                }
                            }




                            map.put("del",delMap);
                            map.put("edit",modEduList); //修改
                            map.put("add",upmap);  // 添加

                            Gson gson = new Gson();
                            String  json = gson.toJson(map);  // 转化成 我们需要的格式

                            LogUtiles.logE("jsonj教育生成"+json);
                          Map<String,String>eduMap = new HashMap<String, String>();
                            eduMap.put("str",json);
                            String resutledu = ListUtills.getMustEduEdit(eduMap);
                            if (resutledu != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resutledu);
                                    // Only rsp is checked: "succ" or "fail". Anything else gives
                                    // null.
                                    if (jsonObject.has("rsp")) {
                                        String string = jsonObject.getString("rsp");
                                        if("succ".equals(string)){
                                            return string;
                                        }else if ("fail".equals(string)){
                                            return "fail";
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    LogUtiles.logError(e.toString());
                                }
                                Log.e("修改教育输出",""+resutledu);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            super.onPostExecute(s);
                            // Success drops both holder lists and re-reads, which rebuilds every
                            // row as server-kind.
                            saveSchool.setEnabled(true);
                            if (s != null) {
                                if ("succ".equals(s)) {
                                    edumoderList.clear();
                                    edumoderListUp.clear();
                                    readEduInfo();
                                    ToastUtils.tMustshow(getActivity(),"修改成功");
                                }else{
                                    ToastUtils.tMustshow(getActivity(),"修改失败，请重试！");

                                }
                            }else{
                                ToastUtils.tMustshow(getActivity(),"访问服务器失败！");

                            }

                        }
                    };
                    tast.execute();
                }
            }
        }
    /**
     * 修改工作经历。
     */

    private void ModifyworkInfo() {

        // Without a network nothing is sent. hasWorkinfo 1 turns the save into a plain add;
        // otherwise an edit request is built.
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.tMustshow(getActivity(), " ,当前网络未连接，请连接后重试");
            saveWork.setEnabled(true);
        }else{
            if (hasWorkinfo ==1) {

                UpMywork();
            }else{
                AsyncTask<String, Void, String> tast = new AsyncTask<String, Void, String>() {

                    @Override
                    protected String doInBackground(String... voids) {

                        // Payload: {"edit": modworkInfoList, "del": {"id", "work_exp"}, "add":
                        // {"id", "add_data": workInfoList}}. Server-kind rows become edit records
                        // carrying the ids of the readworkInfoList entries at the same index;
                        // tap-kind rows become new records.
                        modworkInfoList.clear(); // 要修改的工作信息
                        workInfoList.clear();   // 添加的工作信息
                         if (workModerList.size()>0) {

                            // Server-kind rows, whose indexes match readworkInfoList.
                            for (int i = 0; i < workModerList.size(); i++) {
                                getmodWorkinfo(i);
                            }

                        }

                        if (workModerListUp.size()>0) {

                            // Tap-kind rows, sent as new records.
                            for (int i = 0; i <workModerListUp.size(); i++) {
                                getWorkinfo(i,true);
                            }
                        }   // workInfoList 添加信息

                        Map<String,Object>map = new HashMap<String, Object>(); // 总的上传map;
                        Map<String,Object> delmap = new HashMap<String,Object>();
                        // 需要删除的添加
                        if (readId != null && !"".equals(readId)) {


                            // Id for the del block: readId, else upMyId. The work_exp code travels
                            // in the same block.
                            delmap.put("id", readId);
                        } else {
                            if (upMyId != null && !"".equals(upMyId)) {


                                delmap.put("id",upMyId);
                            }
                        }
                        delmap.put("work_exp", work_exp);

                        map.put("edit", modworkInfoList);  // 编辑好的list

                        map.put("del", delmap);           // 删除的
                        Map<String,Object> upWork = new HashMap<String, Object>();
                        upWork.put("add_data",workInfoList);
                //  已有工作经历
                        if (readId != null && !"".equals(readId)) {
                            upWork.put("id", readId);
                        } else {
                            if (upMyId != null && !"".equals(upMyId)) {
                                upWork.put("id",upMyId);
                            }
                        }

                        map.put("add",upWork);

                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        Map<String,String> workMap = new HashMap<String, String>();
                        workMap.put("str", json);
                        Log.e("str = ",""+json);
                        String workResilt = ListUtills.getMustWorkEdit(workMap);  // 与服务器担负给修改信息
                        /*去判断是否传成功*/
                        Log.e("workResilt","gongzfanhui "+workResilt);
                        // Any rsp other than "succ" counts as "fail" here. No rsp key, or a
                        // JSONException, gives null.
                        if (workResilt != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(workResilt);
                                if (jsonObject.has("rsp")) {
                                    String rsp = jsonObject.getString("rsp");
                                    if ("succ".equals(rsp)) {
                                        return "succ";
                                    } else {
                                        return "fail";

                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtiles.logError(e.toString());
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        super.onPostExecute(s);
                        // Success drops both holder lists and re-reads, rebuilding every row as
                        // server-kind.
                        saveWork.setEnabled(true);
                        if (s != null) {
                            if ("succ".equals(s)) {
                                workModerListUp.clear();
                                workModerList.clear();
                                readwork();
                                ToastUtils.tMustshow(getActivity(), "修改成功");
                            }else{
                                ToastUtils.tMustshow(getActivity(), "修改失败请重试！");

                            }
                        } else {
                            ToastUtils.tMustshow(getActivity(),"当前网络不给力");

                        }
                    }
                };
                tast.execute();
            }
        }
    }

}
