package cn.cytebex.tool.debug;

/**
 * empty implements<br/>
 * 
 * Use to ShowInterface's type instance
 *
 */
public class NullShow implements ShowInterface
{

	/**
	 * Every method ignores its arguments. All environments except DEVELOPER get this, so callers
	 * can show messages without checking for a context.
	 */
	public void showToast(String msg)
	{
        // DoNothing
	}

	public void showToast(String msg, int time)
	{
        // DoNothing
	}

	public void showToast(boolean flag, String msg)
	{
        // DoNothing
	}

	public void showToast(boolean flag, String msg, int time)
	{
        // DoNothing
	}

	public void showDialog(String msg)
	{
        // DoNothing
	}

	public void showDialog(boolean flag, String msg)
	{
        // DoNothing
	}

	public void showDialog(String title, String msg)
	{
        // DoNothing
	}

	public void showDialog(boolean flag, String title, String msg)
	{
        // DoNothing
	}

}
