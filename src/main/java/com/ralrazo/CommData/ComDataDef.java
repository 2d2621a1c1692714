/*
 * Holds constants only, in two nested holders: database file names with their version and type
 * codes, and lookup tables of almanac text whose positions line up with each other. Nothing is
 * computed or changed at run time. The arrays are final references, but their elements can still
 * be written, and every reader shares the same array, so callers must treat them as read-only.
 */
package com.ralrazo.CommData;

/**
 * 功能：通用数据处理定义
 */
public class ComDataDef {
    /**
     * Describes two databases, the custom result one and the user one, each with a file name, a
     * version and a type code; only the custom one also has a separate name without the file
     * extension.
     */
    public static final class DbInfo {

        public static final String R_DB_CUSTOM = "CustomResult.db";
        public static final String R_DB_CUSTOM_NAME = "CustomResult";
        public static final int R_DB_CUSTOM_VERSION = 34;
        public static final int R_DB_CUSTOM_TYPE = 1;

        public static final String R_DB_USER = "User.db";
        /**
         * These are written in hex but are plain ints: 0x43 is 67 in decimal and 0x2 is 2.
         */
        public static final int R_DB_USER_VERSION = 0x43;
        public static final int R_DB_USER_TYPE = 0x2;
    }

    public static final class CoustomData {
        public static final String LOCATION_CITY = "000000000";

        /**
         * Twelve entries in the order of the inline labels. Entries i and i+6 carry the same
         * parenthesised suffix, for example index 0 and 6, or 5 and 11, so a suffix names a pair
         * rather than a single sign.
         */
        public static final String[] TwelveClash = {
            /*zi*/"\u51b2\u9f20" + "(\u5b50\u5348\u76f8\u51b2)",
            /*chou*/"\u51b2\u725b" + "(\u4e11\u672a\u76f8\u51b2)",
            /*yin*/"\u51b2\u864e" + "(\u5bc5\u7533\u76f8\u51b2)",
            /*mao*/"\u51b2\u5154" + "(\u536f\u9149\u76f8\u51b2)",
            /*chen*/"\u51b2\u9f99" + "(\u8fb0\u620c\u76f8\u51b2)",
            /*si*/"\u51b2\u86c7" + "(\u5df3\u4ea5\u76f8\u51b2)",
            /*wu*/"\u51b2\u9a6c" + "(\u5b50\u5348\u76f8\u51b2)",
            /*wei*/"\u51b2\u7f8a" + "(\u4e11\u672a\u76f8\u51b2)",
            /*shen*/"\u51b2\u7334" + "(\u5bc5\u7533\u76f8\u51b2)",
            /*you*/"\u51b2\u9e21" + "(\u536f\u9149\u76f8\u51b2)",
            /*xu*/"\u51b2\u72d7" + "(\u8fb0\u620c\u76f8\u51b2)",
            /*hai*/"\u51b2\u732a" + "(\u5df3\u4ea5\u76f8\u51b2)"
        };

        /**
         * Twelve names in the same order as TwelveClash, so one index selects matching entries in
         * both arrays.
         */
        public static final String[] SHEXIAO = {
            "\u9f20", "\u725b", "\u864e", "\u5154", "\u9f99", "\u86c7",
            "\u9a6c", "\u7f8a", "\u7334", "\u9e21", "\u72d7", "\u732a"};

        public static final String[] HL_TITLE_LIST = {"\u5b9c", "\u5fcc", "\u51b2", "\u751f\u8096", "\u8282\u6c14", "\u5468\u6570",
            "\u8282\u65e5", "\u80ce\u795e\u5360\u65b9", "\u5f6d\u7956\u767e\u5fcc", "\u5409\u795e\u5b9c\u8d8b",
            "\u51f6\u795e\u5b9c\u5fcc", "\u8bf8\u795e\u65b9\u4f4d", "\u65f6\u8fb0\u5409\u51f6", "\u4e8c\u5341\u516b\u5bbf", "\u5efa\u9664\u5341\u4e8c\u795e"};
        /**
         * Runs parallel to HL_TITLE_LIST: both have 15 entries, and the value at position i
         * belongs to title i. Values are not unique, since the first two are both 0. The
         * week-number slot holds -1, the only negative value, so any code that uses these values
         * as array indices must handle it.
         */
        public static final int[] HL_TYPE_INDEX = {
            0,//宜
            0,//忌
            4,//冲
            6,//生肖
            7,//节气
            -1,//周数
            9,//节日
            8,//胎神占方
            5,//彭祖百忌
            3,//吉神宜趋
            2,//凶神宜忌
            10,//诸神方位
            13,//时辰吉凶
            11,//二十八宿
            12,//建除十二神
        };
    }
}
