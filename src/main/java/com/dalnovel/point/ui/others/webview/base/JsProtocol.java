package com.dalnovel.point.ui.others.webview.base;

import com.dalnovel.point.ui.others.webview.processor.DefaultProcessor;
import com.dalnovel.point.ui.others.webview.processor.JsProcessor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JS 协议自动收集入口
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsProtocol {
    /**
     * Host + Path
     */
    String name() default "";

    /**
     * JsProcessor 实现类
     */
    Class<? extends JsProcessor> value() default DefaultProcessor.class;
}
