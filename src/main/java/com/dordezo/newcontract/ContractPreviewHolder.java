/*
 * Holds the title, thumbnail and delete views of one preview cell, along with the grid adapter
 * that owns it; the constructor sets only the owner.
 */
package com.dordezo.newcontract;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 房屋预览Holder
 */
public final class ContractPreviewHolder {
	/**
	 * 外部类对象
	 */
	final PictureGridAdapter owner;

	/**
	 * 标题
	 */
	public TextView titleView;
	/**
	 * 图片展示
	 */
	public ImageView thumbView;
	/**
	 * 删除
	 */
	public ImageView deleteView;

	/**
	 * 构造
	 * 
	 * @param ownerArg
	 *            对象
	 */
	public ContractPreviewHolder(final PictureGridAdapter ownerArg) {

		this.owner = ownerArg;
	}
}
