package billing;

/**
 * Stand-in for the carrier billing service that the game's purchase points charge through; that
 * service can't be had here. It makes no payment and answers "not paid" to every request. Only a
 * test's own call can make it answer paid (the field below, set by the test).
 */
public class Billing {
	static boolean paid;

	/** Asks the service to charge for item n; true only when it was paid. */
	public static boolean pay(int n) {
		return paid;
	}
}
