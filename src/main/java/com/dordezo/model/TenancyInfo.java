package com.dordezo.model;

import java.io.Serializable;

/**
 * The lease the tenant picks before signing: check-in day and length, and the house's earliest
 * check-in date. Passed as the "tenancyInfo" extra.
 */
public final class TenancyInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Check-in day as a timestamp string. */
	public String checkInTime;
	/** Check-in day as yyyy-MM-dd. */
	public String checkInDate;
	public int months;
	/** Display text such as "12个月". */
	public String leaseTerm;
	/** Earliest day the house can be moved into, yyyy-MM-dd. */
	public String availableDate;
}
