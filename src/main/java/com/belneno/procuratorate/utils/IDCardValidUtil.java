/*
 * Checks an 18-character identity number by its check character and reads the sex digit from it;
 * main runs both on a sample number.
 */
package com.belneno.procuratorate.utils;

public class IDCardValidUtil {

    /**
     * Weights for the first 17 digits by position. The weighted sum mod 11 indexes parity to get
     * the required last character.
     */
    private static int factor[] = new int[] { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7,
            9, 10, 5, 8, 4, 2 };
    private static String parity[] = new String[] { "1", "0", "X", "9", "8",
            "7", "6", "5", "4", "3", "2" };

    /**
     * 身份证验证
     * @param IDStr
     * @return
     */
    public static boolean isValidIDCard(String IDStr) {
        if (IDStr != null && !"".equals(IDStr)) {
            if (IDStr.length() != 18) {
                return false;
            }
            try {
                Long.parseLong(IDStr.substring(0, 17));
            } catch (NumberFormatException e) {
                return false;
            }
            // parseLong takes a leading sign, which the per-digit parse below cannot.
            if (!Character.isDigit(IDStr.charAt(0))) {
                return false;
            }
            int iSum = 0;
            // For the sample in main the weighted sum is 126, and 126 % 11 = 5, so the last
            // character must be parity[5], "7", which it is.
            for (int i = 0; i < 17; ++i) {
                iSum += factor[i] * Integer.parseInt(IDStr.substring(i, i + 1));
            }
            int index = iSum % 11;

            String last = IDStr.substring(17, 18);
            // equalsIgnoreCase lets a lowercase x match "X".
            if (parity[index].equalsIgnoreCase(last)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 身份证性别判断
     *
     * @param IDStr
     * @return
     */
    public static boolean isMale(String IDStr) {
        // An odd 17th digit gives true. It needs at least 17 characters with a digit at that
        // place, or it throws. The sample's 3 gives true.
        return Integer.parseInt(IDStr.substring(16, 17)) % 2 == 1 ? true : false;
    }

    public static void main(String[] args) {
        boolean a = IDCardValidUtil.isValidIDCard("110101199001011237");
        System.out.println(a ? "身份证号合法" : "身份证号非法");

        if (a) {
            boolean b = IDCardValidUtil.isMale("110101199001011237");
            System.out.println(b ? "男" : "女");
        }

    }
}
