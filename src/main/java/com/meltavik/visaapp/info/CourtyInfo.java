package com.meltavik.visaapp.info;

/**
 * 国家（热门国家 / 免签国家列表的一项），由 Gson 从 index.php、country.php 的返回解析。
 */
public class CourtyInfo {
	/*国家ID*/
	private String id;
	/*国家名*/
	private String cname;
	/*国旗图片的相对路径*/
	private String national;

	public String getId() {
		return id;
	}
	public String getCname() {
		return cname;
	}
	public String getNational() {
		return national;
	}
}
