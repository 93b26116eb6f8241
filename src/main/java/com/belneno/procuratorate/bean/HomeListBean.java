package com.belneno.procuratorate.bean;

/**
 * Reply of the home list request (HomeContact). The home page shows no fields of it.
 */
public class HomeListBean extends BaseBean<HomeListBean.DataBean> {

    public static class DataBean {

    }
}
