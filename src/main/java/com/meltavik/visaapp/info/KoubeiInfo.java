/*
 * A plain holder for one review with five text fields. addtime has only a getter, so nothing in
 * this class sets it; the other four can also be set by callers.
 */
package com.meltavik.visaapp.info;

/**
 * 一条口碑评论：评论人昵称、头像、评分、内容、评论时间（秒级时间戳的文本）。
 */
public class KoubeiInfo {
	private String nickname;
	private String avatar;
	private String point;
	private String content;
	private String addtime;

	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getAddtime() {
		return addtime;
	}
}
