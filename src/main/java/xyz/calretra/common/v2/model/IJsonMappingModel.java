package xyz.calretra.common.v2.model;

/**
 * json 映射顶级类
 */
public interface IJsonMappingModel {

    /**
     * 将类转换为json字符串
     */
    String toJsonString();
}
