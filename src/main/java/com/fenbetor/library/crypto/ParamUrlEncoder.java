/*
 * Turns a parameter map into an encrypted URL value. The map is serialized to JSON with Jackson,
 * encrypted by AesCipher.encrypt, URL-encoded as UTF-8, and inserted into the url template with
 * String.format.
 */
package com.fenbetor.library.crypto;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 参数url进行Aes 加密编码
 */
public class ParamUrlEncoder {

    /**
     * 编码url中的参数(加密)
     * 
     * @param url url模板
     * @param paramMap 参数map
     * @return 编码后的url
     */
    public static String buildEncodedUrl(String url,
            HashMap<String, String> paramMap) {

        String paramStrEncode = "";
        try {
            ObjectMapper mapper = new ObjectMapper();
            // 参数数据进行加密后Encode编码
            String paramJson = mapper.writeValueAsString(paramMap);
            Log.i("PreviewRegisterActivity", "param_json===" + paramJson);
            String paramStrEncrypt = AesCipher.encrypt("YOUR_AES_KEY", paramJson);
            // URL encoding is needed because Base64 output can contain '+', '/' and '=', which
            // have meaning inside a query string.
            paramStrEncode = URLEncoder.encode(paramStrEncrypt, "utf-8");
            Log.i("PreviewRegisterActivity", "param_encode===" + paramStrEncode);
        } catch (JsonProcessingException e) {
            Log.e("PreviewRegisterActivity", "参数转json错误!!");
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            Log.e("PreviewRegisterActivity", "json加密错误!!");
            e.printStackTrace();
        }
        // 格式化URL
        url = String.format(url, paramStrEncode);
        Log.i("PreviewRegisterActivity", "register url===" + url);
        return url;
    }
}
