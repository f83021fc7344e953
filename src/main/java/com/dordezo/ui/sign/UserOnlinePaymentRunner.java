package com.dordezo.ui.sign;

/**
 * Runnable wrapper that forwards run() to the payment screen's submitPayment().
 */
final class UserOnlinePaymentRunner implements Runnable
{
	final UserOnlinePayment payment;

	UserOnlinePaymentRunner(UserOnlinePayment payment)
	{
		this.payment = payment;
	}

	public final void run()
	{
		// Runs on whichever thread executes this Runnable.
		payment.submitPayment();
	}
}
