/*
 * Holds the display values of one income entry behind getters and setters with no logic, except
 * that the icon is fixed to one drawable. Fields start null, or 0 for the ints, and change only
 * through setters.
 */
package com.dordezo.model;

import com.dordezo.main.R;

public final class DetailAccountIncome {
	/**
	 * type and status are raw ints whose values come from callers, and nothing here checks a
	 * range.
	 */
	private int type;
	private int status;
	private String extra;
	/**
	 * 0 until setIcon runs, then the income drawable, whatever argument was passed.
	 */
	private int icon;
	private String title;
	private String time;
	private String line;
	private String income;
	private String money;
	private String moneyRed;
	private String balance;
	private String balanceMoney;
	private String rent;
	private String rentMoney;
	private String deposit;
	private String depositMoney;
	private String explain;
	private String dateRange;
	private String payer;
	private String tag;
	
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final void setStatus(int status) {
		this.status = status;
	}
	public final int getStatus() {
		return status;
	}
	public final void setType(int type) {
		this.type = type;
	}
	public final void setExtra(String extra) {
		this.extra = extra;
	}
	public final String getExtra() {
		return extra;
	}
	// always uses the income icon, whatever is passed
	public final void setIcon(int icon) {
		this.icon = R.drawable.income;
	}
	public final void setDateRange(String dateRange) {
		this.dateRange = dateRange;
	}
	public final String getDateRange() {
		return dateRange;
	}
	public final void setPayer(String payer) {
		this.payer = payer;
	}
	public final String getPayer() {
		return payer;
	}
	public final void setTag(String tag) {
		this.tag = tag;
	}
	public final String getTag() {
		return tag;
	}
	public final void setTime(String time) {
		this.time = time;
	}
	public final int getType() {
		return type;
	}
	public final void setLine(String line) {
		this.line = line;
	}
	/**
	 * Compare against R.drawable.income, not against the value that was passed to setIcon.
	 */
	public final int getIcon() {
		return icon;
	}
	public final void setIncome(String income) {
		this.income = income;
	}
	public final String getTime() {
		return time;
	}
	public final void setMoney(String money) {
		this.money = money;
	}
	public final String getLine() {
		return line;
	}
	public final void setRent(String rent) {
		this.rent = rent;
	}
	public final String getIncome() {
		return income;
	}
	public final void setRentMoney(String rentMoney) {
		this.rentMoney = rentMoney;
	}
	public final String getMoney() {
		return money;
	}
	public final void setDeposit(String deposit) {
		this.deposit = deposit;
	}
	public final String getMoneyRed() {
		return moneyRed;
	}
	public final void setDepositMoney(String depositMoney) {
		this.depositMoney = depositMoney;
	}
	public final String getBalance() {
		return balance;
	}
	public final String getBalanceMoney() {
		return balanceMoney;
	}
	public final String getRent() {
		return rent;
	}
	public final String getRentMoney() {
		return rentMoney;
	}
	public final String getDeposit() {
		return deposit;
	}
	public final String getDepositMoney() {
		return depositMoney;
	}
	public final String getExplain() {
		return explain;
	}
	
	/**
	 * Lists the display fields under their view labels; type, status, extra, title, dateRange,
	 * payer and tag are left out.
	 */
	@Override
	public final String toString() {
		return "DetailAccountIncome [iv=" + icon + ", tv_time=" + time
				+ ", tv_line=" + line + ", tv_ru=" + income + ", tv_money="
				+ money + ", tv_money_red=" + moneyRed + ", tv_yu=" + balance
				+ ", tv_yu_money=" + balanceMoney + ", tv_zu=" + rent
				+ ", tv_zu_money=" + rentMoney + ", tv_ya=" + deposit
				+ ", tv_ya_money=" + depositMoney + ", tv_explain=" + explain
				+ "]";
	}
}
