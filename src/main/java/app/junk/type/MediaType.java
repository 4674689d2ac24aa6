package app.junk.type;

/**
 * 媒体内容类型
 */
public enum MediaType {
    /**
     * 图片
     */
    PHOTO,
    /**
     * 音频
     */
    AUDIO,
    /**
     * 视频
     */
    VIDEO,
    /**
     * 文档
     */
    DOC
}
