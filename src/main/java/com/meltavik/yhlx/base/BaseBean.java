package com.meltavik.yhlx.base;

import java.io.Serializable;

/**
 * 服务器返回结果的基类: every answer carries status (200 on success) and message.
 */
public class BaseBean implements Serializable {

	protected int status;

	protected String message;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "BaseBean{" +
				"status=" + status +
				", message='" + message + '\'' +
				'}';
	}
}
