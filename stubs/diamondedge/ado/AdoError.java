/*
 * Replacement of the missing diamondedge runtime: a database error, carrying the driver's error
 * number.
 */
package diamondedge.ado;

public class AdoError extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private final int number;

	public AdoError(Exception cause) {
		super(cause.getMessage(), cause);
		number = cause instanceof java.sql.SQLException ? ((java.sql.SQLException) cause).getErrorCode() : 0;
	}

	public int getNumber() { return number; }
}
