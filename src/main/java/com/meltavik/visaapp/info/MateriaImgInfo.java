/*
 * Three text fields with getters only; the class has no setters or constructor that fill them.
 */
package com.meltavik.visaapp.info;

/**
 * 已上传的一张材料图片（material_read.php）：记录ID、对应的材料ID和图片地址。
 */
public class MateriaImgInfo {
	private String id;
	private String material_id;
	private String material_url;

	public String getId() {
		return id;
	}
	public String getMaterial_id() {
		return material_id;
	}
	public String getMaterial_url() {
		return material_url;
	}
}
