package j.a.d.a;

/**
 * Stand-in for Flutter's method call: a method name and its arguments.
 */
public final class i_2 {
	public final String a;
	public final Object b;
	
	public i_2(String method, Object arguments) {
		a = method;
		b = arguments;
	}
}
