package com.dalnovel.point;

/**
 * 检查参数对象的条件的功能接口。
 *
 * @param <T1> 第一个值的类型
 * @param <T2> 第二个值的类型
 */
public interface BiPredicate<T1, T2> {

    /**
     * 测试给定的输入值是否通过此断言。
     *
     * @param t1 第一个输入参数
     * @param t2 第二个输入参数
     * @return如果输入参数与断言匹配，则为true;否则，为false。
     *
     */
    boolean check(T1 t1, T2 t2) throws Exception;
}
