package com.belneno.procuratorate.bean;

import java.io.Serializable;

/**
 * Profile of a QQ or WeChat sign-in, kept until the account is bound to a phone. It travels to
 * the bind screen in an intent, hence Serializable.
 */
public class ThirdPartyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 1 = QQ, 2 = WeChat.
     */
    private int registerType;
    /**
     * The platform's openid, sent as thirdCode.
     */
    private String account;
    private String nickName;
    /**
     * Head image URL of the platform profile.
     */
    private String avatar;

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "ThirdPartyBean{" +
                "registerType=" + registerType +
                ", account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
