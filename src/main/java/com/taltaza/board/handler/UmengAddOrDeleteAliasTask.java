/*
 * Adds or removes a push alias on a background thread. The constructor fixes the agent and whether
 * to add or remove, and execute takes the alias and its type. Once the call finishes, the outcome
 * goes to an optional listener on the UI thread.
 */
package com.taltaza.board.handler;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taltaza.board.callback2.TransferListener;
import com.taltaza.board.util.LogUtil;
import com.umeng.message.PushAgent;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

public class UmengAddOrDeleteAliasTask extends
        AsyncTask<String, Integer, Boolean> {

    private String alias;
    private String aliasType;
    private PushAgent pushAgent;
    private boolean isAdd;
    private Logger logger = LogTool.getLogger();
    private static final String TAG = "handler.UmengAddOrDeleteAliasTask";

    public UmengAddOrDeleteAliasTask(PushAgent pushAgent,boolean isAdd) {
        this.pushAgent = pushAgent;
        this.isAdd = isAdd;

        logger.verbose(TAG, "PushAgent = " +pushAgent.toString() +
                        "\t isAdd =" + isAdd);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Boolean doInBackground(String... params) {
        // execute must be given at least two strings, the alias and then the alias type, or this
        // indexing throws.
        alias = params[0];
        aliasType = params[1];

        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(aliasType)){
            LogUtil.logWithTag(TAG, " alias = " + alias + "\t aliasType = " + aliasType);
        }

        boolean result = false;
        // Any exception from the push agent is printed and swallowed, which leaves the result
        // false.
        try {
            if (isAdd){
                result = pushAgent.addAlias(alias,aliasType);
            } else {
                result = pushAgent.removeAlias(alias, aliasType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private TransferListener callback = null;
    public void setCallback(TransferListener infoCallback) {
        this.callback = infoCallback;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // If no listener was set before the task finished, the result is only logged. The alias
        // fields read here were stored by doInBackground.
        if (null != callback){
            if (isAdd){
                callback.onSuccess(alias,aliasType,result);
            } else {
                callback.onFailure(alias,aliasType,result);
            }
        }

        logger.verbose(TAG,"alias =" + alias
                + "\t aliasType = " + aliasType
                + "\t onPostExecute result is "
                + result);

    }

}
