/*
 * Shows debug messages as Android Toasts or as dialogs with a single OK button. Every public
 * method passes three gates in order: the compile-time switch in DebugState (SHOW_TOAST or
 * SHOW_DIALOG), then the caller's flag where an overload takes one, then ctxFlag. ctxFlag is set
 * only when the constructor got a non-null Context. With SHOW_TOAST and SHOW_DIALOG both false as
 * DebugState stands, every call returns without showing anything.
 */
package cn.cytebex.tool.debug;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class DebugShow implements ShowInterface
{

	/**
	 * DebugToast 初始化传递的context是否为null，即是否可以使用Toast显示 true为拥有context真是可以
	 */
	private boolean ctxFlag = false;
	/**
	 * 保存的上下文
	 */
	private Context context = null;

	/**
	 * A null context leaves ctxFlag false, so this instance ignores every call instead of failing
	 * later inside Toast or AlertDialog.
	 */
	public DebugShow(Context context)
	{
		if (context != null)
		{
			this.context = context;
			this.ctxFlag = true;
		}
	}

	/**
	 * 显示toast 默认不输出
	 * 
	 * @param msg
	 */
	public void showToast(String msg)
	{
		if (DebugState.SHOW_TOAST)
		{
			if (ctxFlag)
			{
				toastDisplay(msg);
			}
		}

	}

	/**
	 * 显示toast 默认不输出
	 * 
	 * @param msg
	 * @param time
	 */
	public void showToast(String msg, int time)
	{
		if (DebugState.SHOW_TOAST)
		{
			if (ctxFlag)
			{
				toastDisplay(msg, time);
			}
		}
	}

	/**
	 * 显示toast 默认不输出
	 * 
	 * @param flag
	 * @param msg
	 */
	public void showToast(boolean flag, String msg)
	{
		if (DebugState.SHOW_TOAST)
		{
			if (flag)
			{
				if (ctxFlag)
				{
					toastDisplay(msg);
				}
			}
		}
	}

	/**
	 * 显示toast 默认不输出
	 * 
	 * @param msg
	 * @param time
	 * @param flag
	 */
	public void showToast(boolean flag, String msg, int time)
	{
		if (DebugState.SHOW_TOAST)
		{
			if (flag)
			{
				if (ctxFlag)
				{
					toastDisplay(msg, time);
				}
			}
		}
	}

	/**
	 * 显示一个Dialog 默认不输出
	 * 
	 * @param msg
	 */
	public void showDialog(String msg)
	{
		if (DebugState.SHOW_DIALOG)
		{
			if (ctxFlag)
			{
				dialogDisplay(msg);
			}
		}
	}

	/**
	 * 显示一个Dialog 默认不输出
	 * 
	 * @param flag
	 * @param msg
	 */
	public void showDialog(boolean flag, String msg)
	{
		if (DebugState.SHOW_DIALOG)
		{
			if (flag)
			{
				if (ctxFlag)
				{
					dialogDisplay(msg);
				}
			}
		}
	}

	public void showDialog(String title, String msg)
	{
		if (DebugState.SHOW_DIALOG)
		{
			if (ctxFlag)
			{
				dialogDisplay(title, msg);
			}
		}
	}

	public void showDialog(boolean flag, String title, String msg)
	{
		if (DebugState.SHOW_DIALOG)
		{
			if (flag)
			{
				if (ctxFlag)
				{
					dialogDisplay(title, msg);
				}
			}
		}
	}

	/**
	 * These helpers check ctxFlag again, so they stay guarded even if a path reaches them without
	 * the public checks.
	 */
	private void toastDisplay(String msg)
	{
		if (ctxFlag)
		{
			Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
		}
	}

	private void toastDisplay(String msg, int time)
	{
		if (ctxFlag)
		{
			// time goes straight to Toast.makeText as its duration, so it should be
			// Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
			Toast.makeText(this.context, msg, time).show();
		}
	}

	private void dialogDisplay(String msg)
	{
		if (ctxFlag)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg);
			// The button only dismisses the dialog; nothing is reported back to the caller.
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			}).create().show();
		}
	}

	private void dialogDisplay(String title, String msg)
	{
		if (ctxFlag)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			}).create().show();
		}
	}
}
