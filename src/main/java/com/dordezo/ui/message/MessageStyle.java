/*
 * Colour pairs for message bars. INFO gives a mostly opaque dark grey background with white text.
 */
package com.dordezo.ui.message;

// 消息条样式：背景色与文字颜色
public enum MessageStyle {
	INFO(0xE0333333, 0xFFFFFFFF);

	final int backgroundColor;
	final int textColor;

	MessageStyle(int backgroundColor, int textColor) {
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
	}
}
