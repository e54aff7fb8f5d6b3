package cn.cytebex.tool.debug;

/**
 * Debug总环境设置, 根据不同的阶段application来进行不同的环境设置
 * 
 */
public class DebugState
{
    /**
     * 是否进行安全加密
     */
    public static final boolean IS_ENCRYPT = false;
    /**
     * All switches here are compile-time constants, so code guarded by a false one, such as
     * SHOW_TOAST in DebugShow, is compiled out.
     */
    public static final boolean OUT_DEBUG = false;
    /**
     * 是否运行时debug
     */
    public static final boolean IS_DEBUG = false;

    /**
     * 所有信息的日志信息前缀，表明是哪个作者的信息。
     */
    public static final String LOG_PREFIX = "authorAcme, ";

    /**
     * show Toast 是否可输出
     */
    public static final boolean SHOW_TOAST = false;
    /**
     * show Dialog 是否可输出
     */
    public static final boolean SHOW_DIALOG = false;

    /**
     * 目前输出的重要性等级 <b>(important)</b>
     */
    public static final DebugLevel LEVEL = DebugLevel.RELEASE;
    /**
     * 该枚举类主要定义程序所要运行的环境, 从而应该进行的一些处理，以及是否进行某一处理 <b>(important)</b>
     */
    public static final DebugEnv ENV = DebugEnv.USER;
}
