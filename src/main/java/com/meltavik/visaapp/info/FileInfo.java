/*
 * Maps one row of the xUtils database table named in the Table annotation onto public fields, each
 * tied to its column by an annotation. The getters and setters read and write those same fields,
 * so direct field access and the accessors are interchangeable.
 */
package com.meltavik.visaapp.info;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "yl_fileInfo")
public class FileInfo {
	
	/**
	 * A no-argument constructor lets the database library create an instance before it fills the
	 * fields from a row.
	 */
	public FileInfo(){}
	/*1文件ID*/
	@Id(column="file_id")
	public int id;
	/*2是否是选中状态*/
	@Column(column="is_Checked")
	public	int checked;
	/*3.订单号*/
	@Column(column="order_Id")
	public String orderId;
	/*4文件名字*/
	@Column(column="file_Name")
	public String fileName;
	/*5文件信息*/
	@Column(column="file_Info")
	public String fileInfo;
	/*6备注*/
	@Column(column="remark")
	public String remark;
	
	/**
	 * Leaves id and checked at 0, which suits a record whose key has not been assigned yet.
	 */
	public FileInfo(String orderId, String fileName, String fileInfo, String remark) {
		super();
		this.orderId = orderId;
		this.fileName = fileName;
		this.fileInfo = fileInfo;
		this.remark = remark;
	}
	/**
	 * Sets every column, including the key.
	 */
	public FileInfo(int id, int checked, String orderId, String fileName, String fileInfo,
			String remark) {
		super();
		this.id = id;
		this.checked = checked;
		this.orderId = orderId;
		this.fileName = fileName;
		this.fileInfo = fileInfo;
		this.remark = remark;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getFileInfo() {
		return fileInfo;
	}
	public void setFileInfo(String fileInfo) {
		this.fileInfo = fileInfo;
	}
	public int getChecked() {
		return checked;
	}
	public void setChecked(int checked) {
		this.checked = checked;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
}
