/*
 * Sends GET or POST requests through one shared asynchronous client and turns each text response
 * into an IUpdateUI callback. Each call first checks the callback, the target class and
 * connectivity, then optionally shows a progress dialog from onStart until onFinish. A successful
 * body is either passed through unchanged when the target is String, or scanned for marker
 * substrings: the error code comes first, then the success code, whose body is parsed into clazz,
 * then the empty-success code. Anything else becomes failCode with 1001. The parsed object is
 * stored in the field mT before it is delivered.
 */
package com.config.utils.http;

import android.app.Activity;
import android.widget.Toast;

import com.config.utils.HyLog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.IOException;

import org.apache.http.Header;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

public class HttpUtils<T>  {
    /**
     * Created once in the static block and shared by every instance, so its 20 second timeout
     * applies to all requests.
     */
    private static AsyncHttpClient client;//异步加载
    private Activity mContext;//上下文
    private Class<T> clazz;//对象类型
    private IUpdateUI<T> mCallback;//回调
    private T mT;//对象
    /**
     * Markers are matched as exact substrings, so a body written as "code": "0000" with a space
     * does not match and ends up as code 1001.
     */
    private String mSuccessFiled = "\"code\":\"0000\"";//成功的code.不允许空数据
    private String mSuccessEmplyFiled="\"code\":\"1006\"";//成功的code，允许空数据
    private String mErrorFiled = "\"code\":\"1005\"";//失败的code
    /**
     * One dialog helper per instance, shown in onStart and dismissed in onFinish.
     */
    ProgressUtils pu;
    /**
     * When true, the offline check also shows a short toast before the failure callback.
     */
    private boolean isShowNoNet =true;
    /**
     * 构造函数
     * @param context
     * @param clazz 对应的类型
     * @param callback 回调
     */
    public HttpUtils(Activity context, Class<T> clazz, IUpdateUI<T> callback) {
        super();
        this.mContext = context;
        this.mCallback = callback;
        this.clazz = clazz;
        pu=new ProgressUtils();

    }
    /**
     * 构造函数
     * @param context
     * @param successFiled 成功必须存在的code
     * @param clazz 对应的类型
     * @param callback 回调
     */
    public HttpUtils(Activity context,String successFiled, Class<T> clazz, IUpdateUI<T> callback) {
        super();
        this.mContext = context;
        this.mCallback = callback;
        this.clazz = clazz;
        // Replaces only the success marker; it must be the full quoted key and value like the
        // default, since the body is searched for it verbatim.
        mSuccessFiled = successFiled;
        pu=new ProgressUtils();
    }
    /**
     * 设置是否显示 不能联网
     * @param isShowNoNet
     */
    public void setIsShowNoNet(boolean isShowNoNet) {
        this.isShowNoNet=isShowNoNet;
    }
    static {
        client = new AsyncHttpClient();
        // Timeout in milliseconds, 20 seconds.
        client.setTimeout(20000);
    }
    /**
     * 请求网络
     * @param url 路   径
     * @param isShowDailog 是否显示等待的dailog
     */
    public void post(String url, final boolean isShowDailog){
        post(url, null, isShowDailog);
    }


