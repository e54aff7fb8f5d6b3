/*
 * Converts between strings and input streams, decoding with a caller-given charset that defaults
 * to utf-8 when it is null or empty. Errors are printed and turned into a fallback return value
 * instead of being thrown. None of the methods closes the stream it reads.
 */
package com.taltaza.board.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class StreamUtils {
    /**
     * 将字符串转成输入流
     */
    public static InputStream toInputStream(final String str){
        // The string is encoded as utf-8 bytes. A null string throws inside the
        // try, so null is returned.
        InputStream is=null;
        try {
            is=new ByteArrayInputStream(str.getBytes("utf-8"));
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * 读取输入流，逐行
     *
     * @param is 　输入流
     * @param encode　编码格式，默认为utf-8
     */
    public static String readLines(InputStream is, String encode){
        String result="";
        try {
            encode=(encode==null || encode.equals("")?"utf-8":encode);
            // Text is rebuilt line by line, so every line, including the last, ends in "\n", and
            // "\r\n" endings become "\n": "a\r\nb" returns "a\nb\n".
            BufferedReader br= new BufferedReader(new InputStreamReader(is,encode));
            StringBuffer sb= new StringBuffer();
            // on a read error the last line read is returned
            while ((result=br.readLine()) != null){
                sb.append(result).append("\n");
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            // An unknown encoding name fails before any line is read, so the result is still "".
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将输入流转成byte流，再转化成对应的编码格式的字串串，
     * @param inStream　输入流， encode 编码格式，　默认为utf-8
     * */
    public static String readString(InputStream inStream,String encode){
        String result="";
        StringBuffer sb= new StringBuffer();
        byte[] buffer = new byte[1024];
        int len;
        try {
            if(encode==null || encode.equals("")){
                encode="utf-8";
            }
            InputStreamReader reader = new InputStreamReader(inStream, encode);
            char[] chars = new char[1024];
            // Characters are appended exactly as read, so line endings are kept unchanged, unlike
            // readLines; an unknown encoding is an IOException subclass, so it gives "".
            while( (len=reader.read(chars))!=-1){
                    sb.append(chars, 0, len);
            }
            result=sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     *  将输入流转成字节数组，再按照指定的编码格式返回对应的字串串
     */
    public static String readStringBytes(InputStream inStream, String encode){
        String result="";
        ByteArrayOutputStream outStream= new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            if(encode==null || encode.equals("")){
                encode="utf-8";
            }
            // Raw bytes are collected first and decoded once at the end, so a multibyte character
            // split across two 1024-byte reads still decodes correctly.
            while( (len=inStream.read(buffer))>0){
                outStream.write(buffer, 0, len);
            }
            result=outStream.toString(encode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
