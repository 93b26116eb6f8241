package com.belneno.procuratorate.bean;

/**
 * One banner picture per DataBean; pictureUrlVal is the image URL shown in the banner.
 */
public class HomeBannerBean {

    public static class DataBean {

        private String pictureUrlVal;

        public String getPictureUrlVal() {
            return pictureUrlVal;
        }

        public void setPictureUrlVal(String pictureUrlVal) {
            this.pictureUrlVal = pictureUrlVal;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "pictureUrlVal='" + pictureUrlVal + '\'' +
                    '}';
        }
    }
}
