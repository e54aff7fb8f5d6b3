/*
 * An AsyncTask whose background step does nothing and returns null for any input.
 */
package com.meltavik.visaapp.utils;

import android.os.AsyncTask;

public class MyTask extends AsyncTask<String,Integer,String> {

    @Override
    protected String doInBackground(String... params) {

        return null;
    }
}
