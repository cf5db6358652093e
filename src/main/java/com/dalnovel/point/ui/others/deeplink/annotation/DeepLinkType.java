package com.dalnovel.point.ui.others.deeplink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 深度链接类型注解
 * <p>
 * 标注于方法上
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DeepLinkType {

    /**
     * 标注值与深度链接的host一致
     */
    String value() default "";

}
