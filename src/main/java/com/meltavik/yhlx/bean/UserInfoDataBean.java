/*
 * Holds a user's profile: nickname, avatar, phone and email with their status ints, sex, real
 * name, city, a token and two ids. The fields are public, so code can change them directly as well
 * as through the setters, and the getters return whatever is stored.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * 使用说明：用户信息数据bean类
 */
public class UserInfoDataBean implements Serializable{
    /**
     * Leaves every field at its default, with strings null and ints 0.
     */
    public  UserInfoDataBean(){

    }
    /**
     * Takes city before id, and both are Strings, so swapped arguments still compile; e.g. (...,
     * token, "c", "42") sets city to "c" and id to "42". _id is not a parameter and stays 0.
     */
    public UserInfoDataBean(String nickname, String avatar, String phone_num,
                            int sex, String email, String real_name, int phone_status,
                            int email_status, String token, String city, String id) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.phone_num = phone_num;
        this.sex = sex;
        this.email = email;
        this.real_name = real_name;
        this.phone_status = phone_status;
        this.email_status = email_status;
        this.token = token;
        this.id = id;
        this.city = city;
    }

    public String nickname;
    public String avatar;
    public String phone_num;
    public int sex;
    public String email;
    public String real_name;
    /**
     * phone_status and email_status stay 0 when unset; this class gives their values no meaning.
     */
    public int phone_status;
    public int email_status;
    public String token;
    /**
     * id is a String and _id an int; nothing here keeps them in step, so setting one leaves the
     * other unchanged.
     */
    public String id;
    public String city;
    public int _id;

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public int getEmail_status() {
        return email_status;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public int getPhone_status() {
        return phone_status;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public int get_id() {
        return _id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail_status(int email_status) {
        this.email_status = email_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setPhone_status(int phone_status) {
        this.phone_status = phone_status;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Prints _id and id side by side, with strings quoted and ints bare; a null token prints
        // as token='null'.
        return "UserInfoDataBean{" +
                "_id=" + _id +
                ", id='" + id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phone_num='" + phone_num + '\'' +
                ", sex=" + sex +
                ", email='" + email + '\'' +
                ", real_name='" + real_name + '\'' +
                ", phone_status=" + phone_status +
                ", email_status=" + email_status +
                ", city='" + city + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
