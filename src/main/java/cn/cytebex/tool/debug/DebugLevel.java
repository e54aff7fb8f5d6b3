package cn.cytebex.tool.debug;

/**
 * 该枚举类为输出的重要性等级 <b>(important)</b>
 *
 */
public enum DebugLevel
{
    /**
     * 前端数据用, v以上级别的输出
     */
    FRONT,

    /**
     * 服务器数据用, v以上级别的输出
     */
    SERVER,

    /**
     * 普通调试数据用, v以上级别的输出
     */
    NORMAL_DEBUG,

    /**
     * 个人测试数据用, v以上级别的输出
     */
    TEST_PERSON,

    /**
     * 最小阶段测试数据用, d以上级别的输出
     */
    TEST_MIN,

    /**
     * 大量测试数据用, w以上级别的输出
     */
    TEST_MASS,

    /**
     * 预发布阶段, 不输出任何级别
     */
    RELEASE_PRE,

    /**
     * 发布阶段, 不输出任何级别
     */
    RELEASE,
}