    /**
     * 请求网络
     * @param url 路径
     * @param params 参数
     * @param isShowDailog 是否显示等待的dailog
     */
    public void post(String url, RequestParams params,final boolean isShowDailog){
        // Without a callback there is nowhere to report, so the request is dropped with no notice.
        if(mCallback==null) {
            return ;
        }
        // clazz is needed to decide how to handle the body, so a null type is reported as
        // ParamsException before any network work.
        if(clazz==null){
            mCallback.sendFail(ExceptionType.ParamsException);
            return;
        }
        // Offline calls fail at once with NoNetworkException and never reach the client.
        if(!NetUtils.isConnected(mContext)){
            if(isShowNoNet){
                Toast.makeText(mContext, ExceptionType.NoNetworkException.getDetail(),
                        Toast.LENGTH_SHORT).show();
            }
            mCallback.sendFail(ExceptionType.NoNetworkException);
            return;
        }
        client.post(mContext, url, params, new TextHttpResponseHandler() {
            // Set in onStart to whether a dialog was shown, so onFinish dismisses only a dialog it
            // opened.
            boolean isShow;

            // 开始发送
            @Override
            public void onStart() {
                super.onStart();
                isShow=isShowDailog;
                if(isShowDailog){
                    pu.showDialog(mContext);
                }
            }
            // 成功返回
            @Override
            public void onSuccess(int statusCode, Header[] headers,String responseString) {
                HyLog.e("TAG","数据-->"+responseString);
                // onSuccess covers every 2xx status, so a 204 or a null body is turned into
                // RequestFailException here.
                if(statusCode != 200 || responseString == null){
                    mCallback.sendFail(ExceptionType.RequestFailException);
                    return ;
                }
                try {
                    // For String.class the raw body is delivered unparsed; the unchecked cast
                    // holds because T is then String.
                    if(clazz == String.class){
                        mT = (T) responseString;
                        mCallback.updata(mT);
                        return;
                    }
                    //失败
                    if(responseString.indexOf(mErrorFiled) != -1 ){
                        mCallback.failCode(CodeType.Code1005.getCode());
                        return;
                    }

                    if(responseString.indexOf(mSuccessFiled) != -1){
                        // For example, a body with "code":"0000" is parsed into an instance of
                        // clazz; a null parse result is reported as the generic Exception type.
                        mT = JsonUtil.toObjectByJson(responseString, clazz);
                        if(mT == null){
                            mCallback.sendFail(ExceptionType.Exception);
                            return ;
                        }
                        mCallback.updata(mT);
                        return ;
                    }else if(responseString.indexOf(mSuccessEmplyFiled)!=-1){
                        mCallback.failCode(CodeType.Code1006.getCode());
                        return;
                    }else {
                        // A body carrying none of the three markers, such as one without a code
                        // key, yields failCode("1001").
                        mCallback.failCode(CodeType.Code1001.getCode());
                    }
                } catch (JsonParseException e) {
                    mCallback.sendFail(ExceptionType.JsonParseException);
                } catch (JsonMappingException e) {
                    mCallback.sendFail(ExceptionType.JsonMappingException);
                } catch (IOException e) {
                    mCallback.sendFail(ExceptionType.IOException);
                } catch (Exception e) {
                    mCallback.sendFail(ExceptionType.Exception);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
                HyLog.e("错误-->" + responseString);
                mCallback.sendFail(ExceptionType.RequestFailException);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either onSuccess or onFailure, so the dialog closes on both
                // paths.
                if(isShow){
                    pu.dismissDialog();
                }
            }

        });
    }


    /**
     * 请求网络
     * @param url 路   径
     * @param isShowDailog 是否显示等待的dailog
     */
    public void get(String url, final boolean isShowDailog){
        get(url, null, isShowDailog);
    }


    /**
     * 请求网络
     * @param url 路径
     * @param params 参数
     * @param isShowDailog 是否显示等待的dailog
     */
    public void get(String url, RequestParams params,final boolean isShowDailog) {
        // Same guards and response handling as post; only the HTTP method differs.
        if(mCallback==null) {
            return ;
        }
        if(clazz==null){
            mCallback.sendFail(ExceptionType.ParamsException);
            return;
        }
        if(!NetUtils.isConnected(mContext)){
            if(isShowNoNet) {
                Toast.makeText(mContext, ExceptionType.NoNetworkException.getDetail(),
                        Toast.LENGTH_SHORT).show();
            }
            mCallback.sendFail(ExceptionType.NoNetworkException);
            return;
        }
        client.get(mContext, url, params, new TextHttpResponseHandler() {
            boolean isShow;


            // 开始发送
            @Override
            public void onStart() {
                super.onStart();
                isShow=isShowDailog;
                if(isShowDailog){
                    pu.showDialog(mContext);
                }
            }

            // 成功返回
            @Override
            public void onSuccess(int statusCode, Header[] headers,String responseString) {
                HyLog.e("---TAG","数据-->"+responseString);
                if(statusCode != 200 || responseString == null){
                    mCallback.sendFail(ExceptionType.RequestFailException);
                    return ;
                }
                try {
                    if(clazz == String.class){
                        mT = (T) responseString;
                        mCallback.updata(mT);
                        return;
                    }
                    //失败
                    if(responseString.indexOf(mErrorFiled) != -1 ){
                        mCallback.failCode(CodeType.Code1005.getCode());
                        return;
                    }

                    if(responseString.indexOf(mSuccessFiled) != -1){
                        mT = JsonUtil.toObjectByJson(responseString, clazz);
                        if(mT == null){
                            mCallback.sendFail(ExceptionType.Exception);
                            return ;
                        }
                        mCallback.updata(mT);
                        return ;
                    }else if(responseString.indexOf(mSuccessEmplyFiled)!=-1){
                        // There is no return here, but nothing follows, so the outcome matches the
                        // post path.
                        mCallback.failCode(CodeType.Code1006.getCode());
                    }else {
                        mCallback.failCode(CodeType.Code1001.getCode());
                    }
                } catch (JsonParseException e) {
                    mCallback.sendFail(ExceptionType.JsonParseException);
                } catch (JsonMappingException e) {
                    mCallback.sendFail(ExceptionType.JsonMappingException);
                } catch (IOException e) {
                    mCallback.sendFail(ExceptionType.IOException);
                } catch (Exception e) {
                    mCallback.sendFail(ExceptionType.Exception);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
                HyLog.e("---TAG", "错误-->" + responseString);
                mCallback.sendFail(ExceptionType.RequestFailException);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(isShow){
                    pu.dismissDialog();
                }
            }

        });
    }

}
