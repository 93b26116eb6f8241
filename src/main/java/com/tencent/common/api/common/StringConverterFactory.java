/*
 * Plugs into Retrofit as a converter factory that reads a String-typed response body in full and
 * closes it. The private constructor means instances come only from create.
 */
package com.tencent.common.api.common;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把响应体原样作为String返回，由Presenter用fastjson解析。
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    private StringConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // 只处理String返回值，其余类型交给后面的转换器。
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                try {
                    // string() reads the whole body into memory and decodes it with the charset
                    // from the content type, falling back to UTF-8.
                    return value.string();
                } finally {
                    // Closing in finally releases the connection even when reading throws.
                    value.close();
                }
            }
        };
    }
}
