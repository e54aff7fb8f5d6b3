/*
 * Wraps each server call of the visa app in a static method that POSTs a string map to one fixed
 * endpoint through HttpUtil.postRequest and returns whatever string that call produces. Every such
 * method returns null both when the request throws and when postRequest itself yields null, and
 * many also return null at once for a null map, so null is the only failure signal callers get.
 * Any Exception is caught inside the method, printed, and in many methods also sent to
 * LogUtiles.logError. The network methods share no state apart from getFlowDate's debug logging,
 * and they need no call order. The one instance method, getOrderList, builds a list from the
 * instance arrays projectName and state.
 */
package com.meltavik.visaapp.utils;

import android.util.Log;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;

import com.meltavik.visaapp.info.CountriesInfo;
import com.meltavik.visaapp.info.OrderInfo;
import com.meltavik.yhlx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server calls are static and need no instance; an instance is only needed for getOrderList,
 * which reads the instance arrays below.
 */
public class ListUtills {
    /**
     * TAG, DEBUG and mLog are read only by getFlowDate; DEBUG is a constant true, so that logging
     * runs on every call.
     */
    private static final String TAG = "ListUtills";
    private static  final boolean DEBUG = true;
    /**
     * Fetched once from LogTool.getLogType() when the class is initialized, then shared by all
     * calls.
     */
    private static LogInterface mLog = LogTool.getLogType();
    private List<CountriesInfo> hotlist;
    /**
     * Twelve drawable ids made of the same three ids repeated four times, so positions i and i+3
     * hold the same image; its length matches the twelve entries of state.
     */
    int[] imgs = new int[]{
            R.drawable.icon_flag_adly, R.drawable.icon_flag01, R.drawable.icon_flag02,
            R.drawable.icon_flag_adly, R.drawable.icon_flag01, R.drawable.icon_flag02,
            R.drawable.icon_flag_adly, R.drawable.icon_flag01, R.drawable.icon_flag02,
            R.drawable.icon_flag_adly, R.drawable.icon_flag01, R.drawable.icon_flag02,
    };

    /**
     * Six drawable ids kept in a fixed order.
     */
    int[] img = new int[]{
            R.drawable.flag_taiguo, R.drawable.flag_hanguo,
            R.drawable.flag_eluosi, R.drawable.flag_meiguo,
            R.drawable.flag_faguo, R.drawable.flag_aodaliya

    };
    /**
     * These five labels set how many OrderInfo entries getOrderList creates, because its loop runs
     * to projectName.length.
     */
    String[] projectName = {"人数","使领馆收费","10保险费","总计","进度"};
    /**
     * Twelve state codes paired with projectName by index. Only indices 0 to 4 are read, so the
     * five orders get "0","1","1","1","0". If projectName held more than twelve labels, state[i]
     * would throw ArrayIndexOutOfBoundsException.
     */
    String[] state = {"0","1","1","1","0","3","3","3","4","4","4","4" };


