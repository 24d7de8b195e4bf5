package com.weltador.jqbmanager.shared_electric_car.service;

//定时器服务
public interface OnTimerServiceListener {
    //获取数据

    void getData();
}
