/*
 * Parameterizes BaseBean with the nested DataBean, which holds an agreement's int id, its text
 * content and an int type. Its only behaviour beyond plain accessors is toString.
 */
package com.belneno.procuratorate.bean.procuratorate;

import com.belneno.procuratorate.bean.BaseBean;

public class AgreementBean extends BaseBean<AgreementBean.DataBean> {

    public static class DataBean {

        private int agreementId;
        private String agreementContent;
        private int agreementType;

        public int getAgreementId() {
            return agreementId;
        }

        public String getAgreementContent() {
            return agreementContent;
        }

        public int getAgreementType() {
            return agreementType;
        }

        public void setAgreementId(int agreementId) {
            this.agreementId = agreementId;
        }

        public void setAgreementContent(String agreementContent) {
            this.agreementContent = agreementContent;
        }

        public void setAgreementType(int agreementType) {
            this.agreementType = agreementType;
        }

        @Override
        public String toString() {
            // Prints agreementContent in full inside single quotes, so a long agreement text makes
            // the string just as long.
            return "DataBean{" +
                    "agreementId=" + agreementId +
                    ", agreementContent='" + agreementContent + '\'' +
                    ", agreementType=" + agreementType +
                    '}';
        }
    }

}
