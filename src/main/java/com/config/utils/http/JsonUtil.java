/*
 * Parses JSON text into a given class with one shared Jackson mapper that binds fields of any
 * visibility by name, ignores getters and setters, and skips keys with no matching field.
 */
package com.config.utils.http;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.IOException;

public class JsonUtil {

    // 按字段名绑定，字段名即接口的键名（如 OrderCounts）
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setVisibility(JsonMethod.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(JsonMethod.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Malformed JSON or a value that does not fit its field's type throws; unknown keys do not.
     */
    public static <T> T toObjectByJson(String json, Class<T> clazz)
            throws JsonParseException, JsonMappingException, IOException {
        return MAPPER.readValue(json, clazz);
    }
}
