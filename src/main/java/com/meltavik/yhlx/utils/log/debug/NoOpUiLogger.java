package com.meltavik.yhlx.utils.log.debug;

/**
 * Empty UiMessenger that LogTool.getUiLogger returns in every environment except DEVELOPER, so
 * callers can request toasts and dialogs without checks while none appear.
 */
public class NoOpUiLogger implements UiMessenger
{
	@Override
	public void toast(String message)
	{}

	@Override
	public void toastWithDuration(String message, int duration)
	{}

	@Override
	public void dialog(String title, String message)
	{}

	@Override
	public void toastIf(boolean condition, String message)
	{}

	@Override
	public void toastWithDurationIf(boolean condition, String message,
			int duration)
	{}

	@Override
	public void dialogIf(boolean condition, String title, String message)
	{}

	@Override
	public void dialogMessage(String message)
	{}

	@Override
	public void dialogMessageIf(boolean condition, String message)
	{}
}
