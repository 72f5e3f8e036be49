package com.config.utils.http;

/**
 * For each request at most one of these is called normally, except when updata itself throws.
 */
public interface IUpdateUI<T> {
	/**
	 * 成功后更新UI的方法
	 * @param bean 泛型
	 */
	public void updata(T bean);
	/**
	 * 传递过程中失败，或者解析错误
	 * @param exceptionType
	 */
	public void sendFail(ExceptionType exceptionType);
	/**
	 * 失败时返回的code
	 * @param code
	 */
	public void failCode(String code);
}
