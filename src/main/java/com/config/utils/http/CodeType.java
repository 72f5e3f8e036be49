/*
 * Four-digit response codes whose strings, returned by getCode, HttpUtils passes to
 * IUpdateUI.failCode.
 */
package com.config.utils.http;

public enum CodeType {

	/**0000 成功(不许空数据)**/
	Code0000("0000"),
	Code1001("1001"),
  /**1005 请求错误**/
	Code1005("1005"),
  /**1006 成功(允许空数据)**/
	Code1006("1006"),
	Code1011("1011"),
	Code1008("1008");
  private String detail;
  private CodeType(String _detail){
        this.detail = _detail;
	}

	public String getCode() {
		return detail;
	}
}
