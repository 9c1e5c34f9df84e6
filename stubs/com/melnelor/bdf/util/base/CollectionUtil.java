/*
 * 替身: 代替维护方自己的工具库 com.melnelor.bdf.util.base.CollectionUtil, 没有仓库提供它,
 * 这里只写 RuleUtil 调用的方法.
 */
package com.melnelor.bdf.util.base;

import java.util.Collection;

/**
 * 集合工具
 */
public class CollectionUtil {
    /**
     * null 或空集合时为 true
     */
    public static boolean isEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }
}
