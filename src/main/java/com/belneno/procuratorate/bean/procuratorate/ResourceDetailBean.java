/*
 * Reuses ResourceBean.DataBean as BaseBean's type argument for a single resource, adding no
 * members.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.belneno.procuratorate.bean.BaseBean;

public class ResourceDetailBean extends BaseBean<ResourceBean.DataBean> {

}
