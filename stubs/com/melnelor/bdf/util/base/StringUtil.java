/*
 * 替身: 代替维护方自己的工具库 com.melnelor.bdf.util.base.StringUtil, 没有仓库提供它,
 * 这里只写 RuleUtil 调用的方法.
 */
package com.melnelor.bdf.util.base;

/**
 * 字符串工具
 */
public class StringUtil {
    /**
     * null 或空串时为 true
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
