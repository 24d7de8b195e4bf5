package com.weltador.jqbmanager.bean;

public class DoPostBean {

    private PostBean.Head head;
    private PostBean.Body body;

    public PostBean.Head getHead() {
        return head;
    }

    public void setHead(PostBean.Head head) {
        this.head = head;
    }

    public PostBean.Body getBody() {
        return body;
    }

    public void setBody(PostBean.Body body) {
        this.body = body;
    }
}
