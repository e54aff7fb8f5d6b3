/*
 * Groups one album's images; count is set separately from the size of imageList.
 */
package com.meltavik.visaapp.info;

import java.util.List;

public class ImageBucket {
	
	 //图片的总量
	 public int count = 0;
	 //相册的名字
	 public String bucketName;
	 //里面的图片
	 public List<ImageItem> imageList;
}
