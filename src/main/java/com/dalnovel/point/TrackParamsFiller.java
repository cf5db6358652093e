package com.dalnovel.point;

/**
 * Lets a component add its own tracking parameters to a shared builder.
 */
public interface TrackParamsFiller {
    /**
     * 填充监控业务专属埋点参数
     *
     * @param builder 参数构建器
     */
    void fillTrackParams(TrackParamsBuilder builder);
}
