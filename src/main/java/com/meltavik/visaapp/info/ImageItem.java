/*
 * Describes one image by its id and paths; it is Serializable with a fixed serialVersionUID, and
 * isSelected starts false.
 */
package com.meltavik.visaapp.info;

import java.io.Serializable;

public class ImageItem implements Serializable {

	 private static final long serialVersionUID = 1L;
	 public String imageId;//图片ID
	 public String thumbnailPath;//缩略图路径
	 public String imagePath;	 //图片路径
	 public boolean isSelected=false;//是否选中
}
