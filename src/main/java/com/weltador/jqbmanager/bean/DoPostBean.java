/*
 * Pairs a head and a body whose types are nested in PostBean; both stay null until filled from
 * outside.
 */
package com.weltador.jqbmanager.bean;

public class DoPostBean {

    private PostBean.Head head;
    private PostBean.Body body;

    public PostBean.Head getHead() {
        return head;
    }

    public PostBean.Body getBody() {
        return body;
    }
}
