/*
 * Generic callback that delivers a result of type T together with an error string.
 */
package com.weltador.jqbmanager.base;

/**
 * 回调接口
 */
public interface CallBack<T> {
    void run(T result, String error);
}
