/*
 * One credit entry of a payment summary, filled by PaymentSummary.parse.
 */
package com.dordezo.model;

public final class CreditItem {
	public String name;
	public String type;
	public int amount;
	public String creationDate;
}
