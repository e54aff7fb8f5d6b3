package com.taltaza.board.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * 提示对话框: a title, a message and up to two buttons, shown as an AlertDialog.
 * <p>
 * The setters may be called before or after show(): once the dialog is showing, setTitle and
 * setMessage/setContent change the text on screen, and show() again only brings the same dialog
 * back. A button does not close the dialog by itself; its listener closes it with dismiss()
 * (also named close() and b()). A ButtonClickListener that returns true asks the builder to close
 * it.
 */
public class MaterialDialogBuilder {

	/**
	 * Button listener that gets the builder and the clicked button's view id
	 * (android.R.id.button1 for the positive, android.R.id.button2 for the negative button).
	 *
	 * @return true to have the dialog closed after the click
	 */
	public interface ButtonClickListener {
		boolean onButtonClicked(MaterialDialogBuilder builder, int id);
	}

	private final Context context;
	private AlertDialog dialog;
	private CharSequence title = "";
	private CharSequence message = "";
	private CharSequence positiveText;
	private CharSequence negativeText;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;

	public MaterialDialogBuilder(Context context) {
		this.context = context;
	}

	public MaterialDialogBuilder setTitle(String title) {
		this.title = title == null ? "" : title;
		if (dialog != null) {
			dialog.setTitle(this.title);
		}
		return this;
	}

	public MaterialDialogBuilder setMessage(String message) {
		this.message = message == null ? "" : message;
		if (dialog != null) {
			dialog.setMessage(this.message);
		}
		return this;
	}

	/** Same as setMessage. */
	public MaterialDialogBuilder setContent(String content) {
		return setMessage(content);
	}

	public MaterialDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		bindButton(AlertDialog.BUTTON_POSITIVE, positiveListener);
		return this;
	}

	public MaterialDialogBuilder setPositiveButton(String text, ButtonClickListener listener) {
		return setPositiveButton(text, wrap(listener));
	}

	public MaterialDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
		bindButton(AlertDialog.BUTTON_NEGATIVE, negativeListener);
		return this;
	}

	public MaterialDialogBuilder setNegativeButton(String text, ButtonClickListener listener) {
		return setNegativeButton(text, wrap(listener));
	}

	/**
	 * Shows the dialog, making it on the first call.
	 */
	public MaterialDialogBuilder show() {
		if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setTitle(title)
					.setMessage(message);
			// The click listeners are set on the button views after show(), so the dialog does
			// not close by itself on a click.
			if (positiveText != null) {
				builder.setPositiveButton(positiveText, (DialogInterface.OnClickListener) null);
			}
			if (negativeText != null) {
				builder.setNegativeButton(negativeText, (DialogInterface.OnClickListener) null);
			}
			dialog = builder.create();
		}
		dialog.show();
		bindButton(AlertDialog.BUTTON_POSITIVE, positiveListener);
		bindButton(AlertDialog.BUTTON_NEGATIVE, negativeListener);
		return this;
	}

	/**
	 * Closes the dialog if it is showing; show() brings it back.
	 */
	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/** Same as dismiss. */
	public void close() {
		dismiss();
	}

	/** Same as dismiss. */
	public void b() {
		dismiss();
	}

	private View.OnClickListener wrap(final ButtonClickListener listener) {
		if (listener == null) {
			return null;
		}
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener.onButtonClicked(MaterialDialogBuilder.this, v.getId())) {
					dismiss();
				}
			}
		};
	}

	/**
	 * Puts the listener on the shown dialog's button; a button without listener closes the
	 * dialog.
	 */
	private void bindButton(int which, final View.OnClickListener listener) {
		if (dialog == null) {
			return;
		}
		Button button = dialog.getButton(which);
		if (button == null) {
			return;
		}
		if (listener != null) {
			button.setOnClickListener(listener);
		} else {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}
}
