package com.meltavik.yhlx.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片: the one selection shared by the old image picker (CheckImgActivity), its previews and the
 * profile screen. mCount is kept by the screens in step with the size of the path list.
 */
public class CheckImgBean {

	private static final CheckImgBean imgBean = new CheckImgBean();

	/** 已选图片的路径 */
	private final List<String> listImg = new ArrayList<String>();
	/** 预览时标记为删除的图片在 listImg 中的位置 */
	private final List<Integer> reMoveList = new ArrayList<Integer>();
	/** 已选图片的张数 */
	public int mCount;

	private CheckImgBean() {
	}

	public static CheckImgBean getImgBean() {
		return imgBean;
	}

	public List<String> getListImg() {
		return listImg;
	}

	public List<Integer> getReMoveList() {
		return reMoveList;
	}
}
