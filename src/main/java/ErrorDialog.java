/*
 * Keeps one exception and an optional message in static fields that every caller shares. Each set
 * overwrites them and clear empties them; getDescription formats them.
 */
import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorDialog {
  private static Exception exception = null;
	private static String message = null;
	
	public static Exception getException(){
	  return exception;
	}

	public static void set(Exception e){
		exception = e;
		message = null;
	}
	
	public static void set(Exception e, String msg){
		exception = e;
		message = msg;
	}
	
	public static void clear(){
		exception = null;
		message = null;
	}

	public static int getNumber(){
		return Thread.currentThread().getStackTrace()[2].getLineNumber();
	}
	
	public static String getSource(){
		return message;
	}
	
	/**
	 * Needs a prior set: if exception is null this throws NullPointerException. A null message
	 * prints as "null" before the stack trace.
	 */
	public static String  getDescription(){
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		exception.printStackTrace(printWriter);
		return message + System.lineSeparator() + stringWriter;
	}
}
