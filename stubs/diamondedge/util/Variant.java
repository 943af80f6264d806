/*
 * Replacement of the missing diamondedge runtime: a VB-style Variant holding one value (null when
 * empty), with the conversions and arithmetic the project calls.
 */
package diamondedge.util;

public class Variant {
	private Object value;

	public Variant() { }

	public Variant(Object value) { set(value); }

	public Variant(int value) { this.value = value; }

	public Variant(boolean value) { this.value = value; }

	public Variant(double value) { this.value = value; }

	public Variant set(Object v) { value = v instanceof Variant ? ((Variant) v).value : v; return this; }

	public Variant set(int v) { value = v; return this; }

	public Variant set(boolean v) { value = v; return this; }

	public boolean isEmpty() { return value == null; }

	public boolean isNull() { return value == null; }

	/** VB's VarType: 0 empty, 2 integer, 3 long, 4 single, 5 double, 7 date, 8 string, 9 object, 11 boolean. */
	public int getVarType() {
		if (value == null) return 0;
		if (value instanceof Integer || value instanceof Short) return 2;
		if (value instanceof Long) return 3;
		if (value instanceof Float) return 4;
		if (value instanceof Double) return 5;
		if (value instanceof java.util.Date) return 7;
		if (value instanceof String) return 8;
		if (value instanceof Boolean) return 11;
		return 9;
	}

	public Object toObject() { return value; }

	public int toInt() {
		if (value == null) return 0;
		if (value instanceof Number) return (int) Math.round(((Number) value).doubleValue());
		if (value instanceof Boolean) return ((Boolean) value) ? -1 : 0;
		return Obj.toInt(value.toString());
	}

	public double toDouble() {
		if (value == null) return 0;
		if (value instanceof Number) return ((Number) value).doubleValue();
		String s = value.toString().trim();
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	public boolean toBoolean() {
		if (value == null) return false;
		if (value instanceof Boolean) return (Boolean) value;
		if (value instanceof Number) return ((Number) value).doubleValue() != 0;
		String s = value.toString().trim();
		return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes") || (!s.isEmpty() && !s.equals("0") && s.matches("-?[0-9.]+"));
	}

	/** VB '+': numbers add, anything else is joined as text. */
	public Variant add(Variant other) {
		Object o = other == null ? null : other.value;
		if (isNumeric(value) && isNumeric(o)) {
			double sum = toDouble() + other.toDouble();
			return sum == Math.rint(sum) && Math.abs(sum) < Integer.MAX_VALUE ? new Variant((int) sum) : new Variant(sum);
		}
		return new Variant(toString() + (other == null ? "" : other.toString()));
	}

	private static boolean isNumeric(Object o) {
		return o instanceof Number || (o != null && o.toString().trim().matches("-?[0-9]+(\\.[0-9]+)?"));
	}

	/**
	 * Late-bound property assignment on the object held: "A.B.Visible" reads field or getter A,
	 * then B, and sets Visible through its setter or field. A first part naming the object's own
	 * class is skipped. A missing property throws.
	 */
	public void setValue(String path, Variant v) throws ReflectiveOperationException {
		String[] parts = path.split("\\.");
		Object target = value;
		int i = parts.length > 1 && parts[0].equals(target.getClass().getSimpleName()) ? 1 : 0;
		for (; i < parts.length - 1; i++) {
			try {
				target = target.getClass().getField(parts[i]).get(target);
			} catch (NoSuchFieldException e) {
				target = target.getClass().getMethod("get" + parts[i]).invoke(target);
			}
		}
		String name = parts[parts.length - 1];
		for (java.lang.reflect.Method m : target.getClass().getMethods()) {
			if (m.getName().equals("set" + name) && m.getParameterCount() == 1) {
				Class<?> t = m.getParameterTypes()[0];
				m.invoke(target, t == boolean.class ? (Object) v.toBoolean() : t == int.class ? (Object) v.toInt() : t == String.class ? v.toString() : v.value);
				return;
			}
		}
		target.getClass().getField(name).set(target, v.value);
	}

	public boolean equals(Object o) {
		Object v = o instanceof Variant ? ((Variant) o).value : o;
		return toString().equals(v == null ? "" : v.toString());
	}

	public int hashCode() { return toString().hashCode(); }

	/** A control stands for its value: a text box's text, a combo or list box's selection. */
	public String toString() {
		if (value == null) return "";
		if (value instanceof javax.swing.text.JTextComponent) return ((javax.swing.text.JTextComponent) value).getText();
		if (value instanceof javax.swing.JComboBox) return java.util.Objects.toString(((javax.swing.JComboBox<?>) value).getSelectedItem(), "");
		if (value instanceof javax.swing.JList) return java.util.Objects.toString(((javax.swing.JList<?>) value).getSelectedValue(), "");
		if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) return String.valueOf(((Double) value).longValue());
		return value.toString();
	}
}
