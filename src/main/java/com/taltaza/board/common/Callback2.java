package com.taltaza.board.common;

import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkHttpManager 的回调. type 取自子类声明的泛型参数 (如 Callback2&lt;String&gt; 得 String.class),
 * OkHttpCallbackAdapter 用它决定直接交出字符串还是用 Gson 解析.
 * 所有方法都在主线程调用.
 */
public abstract class Callback2<T> {
    Type type;

    public Callback2() {
        type = typeArgument(getClass());
    }

    private static Type typeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        // 没有写泛型参数时按字符串处理
        return String.class;
    }

    /**
     * 请求入队之前调用.
     */
    public void onStart() {
    }

    /**
     * onSuccess 或 onFailure 之后调用.
     */
    public void onFinish() {
    }

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(T response);
}
