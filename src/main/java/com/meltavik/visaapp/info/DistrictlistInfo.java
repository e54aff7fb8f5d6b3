package com.meltavik.visaapp.info;

/**
 * 领区（受理签证的使领馆辖区），由 Gson 从 visa.php 返回的 districtlist 解析。
 */
public class DistrictlistInfo {
	/*领区ID*/
	private String did;
	/*领区名称*/
	private String cdname;
	/*领区说明（HTML）*/
	private String cdexplain;

	public String getDid() {
		return did;
	}
	public String getCdname() {
		return cdname;
	}
	public String getCdexplain() {
		return cdexplain;
	}
}
