/*
 * Failure kinds reported to IUpdateUI.sendFail, each with a Chinese description from getDetail;
 * HttpUtils shows NoNetworkException's description as a toast.
 */
package com.config.utils.http;

public enum ExceptionType {

	/**json解析错误**/
	JsonParseException("json解析错误"),
  /**jso映射错误**/
	JsonMappingException("jso映射错误"),
  /**io错误**/
	IOException("io错误"),
	/**未知错误**/
	Exception("未知错误"),
    /**没有网络**/
	NoNetworkException("没有网络"),
	/** 请求失败**/
	RequestFailException("请求失败"),
	/** 参数错误 **/
	ParamsException("参数错误");

  private String detail;

  private ExceptionType(String _detail){
    this.detail = _detail;
  }
public String getDetail() {
	  return detail;
}

}
