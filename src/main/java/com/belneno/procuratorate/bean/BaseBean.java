package com.belneno.procuratorate.bean;

/**
 * Envelope of every reply: {"code": int, "msg": String, "result": T}.
 * A call succeeded only when code is 200. Typed beans bind T through their superclass
 * (e.g. AgreementBean extends BaseBean<AgreementBean.DataBean>), so fastjson can resolve result;
 * parsed as the raw BaseBean, result is a JSONObject or JSONArray.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    /**
     * Null when the server sends no payload, so callers check it before use.
     */
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }
}
