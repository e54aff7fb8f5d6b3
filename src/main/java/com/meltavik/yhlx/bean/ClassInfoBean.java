/*
 * Holds one category entry (id, ctime, pcategroy) and a selection flag kept only in this object.
 */
package com.meltavik.yhlx.bean;

public class ClassInfoBean {
    private int id;
    private String ctime;
    private String pcategroy;
    /**
     * Starts false on every new instance, changes only through setIsSelect, and is printed by
     * toString along with the other fields.
     */
    private boolean isSelect = false;

    public String getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public String getPcategroy() {
        return pcategroy;
    }

    public boolean isSelect(){
        return isSelect;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSelect(boolean isSelect){
        this.isSelect = isSelect;
    }

    public void setPcategroy(String pcategroy) {
        this.pcategroy = pcategroy;
    }

    @Override
    public String toString() {
        // String fields print in quotes; a null ctime or pcategroy prints as 'null'.
        return "ClassInfoBean{" +
                "id=" + id +
                ", ctime='" + ctime + '\'' +
                ", pcategroy='" + pcategroy + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
