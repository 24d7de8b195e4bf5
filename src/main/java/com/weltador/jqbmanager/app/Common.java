/*
 * Builds the signed JSON request strings the app sends to its backend, formats GMT+8 timestamps,
 * maps server keyword lists to menu entries and shows Volley errors as toasts. Each request
 * builder fills a Head with method, device, the current GMT+8 time and version, then fills a Body
 * (mostly with the token stored under "token" in CONFIG). It passes both to getMd5Key for the sign
 * and serializes the whole bean, sign included. The sign is taken only after head and body are
 * final, so later edits would not be covered. Most builders share the static mDevice and mVersion.
 */
package com.weltador.jqbmanager.app;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.DateBean;
import com.weltador.jqbmanager.bean.FouncationEmity;
import com.weltador.jqbmanager.bean.GetPostBean;
import com.weltador.jqbmanager.bean.PostBean;
import com.weltador.jqbmanager.shared_electric_car.bean.CarPostBean;
import com.weltador.jqbmanager.userset.PostUserSetBean;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MD5Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Common {
    /**
     * Static flag with no reader in this class; other code may switch debug behaviour on it.
     */
    public static boolean isDebug = false; // 测试控制开关
    /**
     * Static, so any screen that sets it changes it for the whole process until it is set again.
     */
    public static String itemType = "";
    /**
     * Device string placed in the Head of most CarPostBean and PostUserSetBean requests; it
     * becomes part of the signed text, so the server must expect this exact value.
     */
    public static String mDevice = "mobile";
    /**
     * Version placed in the Head of most requests and folded into the sign; the PostBean builders
     * near the top take their version from the caller instead.
     */
    public static String mVersion = "2.9.1";
    /**
     * mFuncations, mFuncationsrc and funcationIds are parallel arrays read by the same index i, so
     * all three must keep the same length and order or the loops below throw or pair the wrong
     * name, icon and id.
     */
    public static String[] mFuncations = {"功能1", "功能2", "功能3", "功能4"};
    public static int[] mFuncationsrc = {R.mipmap.discover, R.mipmap.discover, R.mipmap.discover, R.mipmap.discover};
    public static String[] funcationIds = {"1", "2", "3", "4"};
    public static String MZouQWUrl = "http://mall.example/";
    /**
     * 接口加密 键
     */
    public static final String SIGNKEY = "YOUR_SIGN_KEY";

    /**
     * Per-instance registry keyed by function id, each value a one-entry map from display name to
     * icon resource; it stays empty until addfuncation() is called on the same instance.
     */
    Map<String, Map<String, Integer>> maps = new HashMap<>();

    /**
     * Scans every entry and keeps those whose key equals methodKey; since HashMap keys are unique
     * the result has zero or one element. After addfuncation(), getList("2") gives one map {"功能2"
     * -> R.mipmap.discover}, and an unknown key or a registry never filled gives an empty list.
     */
    public List<Map<String, Integer>> getList(String methodKey) {
        List<Map<String, Integer>> arrylist = new ArrayList<>();
        Iterator<Map.Entry<String, Map<String, Integer>>> iterator = maps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Map<String, Integer>> entry = iterator.next();
            // A null methodKey does not throw here because equals is called on the stored key; it
            // simply matches nothing.
            if (entry.getKey().equals(methodKey)) {
                arrylist.add(entry.getValue());
            }
        }
        return arrylist;
    }

    /**
     * Rebuilds the registry from the three parallel arrays: for i = 0 the id "1" maps to {"功能1" ->
     * icon}. Calling it again overwrites the same four keys, so repeated calls leave the same
     * content and return the shared field itself.
     */
    public Map<String, Map<String, Integer>> addfuncation() {
        for (int i = 0; i < mFuncations.length; i++) {
            Map<String, Integer> arrymap = new HashMap<>();
            // A fresh single-entry map per id is used as a name/icon pair, so no two ids share a
            // map instance.
            arrymap.put(mFuncations[i], mFuncationsrc[i]);//tuple 而非map
            maps.put(funcationIds[i], arrymap);
        }
        return maps;
    }


    /**
     * Accumulates across calls on the same instance: the list is never cleared, so calling
     * addfuncation(key, extr) twice with the same key yields two equal entities.
     */
    List<FouncationEmity> founcationEmityList = new ArrayList<>();

    /**
     * Appends one entity for each funcationIds element equal to key, naming it with extr and
     * storing the icon resource id as decimal text; a key such as "9" adds nothing and still
     * returns the whole list. A null key throws NullPointerException at the equals call.
     */
    List<FouncationEmity> addfuncation(String key, String extr) {
        FouncationEmity founcationEmity;
        for (int i = 0; i < funcationIds.length; i++) {
            if (key.equals(String.valueOf(funcationIds[i]))) {
                founcationEmity = new FouncationEmity();
                founcationEmity.setName(extr);
                founcationEmity.setId(key);
                founcationEmity.setSrc(String.valueOf(mFuncationsrc[i]));
                founcationEmityList.add(founcationEmity);
            }
        }
        return founcationEmityList;
    }

    /**
     * Produces a flat header map instead of a bean; the date uses the same pattern and GMT+8 zone
     * as getDateString, while version and device are written as the fixed strings shown, and
     * method, username, password and sign are copied in as given.
     */
    public static Map<String, String> setHead(String method, String device, String username, String password, String sign) {
        Calendar cd_date = Calendar.getInstance();
        SimpleDateFormat dfday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //设置时区为上海
        dfday.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String datetime = dfday.format(cd_date.getTime());
        Map<String, String> head = new HashMap<>();
        head.put("method", method); //接口编号
        head.put("version", "2.5.0"); //接口版本号
        head.put("date", datetime); //时间戳
        head.put("device", "mobile"); //设备类型
        head.put("username", username); //用户名
        head.put("password", password); //密码
        head.put("sign", sign); //加密字符串
        return head;
    }

    /**
     * @return 指定格式的字符串
     */
    public static String getDateString() {
        // A fresh formatter per call keeps this usable from several threads, since
        // SimpleDateFormat instances are not thread-safe. Because the zone is GMT+8, an instant at
        // 23:30 UTC is rendered with the next day's date and time 07:30:00.
        Calendar cd_date = Calendar.getInstance();
        SimpleDateFormat dfday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //设置时区为北京
        dfday.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return dfday.format(cd_date.getTime());
    }

    /**
     * @return 指定格式的字符串
     */
    public static String getDateImgString() {
        // Same GMT+8 clock as getDateString but with no separators, giving a fixed 14-digit string
        // of year, month, day, hour, minute and second, suitable for building names that sort by
        // time.
        Calendar cd_date = Calendar.getInstance();
        SimpleDateFormat dfday = new SimpleDateFormat("yyyyMMddHHmmss");
        //设置时区为北京
        dfday.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return dfday.format(cd_date.getTime());
    }

    /**
     * @return 指定格式的字符串
     */
    public static String getMonthString() {
        // Only year and month in GMT+8; at 20:00 UTC on a month's last day the result is already
        // the following month, because that instant is 04:00 next day in GMT+8.
        Calendar cd_date = Calendar.getInstance();
        SimpleDateFormat dfday = new SimpleDateFormat("yyyy-MM");
        //设置时区为北京
        dfday.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return dfday.format(cd_date.getTime());
    }

    /**
     * 格式化接口的MD5 key
     * 注：接口加密对内容和key大小写敏感
     *
     * @return 接口参数key
     */
    public static String getMd5Key(PostBean bean) {
        // The signed text is head date, device, method and version joined with no separators,
        // followed by the Gson JSON of the body alone; the sign field itself is outside both, so
        // the value does not depend on any earlier sign. Gson omits null fields by default, so
        // only the body fields a builder set take part.
        String keyword = bean.getHead().getDate() +
                bean.getHead().getDevice() + bean.getHead().getMethod() +
                bean.getHead().getVersion() + new GsonBuilder().create().toJson(bean.getBody(), PostBean.Body.class);
        // Two rounds: the first digest of the text is joined with SIGNKEY and that combination is
        // hashed again; the server must repeat exactly this order to verify.
        return MD5Util.encrypt(MD5Util.encrypt(keyword) + SIGNKEY);
    }

    /**
     * @return 格式化接口的MD5 key
     */
    public static String getMd5Key(PostUserSetBean bean) {
        // Same two-round scheme as the PostBean overload, differing only in the bean and body
        // types, so a PostUserSetBean signature is computed over its own body fields.
        String keyword = bean.getHead().getDate() +
                bean.getHead().getDevice() + bean.getHead().getMethod() +
                bean.getHead().getVersion() + new GsonBuilder().create().toJson(bean.getBody(), PostUserSetBean.Body.class);
        return MD5Util.encrypt(MD5Util.encrypt(keyword) + SIGNKEY);
    }

    /**
     * Overload used by every CarPostBean builder in this class; identical scheme, so the same head
     * and body values always give the same sign.
     */
    public static String getMd5Key(CarPostBean bean) {
        String keyword = bean.getHead().getDate() +
                bean.getHead().getDevice() + bean.getHead().getMethod() +
                bean.getHead().getVersion() + new GsonBuilder().create().toJson(bean.getBody(), CarPostBean.Body.class);
        return MD5Util.encrypt(MD5Util.encrypt(keyword) + SIGNKEY);
    }

    /**
     * @return 主页
     */
    public static String addpost(String username, String password, String area, String point, String payType, String reportType, String
            dimension, String date, String token, String method, String device, String version, String orderId, String id, String name, String
                                         phone, String age, String status) {
        //传值
        Gson gson = new GsonBuilder().create();
        // Unlike the CarPostBean builders, this PostBean builder takes device and version from its
        // arguments and does not read the stored token; the caller passes it. The date argument
        // goes to the body only, while the head date is always the current GMT+8 time.
        PostBean bean = new PostBean();
        PostBean.Head head = new PostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(device);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(version);//设置版本
        PostBean.Body body = new PostBean.Body();
        body.setUsername(username);//用户名
        body.setPassword(password);//密码
        body.setToken(token);//Token
        body.setArea(area);
        body.setPoint(point);
        body.setPayType(payType);
        body.setReportType(reportType);
        body.setDimension(dimension);
        body.setOrderId(orderId);//订单号
        body.setDate(date);//date
        body.setId(id);
        body.setName(name);
        body.setPhone(phone);
        // The age argument is stored through setApge, the body setter as named on PostBean.Body.
        body.setApge(age);
        body.setStatus(status);
        bean.setHead(head);
        bean.setBody(body);
        //传递json格式
        gson.toJson(bean, PostBean.class);
        //传递json格式
        bean.setSign(getMd5Key(bean));
        // The final JSON includes head, body and sign; this string is what the caller sends as the
        // request payload.
        return gson.toJson(bean, PostBean.class);
    }

    /**
     * @return 商品租赁登入
     */
    public static String login_post_info(String username, String password, String method, String device, String registrationId, String version) {


        // Login payload: username, password and registrationId go in the body with no token,
        // because a token is only available after a successful login.
        Gson gson = new GsonBuilder().create();
        PostBean bean = new PostBean();
        PostBean.Head head = new PostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(device);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(version);//设置版本

        PostBean.Body body = new PostBean.Body();
        body.setUsername(username);//用户名
        body.setPassword(password);//密码
        body.setRegistrationId(registrationId);//registrationId
        bean.setHead(head);
        bean.setBody(body);

        //传递json格式
        gson.toJson(bean, PostBean.class);

        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, PostBean.class);
    }

    /**
     * 获取首页信息
     *
     * @return json
     */
    public static String get_index_info(String method, String token, String device, String version) {
        // Minimal PostBean request whose body carries only the token supplied by the caller;
        // device and version also come from the caller rather than mDevice and mVersion.
        Gson gson = new GsonBuilder().create();
        /***************参数转Json格式模块化***************/
        PostBean bean = new PostBean();//传递的数据实体

        PostBean.Head head = new PostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(device);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(version);//设置版本
        PostBean.Body body = new PostBean.Body();
        body.setToken(token);//Token

        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, PostBean.class);

        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));

        return gson.toJson(bean, PostBean.class);
    }

    /**
     * @return 获取二级认证
     */
    public static String get_menu_info(String method, String token, String device, String version, String zoneId, String itemId) {
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Adds zoneId and itemId to the token so the server can scope the returned menu; all three
        // come from the caller.
        PostBean bean = new PostBean();//传递的数据实体

        PostBean.Head head = new PostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(device);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(version);//设置版本

        PostBean.Body body = new PostBean.Body();
        body.setToken(token);//Token
        body.setZoneId(zoneId);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, PostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, PostBean.class);
    }


    /**
     * @return 统计列表
     */
    public static String addWorkPost(String method, String type, String sumNum, String usableNum, String failureNum, String itemId) {
//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // From here on most builders use CarPostBean with the static mDevice and mVersion; this
        // one sends the type and the sum, usable and failure counts as strings together with
        // itemId.
        CarPostBean bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setType(type);
        body.setSumNum(sumNum);
        body.setUsableNum(usableNum);
        body.setFailureNum(failureNum);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 获取工作状态
     */
    public static String get_work_status(String method, String type, String itemId) {
//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token, type and itemId; the head fields and sign follow the shared sequence
        // described for the file.
        CarPostBean bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setType(type);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }


    /**
     * @return 获取考勤列表
     */
    public static String get_work_list_maintain(String method) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // The body carries only the token, so the result depends solely on the logged-in account
        // and the method code.
        CarPostBean bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 获取考勤详情
     */
    public static String get_Check_List(String method, String itemId, String month) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Sends itemId and a month string; getMonthString produces the "yyyy-MM" form that fits
        // this field.
        CarPostBean bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setItemId(itemId);
        body.setMonth(month);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 获取本月的考勤记录
     */
    public static String get_check_months(String method, String itemId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds only token and itemId; the month is left to the server.
        CarPostBean bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 订单搜索
     */
    public static String get_search_info(String method, String itemId, String phone, String status, String btime, String etime, String deviceId) {


//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Search filters go in as given: phone, status, begin and end time and deviceId; arguments
        // left null are dropped from the JSON by Gson, so they neither reach the server nor enter
        // the sign.
        CarPostBean bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setItemId(itemId);
        body.setStatus(status);
        body.setPhone(phone);
        body.setBeginTime(btime);
        body.setEndTime(etime);
        body.setDeviceId(deviceId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }


    public static String get_Shared_JIHUO_DID(String method, String itemId, String phone, String status, String deviceId) {


        Gson gson = new GsonBuilder().create();
        // Here the head device is set to the deviceId argument instead of mDevice, and because the
        // head device is part of the signed text, the sign depends on which device id is passed.
        CarPostBean bean = new CarPostBean();
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(deviceId);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        // The token is read inline from CONFIG rather than into a local first; the result is the
        // same stored value.
        body.setToken(CONFIG.getString("token"));//token
        body.setItemId(itemId);//需要传递的商铺id
        body.setStatus(status);
        body.setPhone(phone);//userphone
        body.setDeviceId(deviceId);
        bean.setHead(head);
        bean.setBody(body);

        //传递json格式
        gson.toJson(bean, CarPostBean.class);

        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }


    /**
     * @return 根据订单ID激活
     */
    public static String get_active_by_oid(String method, String orderId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body carries the token and the order id; the shared signing sequence follows.
        CarPostBean bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setOrderId(orderId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }


    /**
     * @return 查看订单详细信息
     */
    public static String get_Oder_Info_By_Id(String method, String orderId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Same body shape as get_active_by_oid (token plus orderId); only the method code passed
        // in tells the server which action to take.
        CarPostBean bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setOrderId(orderId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }


    /**
     * @return 查看订单详细信息
     */
    public static String set_Oder_Info_By_Id(String method, String orderId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body identical to get_Oder_Info_By_Id; the method argument alone distinguishes the two
        // requests.
        CarPostBean bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setOrderId(orderId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 订单异常处理
     */
    public static String set_Order_Modify_Value(String method, String itemId, String orderId,
                                                String type, String montey, String remarks) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Field names are remapped: montey goes into the body's compensation field and remarks
        // into mark, so callers must pass the amount and the note in that order.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setOrderId(orderId);
        body.setItemId(itemId);
        body.setType(type);
        body.setCompensation(montey);
        body.setMark(remarks);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }


    /**
     * @return 获取统计列表中 设备列表
     */
    public static String get_device_list(String method, String itemId, String status) {


//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Filters the device list by itemId and status, both placed in the body next to the token.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setStatus(status);
        body.setItemId(itemId);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }


    /**
     * 控制电源
     *
     * @return json
     */
    public static String get_powerControl(String method, String itemId, String deviceId, String type) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // As in get_Shared_JIHUO_DID, the head device holds the deviceId argument, and the same id
        // is also placed in the body, so it appears twice in the signed text.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(deviceId);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setDeviceId(deviceId);
        body.setItemId(itemId);
        body.setType(type);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * @return 改变租赁状态
     */
    public static String change_status_rent(String method, String deviceId, String type, String itemId, String msg) {
//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body carries type, deviceId, itemId and a free-text msg with the token; msg enters the
        // sign through the body JSON, so its exact characters matter.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setType(type);
        body.setDeviceId(deviceId);
        body.setItemId(itemId);
        body.setMsg(msg);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * @return 订单查询
     */
    public static String add_value_of_oder_query(String method, String itemId, String status,
                                                 String period, String page, String num, String content,
                                                 String deviceId, String btime, String etime, String orderId) {


//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Several arguments land under other names: period goes into type, content into phone, and
        // page and num are passed as strings for paging.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setItemId(itemId);
        body.setStatus(status);//status
        body.setType(period);//type 租赁时段
        body.setPage(page);//page 页码
        body.setNum(num);//num 每页数量
        body.setPhone(content);//phone 手机号
        body.setDeviceId(deviceId);//deviceId 设备id
        body.setBeginTime(btime);//beginTime 开始时间
        body.setEndTime(etime);//endTime 结束时间
        // The body token is read from CONFIG again here rather than taken from the local variable;
        // both reads return the stored value at call time.
        body.setToken(CONFIG.getString("token"));
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * @return 订单查询
     */
    public static String add_value_of_oder_by_oid(String method, String orderId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds orderId and the stored token, set in that order; field order in the JSON
        // follows the Body class, not the order of these calls.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setOrderId(orderId);
        body.setToken(CONFIG.getString("token"));//Token
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * @return 改变租赁状态
     */
    public static String change_status_rent_danma(String method, String type, String itemId, String msg, String num, String classId) {
//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Carries classId, type, itemId, msg and num with the token, the same action family as
        // change_status_rent but without deviceId.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setClassId(classId);
        body.setType(type);
        body.setItemId(itemId);
        body.setMsg(msg);
        body.setNum(num);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * @return 结束单
     */
    public static String finish_oder(String method, String orderId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and orderId only.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setOrderId(orderId);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * @return 获取报修类型
     */
    public static String get_fail_type(String method, String itemId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and itemId, giving the server the scope for which repair types to
        // return.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setItemId(itemId);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * @return 发送报修内容
     */
    public static String sendContent(String method, String deviceId, String failureType, String failureMsg,
                                     String failureImg, String maintain, String itemId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Sends a repair report: deviceId, failure type, message and image reference, a maintain
        // value and itemId; failureImg is sent as a string exactly as the caller supplies it.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setDeviceId(deviceId);
        body.setFailureImg(failureImg);
        body.setFailureMsg(failureMsg);
        body.setFailureType(failureType);
        body.setMaintain(maintain);
        body.setItemId(itemId);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }


    /**
     * @return 获取所以正常Class
     */
    public static String get_class_Status(String method, String itemId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and itemId only.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setItemId(itemId);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }


    /**
     * 获取统计图表
     *
     * @return 指定Json
     */
    public static String get_statistics(String method, String type, String bDate, String eDate) {
//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Statistics range: bDate and eDate are passed unchanged as beginTime and endTime, with
        // type choosing the chart.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setType(type);
        body.setBeginTime(bDate);
        body.setEndTime(eDate);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * Instance method with the same body as get_statistics, so it needs a Common instance while
     * producing the same kind of payload.
     */
    public String test(String method, String type, String bDate, String eDate) {
//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setType(type);
        body.setBeginTime(bDate);
        body.setEndTime(eDate);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * 移动设备
     *
     * @return json
     */
    public static String changeCarByUser(String method, String itemId, String deviceId, String currentCar, String newCar) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Remapping: currentCar goes into the body's mark field and newCar into orderId, so the
        // server reads the move from those two fields.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setItemId(itemId);
        body.setDeviceId(deviceId);
        body.setMark(currentCar);
        body.setOrderId(newCar);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * @return 发送密码
     */
    public static String sendPwd(String method, String itemId, String pwd) {
//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // The password is hashed once with MD5 before it enters the body, and the body JSON
        // holding that hash is then hashed again inside getMd5Key for the sign.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setItemId(itemId);
        body.setManagePW(MD5Util.encrypt(pwd));
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    public static String orderRefund(String method, String orderId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and orderId; the method code passed in selects the refund action.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setOrderId(orderId);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    /**
     * Turns the server's plugin keywords into menu entries in their original order; "RENT",
     * "DEVICERENT" and "SHOP" each give one entry with a label and a drawable id stored as text,
     * and any other keyword is skipped. A null body or plugin list throws NullPointerException.
     */
    public static List<DateBean> getListFouncation(GetPostBean bean) {
        List<DateBean> datelist = new ArrayList<>();//传递的数据实体
        if (bean.getBody().getPluginList().size() >= 0) {
            for (int i = 0; i < bean.getBody().getPluginList().size(); i++) {
                DateBean dateBean = new DateBean();
                // A switch on a String compares with equals, so the match is case-sensitive:
                // "rent" produces no entry.
                switch (bean.getBody().getPluginList().get(i)) {
                    case "RENT":
                        dateBean.setKeyword(bean.getBody().getPluginList().get(i));
                        dateBean.setmFname("商品租赁");
                        dateBean.setmFsrc(String.valueOf(R.drawable.shape_radius));
                        datelist.add(dateBean);
                        break;
                    case "DEVICERENT":
                        dateBean.setKeyword(bean.getBody().getPluginList().get(i));
                        dateBean.setmFname("设备租赁");
                        dateBean.setmFsrc(String.valueOf(R.drawable.shape_radius));
                        datelist.add(dateBean);
                        break;
                    case "SHOP":
                        dateBean.setKeyword(bean.getBody().getPluginList().get(i));
                        dateBean.setmFname("shop");
                        dateBean.setmFsrc(String.valueOf(R.drawable.shape_radius));
                        datelist.add(dateBean);
                        break;
                }
            }
        }
        return datelist;
    }

    /**
     * Same mapping as getListFouncation but over the method list, with the four keywords
     * "orderList", "report", "stock" and "scan"; for the list ["scan", "x", "report"] the result
     * has two entries, scan then report.
     */
    public static List<DateBean> getMethodList(GetPostBean bean) {
        List<DateBean> datelist = new ArrayList<>();//传递的数据实体
        // The size is logged before the loop, so a null method list already throws here.
        Log.e("getMethodList", "getMethodList  " + bean.getBody().getMethodList().size());
        if (bean.getBody().getMethodList().size() >= 0) {
            for (int i = 0; i < bean.getBody().getMethodList().size(); i++) {
                DateBean dateBean = new DateBean();
                switch (bean.getBody().getMethodList().get(i)) {
                    case "orderList":
                        dateBean.setKeyword(bean.getBody().getMethodList().get(i));
                        dateBean.setmFname("订单列表");
                        dateBean.setmFsrc(String.valueOf(R.drawable.shape_radius));
                        datelist.add(dateBean);
                        break;
                    case "report":
                        dateBean.setKeyword(bean.getBody().getMethodList().get(i));
                        dateBean.setmFname("统计报表");
                        dateBean.setmFsrc(String.valueOf(R.drawable.shape_radius));
                        datelist.add(dateBean);
                        break;
                    case "stock":
                        dateBean.setKeyword(bean.getBody().getMethodList().get(i));
                        dateBean.setmFname("库存查询");
                        dateBean.setmFsrc(String.valueOf(R.drawable.shape_radius));
                        datelist.add(dateBean);
                        break;
                    case "scan":
                        dateBean.setKeyword(bean.getBody().getMethodList().get(i));
                        dateBean.setmFname("订单扫码");
                        dateBean.setmFsrc(String.valueOf(R.drawable.shape_radius));
                        datelist.add(dateBean);
                        break;
                }
            }
        }
        return datelist;
    }

    /**
     * @return 商品租赁扫码接口(wxQr)
     */
    public static String get_scan_code(String method, String wxQr, String itemId) {
        //获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Scan request carrying the wxQr value read from a code and itemId, with the usual token
        // and head.
        CarPostBean bean = new CarPostBean();//传递的数据
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);
        head.setDevice(mDevice);
        head.setDate(getDateString());
        head.setVersion(mVersion);

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);
        body.setWxQr(wxQr);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);
        gson.toJson(bean, CarPostBean.class);
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 商品租赁参数接口
     */
    public static String get_upload_code(String method, String upcode, String btcmd, String itemId, String deviceId) {
        //获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Remapping: upcode goes into the body's result field and btcmd into btCmd, alongside
        // deviceId and itemId.
        CarPostBean bean = new CarPostBean();//传递的数据
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);
        head.setDevice(mDevice);
        head.setDate(getDateString());
        head.setVersion(mVersion);

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);
        body.setDeviceId(deviceId);
        body.setResult(upcode);
        body.setbtCmd(btcmd);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);
        gson.toJson(bean, CarPostBean.class);
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 设备获取
     */
    public static String get_deviceID_scan_code(String method, String deviceId, String itemId) {
        //获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token, deviceId and itemId.
        CarPostBean bean = new CarPostBean();//传递的数据
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);
        head.setDevice(mDevice);
        head.setDate(getDateString());
        head.setVersion(mVersion);
        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);
        body.setDeviceId(deviceId);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);
        gson.toJson(bean, CarPostBean.class);
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 安装获取
     */
    public static String get_device_list_by_status(String method, String itemId, String deviceId, String status) {
        //获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token, deviceId, status and itemId, filtering devices by status.
        CarPostBean bean = new CarPostBean();//传递的数据
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);
        head.setDevice(mDevice);
        head.setDate(getDateString());
        head.setVersion(mVersion);
        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setDeviceId(deviceId);
        body.setStatus(status);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);
        gson.toJson(bean, CarPostBean.class);
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 报修获取
     */
    public static String get_device_list_by_faulttDeal(String method, String itemId) {
        //获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and itemId only.
        CarPostBean bean = new CarPostBean();//传递的数据
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);
        head.setDevice(mDevice);
        head.setDate(getDateString());
        head.setVersion(mVersion);
        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);
        gson.toJson(bean, CarPostBean.class);
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 维修详情ById
     */
    public static String get_faultInfo_by_faultId(String method, String faultId) {
        //获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and faultId; there is no itemId, so the fault id alone identifies the
        // record.
        CarPostBean bean = new CarPostBean();//传递的数据
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);
        head.setDevice(mDevice);
        head.setDate(getDateString());
        head.setVersion(mVersion);

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);
        body.setFaultId(faultId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }


    /**
     * @return 设备列表
     */
    public static String get_devicerentDeviceStatus(String method, String itemId, String typeId, int page, int num, String beginTime, String endTime, String deviceId, String queryTime) {


        //获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // page and num arrive as ints and are turned into decimal strings: page 2 and num 20 are
        // sent as "2" and "20".
        CarPostBean bean = new CarPostBean();//传递的数据
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);
        head.setDevice(mDevice);
        head.setDate(getDateString());
        head.setVersion(mVersion);
        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);
        body.setItemId(itemId);
        body.setBeginTime(beginTime);
        body.setEndTime(endTime);
        body.setDeviceId(deviceId);
        body.setTypeId(typeId);
        body.setPage(String.valueOf(page));
        body.setNum(String.valueOf(num));
        // queryTime is sent unchanged next to the begin and end times.
        body.setQueryTime(queryTime);
        bean.setHead(head);
        bean.setBody(body);
        gson.toJson(bean, CarPostBean.class);
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }

    /**
     * @return 维修 deal
     */
    public static String dealMaintain(String method, String itemId, String deviceId, String status) {
        //获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Remapping: the status argument goes into the body's type field, not status.
        CarPostBean bean = new CarPostBean();//传递的数据
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);
        head.setDevice(mDevice);
        head.setDate(getDateString());
        head.setVersion(mVersion);

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);
        body.setDeviceId(deviceId);
        body.setType(status);
        body.setItemId(itemId);

        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);

        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }


    public static String get_lat_lon_list(String method, String itemId) {
        //获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and itemId only.
        CarPostBean bean = new CarPostBean();//传递的数据
        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);
        head.setDevice(mDevice);
        head.setDate(getDateString());
        head.setVersion(mVersion);

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, CarPostBean.class);

        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, CarPostBean.class);
    }


    /**
     * Only the Volley subtypes listed get a toast; a plain VolleyError or any other type is logged
     * and otherwise ignored. NoConnectionError is a subclass of NetworkError in Volley, so both
     * cases give the same message.
     */
    public static void handlerErrorMessage(Activity mActivity, VolleyError error) {
        Log.e("error-my", "my error" + error);
        if (error instanceof NoConnectionError || error instanceof NetworkError) {//网络链接异常
            Common.showToast(mActivity, "网络链接异常");
        } else if (error instanceof TimeoutError) {//连接超时
            Common.showToast(mActivity, "连接超时");
        } else if (error instanceof AuthFailureError) {//身份验证失败
            Common.showToast(mActivity, "身份验证失败！");
        } else if (error instanceof ParseError) {//解析错误
            Common.showToast(mActivity, "解析错误！");
        } else if (error instanceof ServerError) {//服务器响应错误
            Common.showToast(mActivity, "服务器响应错误！");
        }
    }

    /**
     * Concatenating with "" turns a null message into the text "null" instead of throwing, so a
     * toast is still shown.
     */
    public static void handlerErrorMessage(Activity mActivity, String error) {
        Common.showToast(mActivity, error + "");
    }

    /**
     * Checks isFinishing first so no toast is created for an activity that is closing; a null
     * activity throws NullPointerException here.
     */
    private static void showToast(Activity mActivity, String msg) {
        if (!mActivity.isFinishing()) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }


    //操作中心 数据


    public static String set_payin_or_payout(String method, String itemId, String orderId, String type, String compensation, String mark) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Same fields as set_Order_Modify_Value, but the arguments keep their own names:
        // compensation and mark are set directly.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setItemId(itemId);//itemid
        body.setOrderId(orderId);
        body.setType(type);
        body.setCompensation(compensation);
        body.setMark(mark);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }


    public static String account_Order_by_id(String method, String orderId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and orderId; the method code passed in selects the settlement action.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setOrderId(orderId);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }


    public static String order_Refund_by_id(String method, String orderId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Same body as orderRefund; only the method argument differs between the two.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setOrderId(orderId);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }


    public static String active_order_by_oid(String method, String orderId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Same body as get_active_by_oid; the method argument tells the server which activation to
        // perform.
        CarPostBean car_bean = new CarPostBean();//传递的数据实体

        CarPostBean.Head head = new CarPostBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        CarPostBean.Body body = new CarPostBean.Body();
        body.setToken(token);//Token
        body.setOrderId(orderId);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, CarPostBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, CarPostBean.class);
    }

    public static String user_Change_Password(String method, String oldpwd, String newpwd) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Switches to PostUserSetBean, signed through its own getMd5Key overload; old and new
        // passwords are sent as given, with no hashing, unlike sendPwd.
        PostUserSetBean car_bean = new PostUserSetBean();//传递的数据实体

        PostUserSetBean.Head head = new PostUserSetBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        PostUserSetBean.Body body = new PostUserSetBean.Body();
        body.setToken(token);//Token
        body.setNewPw(newpwd);
        body.setOldPw(oldpwd);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, PostUserSetBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, PostUserSetBean.class);
    }

    public static String user_change_phone(String method, String phone, String code) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token, the new phone and the verification code.
        PostUserSetBean car_bean = new PostUserSetBean();//传递的数据实体

        PostUserSetBean.Head head = new PostUserSetBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        PostUserSetBean.Body body = new PostUserSetBean.Body();
        body.setToken(token);//Token
        body.setPhone(phone);
        body.setCode(code);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, PostUserSetBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, PostUserSetBean.class);
    }

    public static String user_get_code(String method, String phone) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and phone, the number a verification code is requested for.
        PostUserSetBean car_bean = new PostUserSetBean();//传递的数据实体

        PostUserSetBean.Head head = new PostUserSetBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        PostUserSetBean.Body body = new PostUserSetBean.Body();
        body.setToken(token);//Token
        body.setPhone(phone);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, PostUserSetBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, PostUserSetBean.class);
    }

    public static String accountCheck(String method, String code) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body holds token and a verification code.
        PostUserSetBean car_bean = new PostUserSetBean();//传递的数据实体

        PostUserSetBean.Head head = new PostUserSetBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        PostUserSetBean.Body body = new PostUserSetBean.Body();
        body.setToken(token);//Token
        body.setCode(code);
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, PostUserSetBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, PostUserSetBean.class);
    }

    public static String user_logout(String method) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // Body carries only the token, so the server can end the session tied to it.
        PostUserSetBean car_bean = new PostUserSetBean();//传递的数据实体

        PostUserSetBean.Head head = new PostUserSetBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        PostUserSetBean.Body body = new PostUserSetBean.Body();
        body.setToken(token);//Token
        car_bean.setHead(head);
        car_bean.setBody(body);

        gson.toJson(car_bean, PostUserSetBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        car_bean.setSign(getMd5Key(car_bean));
        return gson.toJson(car_bean, PostUserSetBean.class);
    }


    public static String getFence(String method, String zoneId, String itemId) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        // PostUserSetBean request scoped by zoneId and itemId, signed like the other account
        // requests.
        PostUserSetBean bean = new PostUserSetBean();//传递的数据实体

        PostUserSetBean.Head head = new PostUserSetBean.Head();
        head.setMethod(method);//设置接口method

        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        PostUserSetBean.Body body = new PostUserSetBean.Body();
        body.setToken(token);//Token
        body.setZoneId(zoneId);
        body.setItemId(itemId);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, PostUserSetBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, PostUserSetBean.class);
    }

    /**
     * Paging and filter values arrive as strings and are copied one to one, with EndTime going
     * into endTime; any left null are omitted from both the JSON and the sign.
     */
    public static String getFenceAlarm(String method, String itemId, String queryTime,
                                       String page, String num, String level,
                                       String deviceId, String beginTime, String EndTime) {

//获取Token
        String token = CONFIG.getString("token");
        /***************参数转Json格式模块化***************/
        Gson gson = new GsonBuilder().create();
        PostUserSetBean bean = new PostUserSetBean();//传递的数据实体

        PostUserSetBean.Head head = new PostUserSetBean.Head();
        head.setMethod(method);//设置接口method
        head.setDevice(mDevice);//设置Head中的mDevice
        head.setDate(getDateString());//设置时间
        head.setVersion(mVersion);//设置版本

        PostUserSetBean.Body body = new PostUserSetBean.Body();
        body.setToken(token);//Token
        body.setItemId(itemId);
        body.setQueryTime(queryTime);
        body.setPage(page);
        body.setNum(num);
        body.setLevel(level);
        body.setDeviceId(deviceId);
        body.setBeginTime(beginTime);
        body.setEndTime(EndTime);
        bean.setHead(head);
        bean.setBody(body);

        gson.toJson(bean, PostUserSetBean.class);
//传递json格式
        /***************参数转Json格式模块化***************/
        //加密
        bean.setSign(getMd5Key(bean));
        return gson.toJson(bean, PostUserSetBean.class);
    }

}
