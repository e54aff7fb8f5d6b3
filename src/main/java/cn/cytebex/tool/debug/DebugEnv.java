package cn.cytebex.tool.debug;

/**
 * 该枚举类主要定义程序所要运行的环境, 从而应该进行的一些处理，以及是否进行某一处理 <b>(important)</b>
 *
 */
public enum DebugEnv
{
    /**
     * 在开发机上运行，输出到LogCat并可显示Toast和Dialog。
     */
    DEVELOPER,

    /**
     * java类测试，输出到System.out。
     */
    JAVA_TEST,

    /**
     * 阶段性测试, 输出到LogCat。
     */
    TEST_PROF,

    /**
     * 输出到文件。
     */
    TESE_PART,

    /**
     * 用户环境, 不输出。
     */
    USER,
}
