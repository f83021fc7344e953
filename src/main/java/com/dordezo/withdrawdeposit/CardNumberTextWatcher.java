/*
 * Groups the card number typed on AddBackCard into blocks of four separated by spaces.
 * beforeTextChanged records the old length and space count and clears the buffer; onTextChanged
 * copies in the new text and decides whether to reformat. afterTextChanged then rebuilds the
 * spaced string, writes it back and places the cursor.
 */
package com.dordezo.withdrawdeposit;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class CardNumberTextWatcher implements TextWatcher
{
	private char[] chars; // 卡号输入字符数组

	private StringBuffer digits = new StringBuffer(); // 纯数字串缓冲区

	int newLength = 0; // 字符长度

	int prevLength = 0; // 字符长度

	boolean formatting = false; // 是否卡号输入

	int cursorPos = 0; // 光标位置

	int spaceCount = 0; // 空格数字
	final AddBackCard card;

	CardNumberTextWatcher(AddBackCard addBackCard) {
		this.card = addBackCard;
	}
	@Override
	public void afterTextChanged(Editable s)
	{
		if (formatting)
		{
			// 获取光标位置
			this.cursorPos = card.numEdit.getSelectionEnd(); 

			// 清除缓冲区中的空格
			int i = 0;
			// i advances only when nothing was deleted, because a deletion shifts the next
			// character into position i.
			while (i < digits.length())
			{
				if (digits.charAt(i) == ' ')
				{
					digits.deleteCharAt(i);
					continue;
				}
				i++;
			}

			// 添加空格
			int cardNoSpaceCount = 0;
			for (int j = 0; j < digits.length(); j++)
			{
				// Inserting at every fifth index, counting earlier inserts, yields groups of four:
				// "12345678" gets a space at index 4 and becomes "1234 5678".
				if ((j + 1) % 5 == 0)
				{
					digits.insert(j, ' ');
					cardNoSpaceCount++;
				}
			}

			// 重新定义光标位置
			if (cardNoSpaceCount > this.spaceCount)
			{
				// Typing the fifth digit adds one space, so the cursor moves one place right to
				// stay after that digit.
				this.cursorPos += (cardNoSpaceCount - this.spaceCount);
			}

			// 填充数字字符串
			chars = new char[digits.length()];
			digits.getChars(0, digits.length(), chars, 0);
			String str = digits.toString();

			// 检查光标位置是否合法
			if (this.cursorPos > str.length())
			{
				this.cursorPos = str.length();
			}
			else if (this.cursorPos < 0)
			{
				this.cursorPos = 0;
			}

			// 输出格式化的卡号
			card.numEdit.setText(str);
			Editable etext = card.numEdit.getText();
			Selection.setSelection(etext, this.cursorPos);

			// formatting is reset only after setText, so the watcher's own nested pass still sees
			// it true, resets it in onTextChanged and skips reformatting.
			formatting = false;

			int len = card.numEdit.length();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{		
		this.prevLength = s.length();

		// 清空缓冲区数据
		if (digits.length() > 0)
		{
			digits.delete(0, digits.length());
		}

		// 统计空格个数
		this.spaceCount = 0;
		for (int i = 0; i < s.length(); i++)
		{
			if (s.charAt(i) == ' ')
			{
				spaceCount++;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{		
		this.newLength = s.length();
		digits.append(s.toString());

		// Reformats only when the length changed and is over three characters.
		if (this.newLength != this.prevLength && this.newLength > 3 && !this.formatting)
		{
			this.formatting = true;
		}
		else
		{
			this.formatting = false;
		}
	}

}
