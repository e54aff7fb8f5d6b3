package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * 国家或城市列表项：id、中文名、类型和拼音名
 */
public class CountryOrCityInfoBean implements Serializable {
    private int id;
    private String cname;
    /**
     * Marks the entry as a country or a city; passed on as cityORcountry.
     */
    private String type;
    /**
     * The list adapter takes its first character as the index letter, so it must not be empty.
     */
    private String spellname;

    public int getId() {
        return id;
    }

    public String getCname() {
        return cname;
    }

    public String getType() {
        return type;
    }

    public String getSpellname() {
        return spellname;
    }
}
