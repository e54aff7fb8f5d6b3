/*
 * Shows messages through one shared Toast, created on the first call with that call's context and
 * reused afterwards. A new message replaces the text and shows again. A repeated message is shown
 * again whenever the clock has moved since the last recorded show time.
 */
package com.taltaza.board.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    // Toast
    protected static Toast toast = null;
    private static String lastMessage;
    private static long lastShowTime = 0;
    private static long currentTime = 0;

    public static void showResource(Context context, int messageId) {
        show(context, context.getString(messageId));
    }

    public static void show(Context cxt, String message) {
        if (toast == null) {
            toast = Toast.makeText(cxt, message, Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();

        } else {
            currentTime = System.currentTimeMillis();

            // The first call does not set lastMessage, so the next call takes the new-message
            // branch even when the text is the same.
            if (message.equals(lastMessage) == true) {
                if (currentTime - lastShowTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        lastShowTime = currentTime;
    }
}
