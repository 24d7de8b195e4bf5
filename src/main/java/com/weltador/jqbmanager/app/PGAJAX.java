/*
 * Builds the pieces of a signed server request: the base URL read from CONFIG, a timestamp string,
 * and an MD5 signature computed over a DoPostBean's head fields and its JSON body.
 */
package com.weltador.jqbmanager.app;

import android.util.Log;

import com.weltador.jqbmanager.bean.DoPostBean;
import com.weltador.jqbmanager.bean.PostBean;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MD5Util;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class PGAJAX {

    static String getUrl(){
        return CONFIG.getString("BaseUrl");
    }

    public static final String SIGNKEY ="YOUR_SIGN_KEY" ;

    /**
     * Formats the current instant as "yyyy-MM-dd HH:mm:ss" in GMT+8 whatever the device's zone is.
     */
    public static String getDateStr() {
        Calendar beforeTime = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return simpleDateFormat.format(beforeTime.getTime());
    }

    public static String getMd5Key(DoPostBean doPostBean) {
        // The string joins date, device, method and version, then the Gson JSON of the body. Any
        // change to this order or to the body's fields changes the signature.
        String key2 = doPostBean.getHead().getDate()+ doPostBean.getHead().getDevice()+doPostBean.getHead().getMethod()
                +doPostBean.getHead().getVersion()+ new GsonBuilder().create().toJson(doPostBean.getBody(), PostBean.Body.class);
        Log.e("keyword","keyword   =="+key2);
        // Hashes the joined string, appends SIGNKEY, and hashes again.
        return MD5Util.encrypt(MD5Util.encrypt(key2)+SIGNKEY);
    }
}
