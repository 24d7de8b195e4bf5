/*
 * Declares the five check-in requests. Each sends an item id and reports a parsed reply to the
 * given CallBack. workOn and workOut also carry the three device counts, workList a month filter
 * and workCheck a type.
 */
package com.weltador.jqbmanager.work;

import android.app.Activity;

import com.weltador.jqbmanager.base.CallBack;

public interface WorkModel {
    void workOn(Activity mContext,String id,String status,String countnum,String usecountnum,String questioncountnum, CallBack listener) ;
    void workOut(Activity mContext,String id,String status,String countnum,String usecountnum,String questioncountnum, CallBack listener) ;
    void workMonth(Activity mContext,String id, CallBack listener);
    void workList(Activity mContext,String id,String month, CallBack listener);
    void workCheck(Activity mContext,String id,String type, CallBack listener);
}
