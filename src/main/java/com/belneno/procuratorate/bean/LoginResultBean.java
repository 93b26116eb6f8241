package com.belneno.procuratorate.bean;

import com.tencent.common.bean.UserInfoResultBean;

/**
 * Reply of the user, administrator and third-party logins. result is the logged-in account: the
 * user fields (userId ...) for a user, the admin fields (adminId ...) for an administrator.
 * Code 4002 means the third-party account is not bound to a phone yet.
 */
public class LoginResultBean extends BaseBean<UserInfoResultBean.UserInfoBean> {

}
