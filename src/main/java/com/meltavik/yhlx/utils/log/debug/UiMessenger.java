package com.meltavik.yhlx.utils.log.debug;

/**
 * UI message contract: toasts with a default or given duration, titled and untitled dialogs, and
 * If variants that take a condition as their first argument.
 */
public interface UiMessenger
{
	void toast(String message);

	void toastWithDuration(String message, int duration);

	void dialog(String title, String message);

	void toastIf(boolean condition, String message);

	void toastWithDurationIf(boolean condition, String message, int duration);

	void dialogIf(boolean condition, String title, String message);

	void dialogMessage(String message);

	void dialogMessageIf(boolean condition, String message);

}
