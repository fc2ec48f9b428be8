package com.cn.galvatro.library.util.response;

import com.cn.galvatro.library.model.BaseModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/** Base model,use to parse the http response data model.
 * 
 */
public class HttpModel extends BaseModel{

    private static final long serialVersionUID = 1L;
    /** Response state.*/
	public boolean state = false;
    /**
     * Set from the constructor argument.
     */
    public String reason;// response reason.
    public Integer count = 0; // amount of data.
    public Object data; // all data.

    /**
     * The argument becomes reason. state starts false and count starts at 0.
     */
    public HttpModel(String reason) {
        this.reason = reason;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**Get data object.
     *
     * @return Response data.
     */
    public Object getData() {
        return data;
    }

    /**
     *
     * @param dataClass
     * 
     * @return payload[object] data
     */
    public <T> T getData(Class<T> dataClass) {
        // Serialises data to JSON and parses it back, so generic maps can become typed objects.
        // Returns null if parsing fails, because parseObject catches the error.
        return JsonParseHelper.parseObject(JsonParseHelper.toJson(data), dataClass);
    }

    /**
     * Get data object by single Object and the type of the data field.
     * 
     * @param obj
     *            data object in HttpModel
     * @param dataClass
     *            type of data field
     * @return payload[object] data
     */
    public <T> T getDataToObject(Object obj, Class<T> dataClass) {
        return JsonParseHelper.parseObject(JsonParseHelper.toJson(obj), dataClass);
    }

    /**
     * Like getData(Class), a parse failure yields null rather than an exception.
     */
    public <T> T getData(Type rawType){
        return JsonParseHelper.parseType(JsonParseHelper.toJson(data), rawType);
    }

    /**
     * Get data object by single object.
     *
     * @param obj
     * @return payload[object] data
     */
    public <T> T getData(Object obj, TypeToken token) {
        // parseToken catches nothing, so malformed JSON throws here, unlike getData(Class) and
        // getData(Type).
        return JsonParseHelper.parseToken(JsonParseHelper.toJson(obj), token);
    }

    public <T> T getData(TypeToken<T> token) {
        return this.getData(this.data, token);
    }

    /**
     * Get data object by key(key and value pair).
     * 
     * @return key and value binding data map
     */
    public <K, V> Map<K, V> getDataToMap() {
        // Parse errors propagate as exceptions. With null data, Gson gives "null" and then a null
        // map.
        return this.getDataToMap(data);
    }

    /**
     * Get data object by key(key and value pair).
     * 
     * @return key and value binding data map
     */
    public <K, V> Map<K, V> getDataToMap(Object object) {
        return JsonParseHelper.parseMap(JsonParseHelper.toJson(object));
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

	@Override
	public String toString() {
		return "HttpModel [state=" + state + ", reason=" + reason + ", data=" + data + ", count=" + count + "]";
	}

}
