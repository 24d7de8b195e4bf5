/*
 * Mutable data holder for three strings, keyword, mFname and mFsrc, each with a plain getter and
 * setter and no validation.
 */
package com.weltador.jqbmanager.bean;

public class DateBean {
    private String keyword;
    private String mFname;
    private String  mFsrc;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The accessors keep the m prefix, as in getmFname and setmFname.
     */
    public String getmFname() {
        return mFname;
    }

    public void setmFname(String mFname) {
        this.mFname = mFname;
    }

    public String getmFsrc() {
        return mFsrc;
    }

    public void setmFsrc(String mFsrc) {
        this.mFsrc = mFsrc;
    }
}
