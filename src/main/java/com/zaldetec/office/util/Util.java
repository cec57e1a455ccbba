/*
 * Small static helpers: null-safe string and default values, a loop that follows a chain of
 * values, and byte-count formatting.
 */
package com.zaldetec.office.util;

public class Util
{
    public static String toString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    public static <T> T def(T obj, T defValue) {
        return obj != null ? obj : defValue;
    }

    /**
     * Starts at root and keeps replacing the value with the handler's result while it is non-null
     * and judge accepts it. A handler ends the loop by returning null.
     */
    public static <T> void incursive(T root, Method.Func1<T, Boolean> judge, Method.Func1<T, T> handler) {
        T tmpT= root;

        while (tmpT!=null && judge.invoke(tmpT))
        {
            tmpT=handler.invoke(tmpT);
        }
    }

    /**
     * Divides by the largest unit reached. Example: 1536 is at least 1024, so it becomes 1536 /
     * 1024 = "1.50 K". Formatting uses the default locale's decimal separator.
     */
    public static String FormatFileSize(float filesize) {
        String fileSizeString;
        if (filesize >= 1024*1024*1024) {
            fileSizeString = String.format("%.2f G", (double) filesize / (1024*1024*1024));
        } else if (filesize >= 1024*1024) {
            fileSizeString = String.format("%.2f M", (double) filesize / (1024*1024));
        } else if (filesize >= 1024) {
            fileSizeString = String.format("%.2f K", (double) filesize / (1024));
        } else {
            fileSizeString = String.format("%.2f b", filesize);
        }
        return fileSizeString;
    }

}
