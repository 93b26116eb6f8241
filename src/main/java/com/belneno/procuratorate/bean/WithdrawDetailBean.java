/*
 * Holds an envelope with a code, a message and a nested DataBean for one withdrawal record. The
 * record's times, names and price are Strings and its status and type are ints. Getters and
 * setters copy values straight through, so any date or number handling happens in the calling
 * code.
 */
package com.belneno.procuratorate.bean;

public class WithdrawDetailBean {

    private int code;
    private String message;
    /**
     * Null until setData runs, so reading the record through getData on an empty envelope needs a
     * null check.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String createTime;
        private String wxName;
        private String zhbName;
        /**
         * Defaults to 0 when never set, and this class gives no meaning to particular values.
         */
        private int status;

        public String getEstimatedTime() {
            return estimatedTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getZhbName() {
            return zhbName;
        }

        /**
         * Price is text, so it keeps whatever formatting it was given, and comparing or adding
         * amounts requires the caller to parse it first.
         */
        public String getPrice() {
            return price;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public int getType() {
            return type;
        }

        public String getWxName() {
            return wxName;
        }

        public int getStatus() {
            return status;
        }

        /**
         * These fields are declared after the getters that read them, which Java allows inside a
         * class body. They still start as null or 0.
         */
        private String price;
        private String estimatedTime;
        private String successTime;
        private int type;

        public void setEstimatedTime(String estimatedTime) {
            this.estimatedTime = estimatedTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setZhbName(String zhbName) {
            this.zhbName = zhbName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSuccessTime(String successTime) {
            this.successTime = successTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWxName(String wxName) {
            this.wxName = wxName;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
