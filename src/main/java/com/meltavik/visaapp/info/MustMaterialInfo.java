/*
 * Holds the display data for one required material: text fields for name, note, info and action,
 * plus two int states. Setters store values unchanged and getters return them.
 */
package com.meltavik.visaapp.info;

public class MustMaterialInfo {
	/*1.所需材料名字*/
	private String materiaName;
	/*2.材料名字备注*/
	private String materiaNote;
	/*3.材料名字备注  要高亮显示的字符串*/
	private String materiaInfoNote;
	/*4.是否要高亮*/
	private int materiaInfostate;
	/*5.是否要横线*/
	private int materyNamestate;
	/*6.材料信息*/
	private String materiaInfo;
	/*7.操作事项*/
	private String doNeed;
	
	/**
	 * The two state fields are plain ints that start at 0. This class gives no meaning to any
	 * value, so the code that draws the entry decides how each number maps to a style.
	 */
	public int getMateryNamestate() {
		return materyNamestate;
	}
	public void setMateryNamestate(int materyNamestate) {
		this.materyNamestate = materyNamestate;
	}
	public int getMateriaInfostate() {
		return materiaInfostate;
	}
	public void setMateriaInfostate(int materiaInfostate) {
		this.materiaInfostate = materiaInfostate;
	}
	public String getMateriaName() {
		return materiaName;
	}
	public void setMateriaName(String materiaName) {
		this.materiaName = materiaName;
	}
	public String getMateriaNote() {
		return materiaNote;
	}
	public void setMateriaNote(String materiaNote) {
		this.materiaNote = materiaNote;
	}
	/**
	 * materiaInfoNote is separate from materiaNote, and nothing checks that one appears inside the
	 * other.
	 */
	public String getMateriaInfo() {
		return materiaInfo;
	}
	public void setMateriaInfo(String materiaInfo) {
		this.materiaInfo = materiaInfo;
	}
	public String getMateriaInfoNote() {
		return materiaInfoNote;
	}
	public void setMateriaInfoNote(String materiaInfoNote) {
		this.materiaInfoNote = materiaInfoNote;
	}
	public String getDoNeed() {
		return doNeed;
	}
	public void setDoNeed(String doNeed) {
		this.doNeed = doNeed;
	}
	
	
}
