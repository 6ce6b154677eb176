package xyz.calretra.common.v2.model.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * json 基本类型解析
 */
@Documented
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonParseNode {

    /**
     * json key
     */
    String key();

    /**
     * 默认值 当key对应值不存在时，赋值默认值 （在json解析过程中有用）
     */
    String defValue() default "";
}
