/*
 * Retrofit converter factory that turns each response body into the requested type through
 * parser2. The body is read once as text and its integer "code" is checked. Code 400 is raised as
 * MyAPIException with the server's msg, which ApiCallBack then shows. For a String target only the
 * "data" value is returned; any other type is built by Gson from the whole JSON, so the model must
 * mirror the envelope, e.g. ResponseBean. Malformed JSON becomes a MyAPIException whose message is
 * the raw body.
 */
package com.quarador.sznc.network;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MyConverterFactory extends Converter.Factory {
    private Gson mGson;
    private static final int STATE_SUCCESS = 1;//成功
    private static final int STATE_FAILED = 400;//失败
    private static final int STATE_FAILED2 = 2;//失败

    public static MyConverterFactory create() {
        return new MyConverterFactory();
    }

    public MyConverterFactory() {
        mGson = new Gson();
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations and the type are not checked, so this factory returns a converter for every
        // response type.
        return new QlResponseConverter<>(type);
    }

    private class QlResponseConverter<T> implements Converter<ResponseBody, T> {
        private Type mType;

        QlResponseConverter(Type type) {
            mType = type;
        }

        @Override
        public T convert(ResponseBody responseBody) throws IOException {
            return parser2(responseBody);
        }

        private T parser(ResponseBody responseBody) throws IOException {
            try {
                String json = responseBody.string();
                if (mType == String.class) {
                    return (T) json;
                } else {
                    JSONObject jObject = new JSONObject(json);
                    int status = jObject.getInt("status");
                    if (status == STATE_FAILED) {//失败废话不多说全部抛异常
                        String message = jObject.getString("msg");
                        throw new MyAPIException(status, message);
                    }
                    String data = jObject.getString("data");
                    return mGson.fromJson(data, mType);
                }
            } catch (JSONException e) {
                throw new MyAPIException(0, "数据解析异常");
            } finally {
                responseBody.close();
            }
        }

        private T parser2(ResponseBody responseBody) throws IOException {
            // string() consumes the body, so it is read before the try and closed in finally. That
            // keeps json available to the catch block for the error message.
            String json = responseBody.string();
            Log.e("cxna", json);
            try {
                JSONObject jObject = new JSONObject(json);
                int status = jObject.getInt("code");
                // Only 400 throws. Codes such as 401 or 402 fall through to normal conversion and
                // are handled in ApiCallBack.onResponse.
                if (status == STATE_FAILED) {//失败废话不多说全部抛异常
                    String message = jObject.getString("msg");
                    throw new MyAPIException(status, message);
                }
                // A missing "data" key yields an empty string, so replies without it still succeed.
                String data = jObject.optString("data");
                // Example: {"code":200,"data":"ok"} with a String target returns "ok". For a bean
                // target the whole object, including code and msg, is parsed.
                if (mType == String.class) { //根据使用场景进行调整
                    return (T) data;
                } else {
                    return mGson.fromJson(json, mType);
                }
            } catch (JSONException e) {
                Log.e("sznc: ","--------数据解析异常");
                // JSONException also covers a missing or non-integer "code" key.
                throw new MyAPIException(0, json);
            } finally {
                responseBody.close();
            }
        }
    }
}