    /**
     * @Description: 请求用户登录
     */
    public static String requestLogin(Map<String, String> map) {
        // Posts the login map and returns postRequest's string, or null when postRequest returns
        // null or throws; the exception is only printed to the stack trace output.
        String result = null;
        try {
            result = HttpUtil
                    .postRequest("http://www.visa-server.example/visa/api//login.php", map);
            // A null response falls through to the final return, so callers cannot tell it apart
            // from a thrown exception.
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @Description: 注册
     */
    public static String requestRegister(Map<String, String> map) {
        // Same steps as requestLogin against the register endpoint, with the exception also
        // written to the Android log under the tag "Exception".
        String result = null;
        try {
            result = HttpUtil.postRequest("https://www.visa-server.example/visa/api//register.php", map);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Posts the caller's map to the mail endpoint. A null response and a failure both come back as
     * null, and the exception is only printed.
     */
    public static String requestReceivePd(Map<String, String> map) {
        String result = null;
        try {
            result = HttpUtil.postRequest("https://www.visa-server.example/visa/api//mail.php", map);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting later calls; each
     * entry takes its label and state code from the same index.
     */
    public List<OrderInfo> getOrderList(){
        List<OrderInfo> orderInfos = new ArrayList<OrderInfo>();
        // Example: at i = 3 the entry gets "总计" with state "1"; at i = 4 it gets "进度" with state
        // "0".
        for (int i = 0; i < projectName.length; i++) {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setProjectName(projectName[i]);
            orderInfo.setState(state[i]);
            orderInfos.add(orderInfo);
        }
        return orderInfos;
    }

    /**
     * Takes no parameters and posts to the index endpoint, so the result depends only on the
     * server; errors go to the Android log under "error===".
     */
    public static String getHomeDate() {
        // The map stays empty, so postRequest is given a map with no entries rather than null.
        Map<String, String> map = new HashMap<String, String>();
        String result = null;
        try {
            result = HttpUtil.postRequest("http://www.visa-server.example/visa/api//index.php", map);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error===", e.toString());
        }
        return null;

    }

    ;

    /**
     * Posts to the country endpoint without a null check on map, so a null map goes straight to
     * postRequest, and any exception it raises is caught and logged.
     */
    public static String getMianQianHome(Map<String, String> map) {
        String result = null;
        try {
            result = HttpUtil.postRequest("http://www.visa-server.example/visa/api//country.php", map);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            LogUtiles.logError(e.toString());
            e.printStackTrace();
        }
        return null;
    }

    ;


    /**
     * Posts the map to the country detail endpoint; the error log line is the exception text
     * prefixed with "Exception".
     */
    public static String getCounteyDetail(Map<String, String> map) {
        String result = null;

        try {
            result = HttpUtil.postRequest("http://www.visa-server.example/visa/api//country_info.php", map);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError("Exception" + e.toString());
        }
        return null;
    }

    /**
     * Unlike the other calls, logs the raw response through mLog before the null check, so a null
     * response shows up as "json=null" in the debug log.
     */
    public static String getFlowDate(Map<String,String> map){
        String result = null;

        try {
            result = HttpUtil.postRequest("http://www.visa-server.example/visa/api//flow.php", map);
            if(DEBUG) mLog.d(DEBUG,TAG,"getFlowDate(),json="+ result);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            LogUtiles.logError(e.toString());
            e.printStackTrace();
        }

        return  null;
    }

    /**
     * Posts to the visa material endpoint; an exception is only printed and is not passed to
     * LogUtiles.
     */
    public static String getMaterialVisa(Map<String, String> map) {
        String result = null;
        try {
            result = HttpUtil.postRequest("http://www.visa-server.example/visa/api//material_visa.php", map);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Posts the map to the material endpoint and returns the response, or null on a null response
     * or an exception.
     */
    public static String getMaterialDate(Map<String, String> map) {
        String result = null;
        try {
            result = HttpUtil.postRequest("http://www.visa-server.example/visa/api//material.php", map);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }

        return null;
    }

    /**
     * Posts to the material save endpoint; there is no null-map check, so the map is passed on
     * unchanged.
     */
    public static String getMaterialSaveDate(Map<String, String> map) {
        String result = null;
        try {
            result = HttpUtil.postRequest("http://www.visa-server.example/visa/api//material_save.php", map);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            LogUtiles.logError(e.toString());
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same steps against the material edit endpoint, again without checking the map for null.
     */
    public static String getMaterialEditDate(Map<String, String> map) {
        String result = null;
        try {
            result = HttpUtil.postRequest("http://www.visa-server.example/visa/api//material_edit.php", map);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            LogUtiles.logError(e.toString());
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A null map is passed on to postRequest rather than rejected, unlike in getMustEduEdit.
     */
    public static String getMustEduAdd(Map<String, String> map) {
        String resultString = null;
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_edu_add.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());

        }
        return null;
    }

    ;

    public static String getMustEduEdit(Map<String, String> map) {
        String resultString = null;
        // A null map returns null before any request is made, and nothing is logged for it.
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_edu_edit.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());

        }
        return null;
    }

    ;

    /**
     * The only method that logs a null map before returning null.
     */
    public static String getMustMaterialAadd(Map<String, String> map) {
        if (map == null) {
            LogUtiles.logError("上传的map为空");
            return null;
        }
        try {
            // Returning postRequest's value directly gives the same result as the null checks
            // elsewhere, since a null response is still returned as null.
            return HttpUtil.postRequest("https://www.visa-server.example/visa/api//must_material_add.php", map);
        } catch (Exception e) {
            LogUtiles.logError(e.toString());
            e.printStackTrace();
        }
        return null;
    }

    ;

    /**
     * resultString is declared inside the try, and the map is not checked for null before posting.
     */
    public static String getMustMaterialEdit(Map<String, String> map) {
        try {
            String resultString = HttpUtil.postRequest("https://www.visa-server.example/visa/api//must_material_edit.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            LogUtiles.logError(e.toString());
            e.printStackTrace();


        }
        return null;
    }

    /**
     * This and the later calls share one shape: null for a null map, otherwise postRequest's
     * string, with null also on any failure.
     */
    public static String getMustRelativesAdd(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_relatives_add.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }
        return null;
    }

    public static String getMustRelativesEdit(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_relatives_edit.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }
        return null;
    }

    /**
     * The work add and edit calls only print the exception; nothing is passed to LogUtiles.
     */
    public static String getMustWorkAdd(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }

        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_work_add.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMustWorkEdit(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_work_edit.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the map to the order add endpoint; exceptions are printed and also logged under the
     * "error" tag.
     */
    public static String getOrderAdd(Map<String,String> map){
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//order_add.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }
        return null;
    }

    /**
     * Posts the map to the order info endpoint and returns the response string.
     */
    public static String getOrderInfo(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//order_info.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }

        return null;
    }

    /**
     * Posts payment parameters from the map. Null comes back for every failure, so a null result
     * does not show whether the server received the request.
     */
    public static String getPay(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//pay.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }

        return null;
    }

    /**
     * Posts to the plan endpoint; getPlanInfo below follows the same steps against the plan info
     * endpoint.
     */
    public static String getPlan(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//plan.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }

        return null;
    }

    ;

    public static String getPlanInfo(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//plan_info.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }

        return null;
    }

    /**
     * Posts to the visa endpoint with the same null handling as the plan calls.
     */
    public static String getVasa(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//visa.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }

        return null;
    }

    /**
     * Posts to the member list endpoint; errors are both printed and logged.
     */
    public static String getMaMemeber( Map<String, String> map ){
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//ma_memeberlist.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtiles.logError(e.toString());
        }

        return null;
    }

;
    /**
     * From here on the read calls print exceptions, and only getMustWorkRead also passes them to
     * LogUtiles.logError.
     */
    public static String getMaterialRead(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//material_read.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On success the full response is also logged through LogUtiles.logE under the "debug" tag.
     */
    public static String getMustMaterialRead(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_material_read.php", map);
            if (resultString != null) {
                // The whole response string is written to the log before it is returned.
                LogUtiles.logE("读到的个人信息信息读取="+resultString);
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the map to the education read endpoint; a null map or any failure gives null.
     */
    public static String getMustEduRead(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_edu_read.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Posts the map to the work read endpoint and returns the response string.
     */
    public static String getMustWorkRead(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_work_read.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            LogUtiles.logError(e.toString());
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Posts the map to the relatives read endpoint; a null map or any failure gives null.
     */
    public static String getMustRelativesRead(Map<String, String> map) {
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//must_relatives_read.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除项目
     */
    public static String getFlowDel(Map<String, String> map) {
        // Posts the map to the flow delete endpoint. A null map returns null without sending a
        // request, and an exception is only printed.
        String resultString = null;
        if (map == null) {
            return null;
        }
        try {
            resultString = HttpUtil.postRequest("http://www.visa-server.example/visa/api//flow_del.php", map);
            if (resultString != null) {
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
