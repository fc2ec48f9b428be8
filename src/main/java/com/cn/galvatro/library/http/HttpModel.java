/*
 * Response envelope that Gson fills from each reply and that the client also builds itself when
 * offline. It holds a success flag, a reason, a count and an untyped data payload. requestCode and
 * httpType are set so callbacks can tell requests apart. The typed accessors convert the payload
 * by writing it to JSON and parsing that JSON again into the requested class, type, token or map.
 */
package com.cn.galvatro.library.http;

import com.cn.galvatro.library.util.response.JsonParseHelper;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

public class HttpModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String requestCode;
    public HttpMethod httpType;
    /**
     * Declared as a plain Object, so Gson keeps nested JSON as generic maps and lists. This is why
     * every typed getter re-encodes it before parsing.
     */
    private Object data;
    /**
     * For models made through the constructor, such as the no-network one, count starts at 0 and
     * state at false.
     */
    public Integer count = 0;

    public boolean state = false;
    public String reason;

    public HttpModel(String reason){
        this.reason = reason;
    }

    public boolean getState() {
        return this.state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    public void setRequestCode(String requestCode){
        this.requestCode = requestCode;
    }

    public void setHttpType(HttpMethod httpType){
        this.httpType = httpType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * to javabean
     *
     * @param dataClass   javabean class
     */
    public <T> T getData(Class<T> dataClass) {
        // Round-trips the payload through JSON, so a generic map from Gson becomes an instance of
        // dataClass.
        return JsonParseHelper.parseObject(JsonParseHelper.toJson(this.data), dataClass);
    }

    /**
     * Ignores this model's data and converts whatever object is passed in.
     */
    public <T> T getDataToObject(Object obj, Class<T> dataClass) {
        return JsonParseHelper.parseObject(JsonParseHelper.toJson(obj), dataClass);
    }


    /**
     * to javabean
     *
     * @param type type
     */
    public <T> T getData(Type type) {
        return JsonParseHelper.parseType(JsonParseHelper.toJson(this.data), type);
    }

    /**
     * to the type described by the token
     *
     * @param obj   your data object
     * @param token TypeToken
     */
    public <T> T getData(Object obj, TypeToken token) {
        // The TypeToken is raw, so the result type T comes from the call site.
        return JsonParseHelper.parseToken(JsonParseHelper.toJson(obj), token);
    }

    public <T> T getData(TypeToken<T> token) {
        // Converts this model's own payload through the token overload above.
        return getData(this.data, token);
    }

    public <K, V> Map<K, V> getDataToMap() {
        return getDataToMap(this.data);
    }

    /**
     * to HashMap
     *
     * @param obj your data object
     */
    public <K, V> Map<K, V> getDataToMap(Object obj) {
        // Key and value types come from the caller's declared type, not from a check at run time.
        return JsonParseHelper.parseMap(JsonParseHelper.toJson(obj));
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The data part is left out of the text when there is no payload.
        if (null != data) {
            sb.append(", data=" + data.toString());
        }
        return "HttpModel [requestCode=" + requestCode + ", httpType=" + httpType + ", state=" + state + ", reason=" + reason + sb.toString() + ", count=" + count + "]";
    }
}
