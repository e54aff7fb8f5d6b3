package cn.cytebex.tool.debug;

/**
 * Toast和Dialog显示的接口
 *
 * 该调用默认采用Toast.LENGTH_SHORT
 *
 */
public interface ShowInterface
{
    /**
     * 显示toast短文本 默认不输出
     * 
     * @param msg
     */
    public void showToast(String msg);

    /**
     * 显示toast指定时间文本 默认不输出
     * 
     * @param msg
     * @param time
     */
    public void showToast(String msg, int time);

    /**
     * 显示toast短文本 默认不输出
     * 
     * @param flag
     * @param msg
     */
    public void showToast(boolean flag, String msg);

    /**
     * 显示toast指定时间文本 默认不输出
     * 
     * @param msg
     * @param time
     * @param flag
     */
    public void showToast(boolean flag, String msg, int time);

    /**
     * 显示一个Dialog 默认不输出
     * 
     * @param msg
     */
    public void showDialog(String msg);

    /**
     * 显示一个Dialog 默认不输出
     * 
     * @param flag
     * @param msg
     */
    public void showDialog(boolean flag, String msg);

    /**
     * 显示一个附带标题的Dialog
     * 
     * @param title
     *            标题
     * @param msg
     *            内容
     */
    public void showDialog(String title, String msg);

    /**
     * 显示一个附带标题的Dialog
     * 
     * @param flag
     *            是否可以输出
     * @param title
     *            标题
     * @param msg
     *            内容
     */
    public void showDialog(boolean flag, String title, String msg);
}
