package com.melnelor.dasc.http.common;

/**
 * 三个参数的动作, 重写时以 (规则名, 旧值, 新值) 调用
 */
@FunctionalInterface
public interface TriConsumer<A, B, C> {
    void accept(A a, B b, C c);
}
